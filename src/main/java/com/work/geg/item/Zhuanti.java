/*
 * Holds the views of one row from item_zhuanti. getView inflates the layout and builds the holder,
 * whose constructor caches sixteen child views and registers itself as the view's tag. set() loads
 * only the item's title picture into mMImageView_top, and every other cached view keeps what the
 * layout defines.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.work.geg.model.ModelZhuanTi;
import com.works.geg.R;

public class Zhuanti {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// A null parent means the root layout params are not applied against a parent; the
		// annotation above silences the lint warning.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_zhuanti, null);
		Zhuanti mHodler = new Zhuanti(convertView);
		convertView.setTag(mHodler);
		return convertView;
	}

	private View contentview;

	private Context context;

	public MImageView mMImageView_top;

	public ImageView mImageView_1;

	public ImageView mImageView_2;

	public ImageView mImageView_3;

	public MImageView mMImageView_1;

	public MImageView mMImageView_2;

	public TextView mTextView_name;

	public TextView mTextView_remark;

	public TextView mTextView_zhe;

	public TextView mTextView_remark_2;

	public TextView mTextView_1;

	public TextView mTextView_2;

	public TextView mTextView_3;

	public TextView mTextView_price;

	public TextView mTextView_old_price;

	public ImageButton mImageButton_qiang;

	/**
	 * The context is read from the inflated view, so callers pass only the view.
	 */
	public Zhuanti(View contentView) {
		this.contentview = contentView;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		// Tagging here, before the lookups, lets the view return this holder even when the holder
		// is built straight from a view rather than through getView.
		contentview.setTag(this);
		mMImageView_top = (MImageView) contentview.findViewById(R.id.mMImageView_top);
		mImageView_1 = (ImageView) contentview.findViewById(R.id.mImageView_1);
		mImageView_2 = (ImageView) contentview.findViewById(R.id.mImageView_2);
		mImageView_3 = (ImageView) contentview.findViewById(R.id.mImageView_3);
		mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
		mMImageView_2 = (MImageView) contentview.findViewById(R.id.mMImageView_2);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
		mTextView_remark = (TextView) contentview.findViewById(R.id.mTextView_remark);
		mTextView_zhe = (TextView) contentview.findViewById(R.id.mTextView_zhe);
		mTextView_remark_2 = (TextView) contentview.findViewById(R.id.mTextView_remark_2);
		mTextView_1 = (TextView) contentview.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) contentview.findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) contentview.findViewById(R.id.mTextView_3);
		mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
		mTextView_old_price = (TextView) contentview.findViewById(R.id.mTextView_old_price);
		mImageButton_qiang = (ImageButton) contentview.findViewById(R.id.mImageButton_qiang);
	}

	public void set(ModelZhuanTi.ModelContent item) {
		mMImageView_top.setObj(item.getTitle_pic());

	}

}
