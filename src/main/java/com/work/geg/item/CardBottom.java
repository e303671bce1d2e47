/*
 * Holds the cart summary footer. getView inflates the footer and tags it with this holder. set
 * fills four text views from the totals in a ModelHeDuiCardPrice, and Clear blanks them.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.geg.model.ModelHeDuiCardPrice;
import com.works.geg.R;

public class CardBottom {

	private View contentview;
	private Context context;
	public TextView mTextView_all_price;
	public TextView mTextView_guoji_yunfei;
	public TextView mTextView_yunfei;
	public TextView mTextView_zongjia;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup v) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_card_bottom, null);
		// This replaces the tag that initView stored with the same object.
		view.setTag(new CardBottom(view));
		return view;
	}

	public CardBottom(View view) {
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	private void initView() {
		this.contentview.setTag(this);
		mTextView_yunfei = (TextView) contentview.findViewById(R.id.mTextView_yunfei);
		mTextView_guoji_yunfei = (TextView) contentview.findViewById(R.id.mTextView_guoji_yunfei);
		mTextView_zongjia = (TextView) contentview.findViewById(R.id.mTextView_zongjia);
		mTextView_all_price = (TextView) contentview.findViewById(R.id.mTextView_all_price);
	}

	/**
	 * Each text is a format prefix followed by its amount, both read from item.getInfo(), so item
	 * and its info must not be null.
	 */
	public void set(ModelHeDuiCardPrice item) {
		mTextView_yunfei.setText(item.getInfo().getFormat_total_change_shipping() + item.getInfo().getTotal_change_shipping());
		mTextView_guoji_yunfei.setText(item.getInfo().getFormat_total_international_shipping() + item.getInfo().getTotal_international_shipping());
		mTextView_zongjia.setText(item.getInfo().getFormat_total_goods_price() + item.getInfo().getTotal_goods_price());
		mTextView_all_price.setText(item.getInfo().getFormat_total_hand_price() + item.getInfo().getTotal_hand_price());
	}

	/**
	 * Three of the fields become empty, while the goods-total field keeps a fixed label with no
	 * amount.
	 */
	public void Clear() {
		mTextView_yunfei.setText("");
		mTextView_guoji_yunfei.setText("");
		mTextView_zongjia.setText("  原价：");
		mTextView_all_price.setText("");
	}
}
