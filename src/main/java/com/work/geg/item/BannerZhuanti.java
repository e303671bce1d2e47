/*
 * Uses the same holder pattern as the top banner, but with its own layout. getView inflates the
 * layout and tags the view with its holder, and set hands a string to the single image widget.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.works.geg.R;

public class BannerZhuanti {

	private View contentview;
	private Context context;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup v) {
		// With a null parent, the layout params of the root element are dropped; the lint
		// suppression above covers this.
		View view = LayoutInflater.from(context).inflate(R.layout.item_banner_zhuanti, null);
		view.setTag(new BannerZhuanti(view));
		return view;
	}

	public BannerZhuanti(View view) {
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	private MImageView mMImageView;

	private void initView() {
		this.contentview.setTag(this);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
	}

	public void set(String item) {
		mMImageView.setObj(item);
	}

}
