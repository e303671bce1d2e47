/*
 * Binds each topic item to a ZhutiContentNew row, reusing recycled rows and filling them with the
 * item at the given position.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.ZhutiContentNew;
import com.work.geg.model.ModelZhuanTiContent;

import java.util.List;

// 专题商品, 每行两个
public class AdaZhutiContentNew extends MAdapter<ModelZhuanTiContent> {
	public AdaZhutiContentNew(Context context, List<ModelZhuanTiContent> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ZhutiContentNew.getView(getContext(), parent);
		}
		// The cast needs the row's tag to be a ZhutiContentNew, so rows must come only from
		// ZhutiContentNew.getView.
		ZhutiContentNew mZhutiContentNew = (ZhutiContentNew) convertView.getTag();
		mZhutiContentNew.set(get(position));
		return convertView;
	}
}
