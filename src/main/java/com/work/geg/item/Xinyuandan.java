/*
 * Holds the views of one wish row. getView inflates item_xinyuandan and builds the holder, which
 * looks up four child views and stores itself as the view's tag. set() shows the wish picture and
 * name, hides mTextView_user and prints add_time as a date.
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
import com.work.geg.model.ModelWodeXinyuandan;
import com.works.geg.R;

public class Xinyuandan {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// A null parent means the root layout params are not applied against a parent; the lint
		// check is suppressed for that.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_xinyuandan, null);
		Xinyuandan mHodler = new Xinyuandan(convertView);
		convertView.setTag(mHodler);
		return convertView;
	}

	private View contentview;

	private Context context;

	public MImageView mMImageView_guoqi;

	public TextView mTextView_name;

	public TextView mTextView_user;

	public TextView mTextView_time;

	public Xinyuandan(View contentView) {
		this.contentview = contentView;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);

		mMImageView_guoqi = (MImageView) contentview.findViewById(R.id.mMImageView_guoqi);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
		mTextView_user = (TextView) contentview.findViewById(R.id.mTextView_user);
		mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
	}

	public void set(ModelWodeXinyuandan.ModelContent item) {

		mMImageView_guoqi.setObj(item.getWish_picture());
		mTextView_name.setText(item.getWish_name());
		// INVISIBLE rather than GONE keeps the user field's space, so the rest of the row does not
		// shift.
		mTextView_user.setVisibility(View.INVISIBLE);
		// The yyyy-MM-dd pattern drops the time of day and keeps a four-digit year, month and day.
		mTextView_time.setText(F.TimeStamp2Date(item.getAdd_time(), "yyyy-MM-dd"));

	}
}
