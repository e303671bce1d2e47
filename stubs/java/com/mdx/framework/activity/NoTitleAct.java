// Stand-in for the mdx framework's NoTitleAct: an activity without a title bar that hosts the fragment
// named by the Intent extra "className" (tag "content") and hands activity results to a waiting PopUpdataPhoto.
package com.mdx.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.mdx.framework.widget.getphoto.PopUpdataPhoto;

public class NoTitleAct extends MActivity {
	private PopUpdataPhoto mWaitingPhoto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The hosted screens build all their state in create, so the screen is built anew
		// instead of restoring saved fragments.
		super.onCreate(null);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		FrameLayout frame = new FrameLayout(this);
		frame.setId(View.generateViewId());
		setContentView(frame);
		Fragment fragment = Fragment.instantiate(this, getIntent().getStringExtra("className"));
		getSupportFragmentManager().beginTransaction().add(frame.getId(), fragment, "content").commit();
	}

	/**
	 * Activity results go to pop until it takes one.
	 */
	public void waitForPhoto(PopUpdataPhoto pop) {
		mWaitingPhoto = pop;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (mWaitingPhoto != null && mWaitingPhoto.onActivityResult(requestCode, resultCode, data)) {
			mWaitingPhoto = null;
		}
	}
}
