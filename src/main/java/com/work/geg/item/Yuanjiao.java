/*
 * Holds one row inflated from item_yuanjiao. The holder looks up its checkbox and stores itself as
 * the view's tag, and set() leaves the views as inflated.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.works.geg.R;

public class Yuanjiao {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// A null parent means the root layout params are not applied against a parent; the lint
		// check is suppressed for that.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_yuanjiao, null);
		Yuanjiao mHodler = new Yuanjiao(convertView);
		convertView.setTag(mHodler);
		return convertView;
	}

	private View contentview;

	private Context context;

	public CheckBox mCheckBox;

	public Yuanjiao(View contentView) {
		this.contentview = contentView;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mCheckBox = (CheckBox) contentview.findViewById(R.id.mCheckBox);
	}

	public void set(String item) {

	}

}
