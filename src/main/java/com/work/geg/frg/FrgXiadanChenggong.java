package com.work.geg.frg;

import android.os.Bundle;
import android.widget.TextView;

import com.work.geg.F;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

/**
 * Order placed: shows the order number and the amount to pay, both from the intent extras.
 */
public class FrgXiadanChenggong extends FraBase {

	public Headlayout mHeadlayout;
	public TextView mTextView_order_sn;
	public TextView mTextView_money;
	private String order_sn = "";
	private String money = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_xiadan_chenggong);
		order_sn = getActivity().getIntent().getStringExtra("order_sn");
		money = getActivity().getIntent().getStringExtra("money");
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mTextView_order_sn = (TextView) findViewById(R.id.mTextView_order_sn);
		mTextView_money = (TextView) findViewById(R.id.mTextView_money);
	}

	public void loaddata() {
		mHeadlayout.setTitle("下单成功");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		mTextView_order_sn.setText("订单号：" + order_sn);
		// The money extra is a number as text, e.g. "107.0" from the order form or "99.00" from
		// the order list; both are shown with two decimals.
		mTextView_money.setText("应付金额：￥" + F.go2Wei(Float.valueOf(money)));
	}

	@Override
	public void setOnClick() {
	}

}
