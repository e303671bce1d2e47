/*
 * Holds the views of one goods row from item_zhuti_content. getView inflates the layout and builds
 * the holder, which caches six child views and tags the view with itself. set() fills the
 * thumbnail, the name, the current price and the labelled old price, then passes the old-price
 * view to F.SetOld once its text is set.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.work.geg.F;
import com.work.geg.model.ModelZhuanTiDeTail;
import com.works.geg.R;

public class ZhutiContent {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// A null parent means the root layout params are not applied against a parent; the lint
		// check is suppressed for that.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_zhuti_content, null);
		ZhutiContent mHodler = new ZhutiContent(convertView);
		convertView.setTag(mHodler);
		return convertView;
	}

	private View contentview;

	private Context context;

	public MImageView mMImageView_1;

	public TextView mTextView_name;

	public TextView mTextView_price;

	public TextView mTextView_old_price;

	public MImageView mMImageView_guoqi;

	public TextView mTextView_zhekou;

	public ZhutiContent(View contentView) {
		this.contentview = contentView;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
		mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
		mTextView_old_price = (TextView) contentview.findViewById(R.id.mTextView_old_price);
		mMImageView_guoqi = (MImageView) contentview.findViewById(R.id.mMImageView_guoqi);
		mTextView_zhekou = (TextView) contentview.findViewById(R.id.mTextView_zhekou);
	}

	public void set(ModelZhuanTiDeTail.ModelContent item) {
		mMImageView_1.setObj(item.getGoods_thumb());
		mTextView_name.setText(item.getGoods_name());
		// Both price strings join the format value and the number with no separator, e.g. "A" and
		// "12" give "A12"; the old price also gets the fixed label in front.
		mTextView_price.setText(new StringBuilder().append(item.getFormat_shop_price()).append(item.getShop_price()).toString());
		mTextView_old_price.setText("原价："+item.getFormat_market_price()+item.getMarket_price());
		F.SetOld(mTextView_old_price);
	}

}
