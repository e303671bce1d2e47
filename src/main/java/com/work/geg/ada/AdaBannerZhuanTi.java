/*
 * Turns each string in the list into a row from BannerZhuanti, making a new row only when the list
 * view has none to reuse, then binding the string at that position.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.BannerZhuanti;

import java.util.List;

// 专题详情顶部图片的adapter
public class AdaBannerZhuanTi extends MAdapter<String> {
	public AdaBannerZhuanTi(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = BannerZhuanti.getView(getContext(), parent);
		}
		// The cast fails unless the row's tag is a BannerZhuanti, so every row must come from
		// BannerZhuanti.getView.
		BannerZhuanti mBanner = (BannerZhuanti) convertView.getTag();
		mBanner.set(get(position));
		return convertView;
	}
}
