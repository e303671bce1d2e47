/*
 * Holds the views of one coupon row and reports selection changes. set() stores the item, shows
 * its amount, name and validity, and shows or removes a checkbox preset from item.isShow().
 * Toggling the checkbox writes the new state back into the item and sends the item to the first
 * handle registered as FrgWodeYouhuiQuan, with code 0 on check and 1 on uncheck.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.work.geg.model.ModelYouHuiQuanList;
import com.works.geg.R;

public class Youhuiquan {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_youhuiquan, null);
		Youhuiquan mHodler = new Youhuiquan(convertView);
		convertView.setTag(mHodler);
		return convertView;
	}

	private View contentview;

	private Context context;

	public TextView mTextView_line;

	public CheckBox mCheckBox;

	public TextView mTextView_dianji;

	public TextView mTextView_num;

	public TextView mTextView_remark;

	public Youhuiquan(View contentView) {
		this.contentview = contentView;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mTextView_line = (TextView) contentview.findViewById(R.id.mTextView_line);
		mCheckBox = (CheckBox) contentview.findViewById(R.id.mCheckBox);
		mTextView_dianji = (TextView) contentview.findViewById(R.id.mTextView_dianji);
		mTextView_num = (TextView) contentview.findViewById(R.id.mTextView_num);
		mTextView_remark = (TextView) contentview.findViewById(R.id.mTextView_remark);
		setClick();
	}

	public ModelYouHuiQuanList.ModelContent mModelContent;

	private void setClick() {
		mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The flag is updated before sending, so the receiver gets the item already in its
				// new state.
				mModelContent.setShow(isChecked);
				if (isChecked)
					Frame.HANDLES.get("FrgWodeYouhuiQuan").get(0).sent(0, mModelContent);
				else Frame.HANDLES.get("FrgWodeYouhuiQuan").get(0).sent(1, mModelContent);
			}
		});
	}

	public void set(ModelYouHuiQuanList.ModelContent item, boolean visble) {
		mModelContent = item;
		mTextView_num.setText(item.getAmount());
		mCheckBox.setVisibility(visble ? View.VISIBLE : View.GONE);
		// setChecked fires the listener only when the state really changes, so rebinding a reused
		// row whose earlier item had the other flag also sends a message for the newly stored
		// item.
		mCheckBox.setChecked(item.isShow());
		// The remark shows the coupon name, a blank line, then the deadline label and validity.
		mTextView_remark.setText(item.getCoupon_name() + "\n\n截止日期:" + item.getValidity());
	}

}
