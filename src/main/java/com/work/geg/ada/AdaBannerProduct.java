/*
 * Shows gallery images as banner rows, each bound to its img_url. Tapping one opens a PhotoShow
 * over dataList with the tapped image's url.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.dialog.PhotoShow;
import com.work.geg.item.BannerTop;
import com.work.geg.model.ModelProductDetail;

import java.util.ArrayList;
import java.util.List;

public class AdaBannerProduct extends MAdapter<ModelProductDetail.GoodsGallery> {
	/**
	 * Holds the url list handed to PhotoShow; the constructor replaces this empty list with the
	 * caller's list.
	 */
	List<String> dataList = new ArrayList<String>();

	public AdaBannerProduct(Context context, List<ModelProductDetail.GoodsGallery> data, List<String> dataList) {
		super(context, data);
		this.dataList = dataList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = BannerTop.getView(getContext(), parent);
		}
		BannerTop mBanner = (BannerTop) convertView.getTag();

		mBanner.set(get(position).getImg_url());

		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				// The tapped item's img_url goes with the whole dataList, which is kept apart from
				// the adapter's gallery data.
				PhotoShow mPhotoShow = new PhotoShow(getContext(), dataList, get(position).getImg_url());
				mPhotoShow.show();
			}
		});
		return convertView;
	}
}
