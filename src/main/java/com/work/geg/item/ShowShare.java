package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.works.geg.R;

/**
 * Share panel shown in the product page's bottom dialog.
 */
public class ShowShare {

	private View contentview;
	private Context context;
	public TextView mTextView;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup v) {
		// Inflated with no parent, so every call gives a fresh panel; the holder is kept as the tag.
		View view = LayoutInflater.from(context).inflate(R.layout.item_show_share, null);
		view.setTag(new ShowShare(view));
		return view;
	}

	public ShowShare(View view) {
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		mTextView = (TextView) contentview.findViewById(R.id.mTextView);
	}

	public void set(String item) {
		mTextView.setText(item);
	}

}
