/*
 * Holds two text views for an invoice row. getView inflates the layout and tags the view with this
 * holder. Callers fill the public text fields directly, since set changes nothing.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.works.geg.R;

public class Fapiao {

	private View contentview;
	private Context context;
	public TextView mTextView_1;
	public TextView mTextView_2;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup v) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_fapiao, null);
		view.setTag(new Fapiao(view));
		return view;
	}

	public Fapiao(View view) {
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		mTextView_1 = (TextView) contentview.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) contentview.findViewById(R.id.mTextView_2);
	}

	/**
	 * The string argument is ignored, and no view is touched here.
	 */
	public void set(String item) {

	}

}
