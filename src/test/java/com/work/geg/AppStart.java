package com.work.geg;

import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.frg.ActStart;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start here: the launcher under Robolectric against the replacement server, printing what the first
 * screen shows once its data has arrived. Run it as the README says; the test run leaves it out (no Test suffix).
 */
public class AppStart extends AppTest {

	@Test
	public void start() {
		System.out.println("shop server: " + server.baseUrl());
		NoTitleAct home = next(Robolectric.buildActivity(ActStart.class).setup().get());
		ListView list = (ListView) home.findViewById(R.id.mAbPullListView);
		waitForRows(list, 1);
		System.out.println(texts(home.getWindow().getDecorView()));
		for (int i = 0; i < rows(list); i++) {
			System.out.println("--\n" + texts(row(list, i)));
		}
	}
}
