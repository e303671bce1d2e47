package com.work.geg.frg;

import android.os.Bundle;

import com.work.geg.view.Headlayout;
import com.works.geg.R;

/**
 * Static contact page. It only sets up the header, and its content comes from the layout.
 */
public class FrgLianxiwomen extends FraBase {

	public Headlayout mHeadlayout;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_lianxiwomen);
		initView();
		setOnClick();
		loaddata();
	}
	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
	}
	public void loaddata() {
		mHeadlayout.setTitle("联系我们");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
	}
	@Override
	public void setOnClick() {
	}
}
