/*
 * View holder for a single item_sousuo_lishi row that shows one ModelHistory entry's keywords.
 * getView inflates the row without a parent and keeps the holder as the view's tag for later set
 * calls.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.geg.model.ModelHistory;
import com.works.geg.R;

public class SousuoLishi {

	private Context context;
	private View contentview;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_sousuo_lishi, null);
		SousuoLishi holder = new SousuoLishi(view);
		view.setTag(holder);
		return view;
	}

	public SousuoLishi(View contentview) {
		this.contentview = contentview;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);

	}

	public TextView mTextView_name;

	/**
	 * Shows the entry's keywords as they are.
	 */
	public void set(ModelHistory.ModelContent item) {
		mTextView_name.setText(item.getKeywords());
	}

}
