/*
 * Shows one wish list entry, read-only. create takes the ModelWodeXinyuandan.ModelContent passed
 * as the "model" extra of the host activity's intent, and loaddata fills in the name, user, date,
 * description and picture from it.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.work.geg.F;
import com.work.geg.model.ModelWodeXinyuandan;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

public class FrgWodeXinyuanDanDetail extends FraBase {

	public Headlayout mHeadlayout;
	public TextView mTextView_name, mTextView_user, mTextView_time, mTextView_remark, mButton_pinglun;
	public EditText mEditText;
	public MImageView mMImageView;
	
	public ModelWodeXinyuandan.ModelContent mModelContent;

	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		// Read before the layout is set. If the extra is absent this is null, and loaddata then
		// leaves every view as the layout defines it.
		mModelContent = (ModelWodeXinyuandan.ModelContent) getActivity().getIntent().getSerializableExtra("model");
		setContentView(R.layout.frg_wode_xinyuan_dan_detail);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mTextView_user = (TextView) findViewById(R.id.mTextView_user);
		mTextView_time = (TextView) findViewById(R.id.mTextView_time);
		mTextView_remark = (TextView) findViewById(R.id.mTextView_remark);
		
		mEditText = (EditText) findViewById(R.id.mEditText);
		mButton_pinglun = (TextView) findViewById(R.id.mButton_pinglun);
	}


	public void loaddata() {
		mHeadlayout.setTitle("我的心愿单");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		
		if (mModelContent != null) {
			mTextView_name.setText(mModelContent.getWish_name());
			mTextView_user.setText(mModelContent.getUser_name());
			// add_time is turned into a year-month-day string by F.TimeStamp2Date.
			mTextView_time.setText(F.TimeStamp2Date(mModelContent.getAdd_time(), "yyyy-MM-dd"));
			mTextView_remark.setText(mModelContent.getWish_pro());
			// The picture value from the model is handed to MImageView.setObj unchanged.
			mMImageView.setObj(mModelContent.getWish_picture());
		}
		
	}

	public void setOnClick() {
		
	}
	
}
