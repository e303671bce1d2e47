/*
 * Shows one saved address in a row that swipes only to the left, which reveals the delete area.
 * set fills the texts and shows the default marker when the given default id equals the item's
 * address id. Taps send messages to the first handle under "FrgDizhiguanli": message 3 when the
 * address is chosen for shipping, message 0 with the address id, and message 2 with the id and row
 * position for delete. Tapping the content opens the address editor with the item under "data".
 */
package com.work.geg.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.SwipMoreView;
import com.work.geg.F;
import com.work.geg.frg.FrgAddAddress;
import com.work.geg.model.ModelAddressGuanli;
import com.work.geg.model.ModelShouCangData;
import com.works.geg.R;

public class Dizhiguanli extends SwipMoreView {

	public TextView mTextView_address;
	public TextView mTextView_shouhuoren;
	public TextView mTextView_phone;
	public TextView mButton_1;
	public TextView mButton_2;
	public Button mButton_delete;
	public RelativeLayout mLinearLayout_content;
	public LinearLayout mLinearLayout_delete;
	public LinearLayout mLinearLayout_nomoren;
	public ImageView mImageView_moren;

	public ModelAddressGuanli.ModelContent item;
	
	/**
	 * The row index, sent along with the address id on delete.
	 */
	int position;

	public Dizhiguanli(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_dizhiguanli, this);
		mTextView_address = (TextView) findViewById(R.id.mTextView_address);
		mTextView_shouhuoren = (TextView) findViewById(R.id.mTextView_shouhuoren);
		mTextView_phone = (TextView) findViewById(R.id.mTextView_phone);
		mButton_1 = (TextView) findViewById(R.id.mButton_1);
		mButton_2 = (TextView) findViewById(R.id.mButton_2);
		mButton_delete = (Button) findViewById(R.id.mButton_delete);
		mLinearLayout_content = (RelativeLayout) findViewById(R.id.mLinearLayout_content);
		mLinearLayout_delete = (LinearLayout) findViewById(R.id.mLinearLayout_delete);
		mLinearLayout_nomoren = (LinearLayout) findViewById(R.id.mLinearLayout_nomoren);
		mImageView_moren = (ImageView) findViewById(R.id.mImageView_moren);
		setClick();
	}

	private void setClick() {
		mButton_1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				F.showToast(getContext(), "该地址将作为收货地址被使用");
				// Message 3 carries no payload; the chosen address is left in the shared
				// F.mModelContent field instead.
				Frame.HANDLES.get("FrgDizhiguanli").get(0).sent(3, null);
				F.mModelContent = item;
			}
		});
		mButton_2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Frame.HANDLES.get("FrgDizhiguanli").get(0).sent(0, item.getAddress_id());
			}
		});
		mButton_delete.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				ModelShouCangData mModelShouCangData = new ModelShouCangData();
				mModelShouCangData.setId(item.getAddress_id());
				mModelShouCangData.setPosition(position);
				Frame.HANDLES.get("FrgDizhiguanli").get(0).sent(2, mModelShouCangData);
			}
		});
		mLinearLayout_content.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgAddAddress.class, NoTitleAct.class,"data",item);
			}
		});
	}

	public void set(ModelAddressGuanli.ModelContent item, String default_address,int position) {
		this.item = item;
		this.position = position;
		mTextView_address.setText("地址：" + item.getAddress());
		mTextView_shouhuoren.setText("收货人：" + item.getConsignee());
		mTextView_phone.setText("电话：" + item.getMobile());
		// default_address is the receiver of equals, so it must not be null; an item whose id is
		// null simply counts as not default.
		if (default_address.equals(item.getAddress_id())) {
			mImageView_moren.setVisibility(View.VISIBLE);
			mLinearLayout_nomoren.setVisibility(View.GONE);
		} else {
			mImageView_moren.setVisibility(View.GONE);
			mLinearLayout_nomoren.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public View moreView() {
		return mLinearLayout_delete;
	}

	@Override
	public View swipView() {
		return mLinearLayout_content;
	}

	/**
	 * Right swipes are refused and left swipes allowed, so only a left swipe reveals the delete
	 * container returned by moreView.
	 */
	@Override
	public boolean swipRightAble() {
		return false;
	}

	@Override
	public boolean swipLeftAble() {
		return true;
	}
}
