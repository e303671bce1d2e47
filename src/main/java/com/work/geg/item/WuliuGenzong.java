/*
 * Holds the views of one logistics-tracking row. getView inflates item_wuliu_genzong and creates
 * the holder, whose constructor looks up four child views and stores itself as the view's tag.
 * set() writes the converted add_time and a line built from the remark and status, and shows or
 * removes mImageView_2.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.geg.F;
import com.work.geg.model.ModelWuLiu;
import com.works.geg.R;

public class WuliuGenzong {

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		// The view is inflated with a null parent, so root layout params are not resolved against
		// a parent; the annotation above silences the lint warning for it.
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_wuliu_genzong, null);
		WuliuGenzong mHodler = new WuliuGenzong(convertView);
		convertView.setTag(mHodler);
		return convertView;
	}

	private View contentview;

	private Context context;

	public ImageView mImageView_1;

	public ImageView mImageView_2;

	public TextView mTextView_time;

	public TextView mTextView_content;

	public WuliuGenzong(View contentView) {
		this.contentview = contentView;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mImageView_1 = (ImageView) contentview.findViewById(R.id.mImageView_1);
		mImageView_2 = (ImageView) contentview.findViewById(R.id.mImageView_2);
		mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
		mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
	}

	public void set(ModelWuLiu.ModelContent item, boolean visble) {
		mTextView_time.setText(F.TimeStamp2Date(item.getAdd_time()));
		// Content reads as remark, the fixed status label, then status_name, e.g. remark "R" and
		// status "S" give "R 状态：S".
		mTextView_content.setText(new StringBuilder().append(item.getRemark()).append(" 状态：").append(item.getStatus_name())
				.toString());
		// GONE, unlike INVISIBLE, frees mImageView_2's space when visble is false.
		if (visble)
			mImageView_2.setVisibility(View.VISIBLE);
		else mImageView_2.setVisibility(View.GONE);
	}

}
