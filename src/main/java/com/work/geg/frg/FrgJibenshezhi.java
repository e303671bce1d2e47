/*
 * Builds the settings screen: layout first, then view lookups, listeners and the header, and
 * routes each tap to the screen it names.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

/**
 * Settings: entries for changing the password and sending feedback.
 */
public class FrgJibenshezhi extends FraBase {

	public Headlayout mHeadlayout;
	public TextView mTextView_resetmima;
	public TextView mTextView_yijianfankui;

	/**
	 * setContentView must come before initView, since findViewById finds nothing until the layout
	 * is set, and the later steps use the views found.
	 */
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_jibenshezhi);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mTextView_resetmima = (TextView) findViewById(R.id.mTextView_resetmima);
		mTextView_yijianfankui = (TextView) findViewById(R.id.mTextView_yijianfankui);
	}

	/**
	 * The header gets its title, a back action that closes this activity and the back button's
	 * drawable.
	 */
	public void loaddata() {
		mHeadlayout.setTitle("设置");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
	}

	@Override
	public void setOnClick() {
		mTextView_resetmima.setOnClickListener(this);
		mTextView_yijianfankui.setOnClickListener(this);
	}

	/**
	 * Each entry opens its screen inside NoTitleAct; taps from any other view id do nothing.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mTextView_resetmima:
			Helper.startActivity(getContext(), FrgResetmima.class, NoTitleAct.class);
			break;
		case R.id.mTextView_yijianfankui:
			Helper.startActivity(getContext(), FrgYijianfankui.class, NoTitleAct.class);
			break;
		}
	}

}
