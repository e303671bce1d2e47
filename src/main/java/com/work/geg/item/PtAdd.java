/*
 * View holder for one item_pt_add cell: getView inflates the layout with no parent, the
 * constructor finds the image and its container, and the holder is stored as the view's tag.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mdx.framework.widget.MImageView;
import com.works.geg.R;

public class PtAdd {

	private Context context;
	private View contentview;
	public MImageView mMImageView;
	public RelativeLayout mLinearLayout;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_pt_add, null);
		PtAdd holder = new PtAdd(view);
		view.setTag(holder);
		return view;
	}

	public PtAdd(View contentview) {
		this.contentview = contentview;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mLinearLayout = (RelativeLayout) contentview.findViewById(R.id.mLinearLayout);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);

	}

	/**
	 * Ignores its argument: every call loads the same bundled asset image into mMImageView.
	 */
	public void set(String item) {
		mMImageView.setObj("ASSETS:b.png");
	}

}
