/*
 * Shows two goods side by side in one row of item_zhuti_content_new, fed by a ModelZhuanTiContent
 * that wraps a first entry and an optional second one. The constructor caches the views and
 * attaches a click handler to each half. set() stores the pair, fills the first half, then either
 * fills and shows the second half or hides it when there is no second entry. Both handlers read
 * the stored pair, so set must run before either half is tapped.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.work.geg.F;
import com.work.geg.frg.FrgProductDetail;
import com.work.geg.model.ModelZhuanTiContent;
import com.works.geg.R;

public class ZhutiContentNew {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// A null parent means the root layout params are not applied against a parent; the
		// annotation above silences the lint warning.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_zhuti_content_new, null);
		ZhutiContentNew mHodler = new ZhutiContentNew(convertView);
		convertView.setTag(mHodler);
		return convertView;
	}

	private View contentview;

	private Context context;

	public MImageView mMImageView_1;

	public TextView mTextView_name_1;

	public TextView mTextView_price;

	public TextView mTextView_old_price;

	public MImageView mMImageView_guoqi;

	public TextView mTextView_zhekou;

	public MImageView mMImageView_2;

	public TextView mTextView_name_2;

	public TextView mTextView_price_2;

	public TextView mTextView_old_price_2;

	public MImageView mMImageView_guoqi_2;

	public TextView mTextView_zhekou2;

	public LinearLayout mLinearLayout_1;

	public LinearLayout mLinearLayout_2;

	public ZhutiContentNew(View contentView) {
		this.contentview = contentView;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
		mTextView_name_1 = (TextView) contentview.findViewById(R.id.mTextView_name_1);
		mTextView_zhekou = (TextView) contentview.findViewById(R.id.mTextView_zhekou);
		// The layout id here is mTextView_zhekou_2, while the field is named mTextView_zhekou2.
		mTextView_zhekou2 = (TextView) contentview.findViewById(R.id.mTextView_zhekou_2);
		mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
		mTextView_old_price = (TextView) contentview.findViewById(R.id.mTextView_old_price);
		mMImageView_guoqi = (MImageView) contentview.findViewById(R.id.mMImageView_guoqi);
		mTextView_zhekou = (TextView) contentview.findViewById(R.id.mTextView_zhekou);
		mMImageView_2 = (MImageView) contentview.findViewById(R.id.mMImageView_2);
		mTextView_name_2 = (TextView) contentview.findViewById(R.id.mTextView_name_2);
		mTextView_price_2 = (TextView) contentview.findViewById(R.id.mTextView_price_2);
		mTextView_old_price_2 = (TextView) contentview.findViewById(R.id.mTextView_old_price_2);
		mMImageView_guoqi_2 = (MImageView) contentview.findViewById(R.id.mMImageView_guoqi_2);
		mLinearLayout_1 = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_1);
		mLinearLayout_2 = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_2);
		// The left half opens FrgProductDetail in a NoTitleAct with the first entry's goods_id as
		// the goods_id extra, and it reads item at click time rather than when the listener is
		// attached.
		mLinearLayout_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgProductDetail.class, NoTitleAct.class, "goods_id", item.getmModelContent_1()
						.getGoods_id());
			}
		});
		// The right half does the same with the second entry; it is only visible, and so only
		// tappable, when set found a second entry.
		mLinearLayout_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgProductDetail.class, NoTitleAct.class, "goods_id", item.getmModelContent_2()
						.getGoods_id());
			}
		});
	}

	/**
	 * Last pair bound by set. The click handlers dereference it, so it is null until set is first
	 * called.
	 */
	public ModelZhuanTiContent item;

	public void set(ModelZhuanTiContent item) {
		this.item = item;
		mMImageView_1.setObj(item.getmModelContent_1().getGoods_thumb());
		mTextView_zhekou.setText(item.getmModelContent_1().getDiscount_rate());
		mTextView_name_1.setText(item.getmModelContent_1().getGoods_name());
		mTextView_price.setText(new StringBuilder().append(item.getmModelContent_1().getFormat_shop_price())
				.append(item.getmModelContent_1().getShop_price()).toString());
		mTextView_old_price.setText("原价："+item.getmModelContent_1().getFormat_market_price()+item.getmModelContent_1().getMarket_price());
		F.SetOld(mTextView_old_price);
		// Here the guoqi slot shows the first entry's brand logo rather than a fixed drawable.
		mMImageView_guoqi.setObj(item.getmModelContent_1().getBrand_logo());
		// A null second entry hides the right half with INVISIBLE, which keeps its space, so the
		// first half stays where it is.
		if (item.getmModelContent_2() != null) {
			mMImageView_2.setObj(item.getmModelContent_2().getGoods_thumb());
			// This is reset to VISIBLE on every bind because a reused row may have been hidden for
			// an earlier pair with no second entry.
			mLinearLayout_2.setVisibility(View.VISIBLE);
			mTextView_name_2.setText(item.getmModelContent_2().getGoods_name());
			// Prices join the format value and the number, e.g. "A" and "12" give "A12".
			mTextView_price_2.setText(new StringBuilder().append(item.getmModelContent_2().getFormat_shop_price())
					.append(item.getmModelContent_2().getShop_price()).toString());
			mTextView_old_price_2.setText("原价："+item.getmModelContent_2().getFormat_market_price()+item.getmModelContent_2().getMarket_price());
			F.SetOld(mTextView_old_price_2);
			mMImageView_guoqi_2.setObj(item.getmModelContent_2().getBrand_logo());
			mTextView_zhekou2.setText(item.getmModelContent_2().getDiscount_rate());
		} else {
			mLinearLayout_2.setVisibility(View.INVISIBLE);
		}
	}

}
