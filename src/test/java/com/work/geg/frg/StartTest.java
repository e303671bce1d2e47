package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class StartTest extends AppTest {

	@Test
	public void launcherOpensHomeWithFiveTabs() {
		ActStart start = Robolectric.buildActivity(ActStart.class).setup().get();
		assertTrue(start.isFinishing());
		final NoTitleAct home = next(start);
		View root = home.getWindow().getDecorView();
		for (String tab : new String[] { "首页", "分类", "专题", "购物车", "个人中心" }) {
			assertTrue(tab, withText(root, tab) != null);
		}
		final ListView list = (ListView) home.findViewById(R.id.mAbPullListView);
		waitForRows(list, 10);
	}
}
