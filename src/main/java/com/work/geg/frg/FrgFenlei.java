/*
 * Shows a header and a pull list filled by a DebugAda built from the list's own context. Unlike
 * the other screens it extends MFragment directly, does not call super.create, and makes no server
 * requests.
 */
package com.work.geg.frg;

import android.os.Bundle;

import com.ab.view.pullview.AbPullListView;
import com.mdx.framework.activity.MFragment;
import com.work.geg.debug.DebugAda;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

/**
 * 分类
 */
public class FrgFenlei extends MFragment {
	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;
 
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fenlei);
		initView();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView =(AbPullListView) findViewById(R.id.mAbPullListView);
	}

	public void loaddata() {
		// The adapter is created here each time loaddata runs; no other data source feeds this
		// list.
		mAbPullListView.setAdapter(new DebugAda(mAbPullListView.getContext()));
	}
}
