package com.work.geg.frg;

import android.app.Activity;
import android.os.Bundle;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;

/**
 * Launcher: opens the home screen in NoTitleAct and closes itself.
 */
public class ActStart extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Helper.startActivity(this, FrgHome.class, NoTitleAct.class);
		finish();
	}
}
