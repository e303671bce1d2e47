/*
 * Feeds ModelProductDetail items to ProductDetail rows, one item per row, reusing rows the list
 * view hands back and rebinding each to its position's item.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.ProductDetail;
import com.work.geg.model.ModelProductDetail;

import java.util.List;

// 商品详情
public class AdaProductDetail extends MAdapter<ModelProductDetail> {
	public AdaProductDetail(Context context, List<ModelProductDetail> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ProductDetail.getView(getContext(), parent);
		}
		// The holder is taken from the tag, so a reused row is filled again through set without
		// new view lookups.
		ProductDetail mProductDetail = (ProductDetail) convertView.getTag();
		mProductDetail.set(get(position));
		return convertView;
	}
}
