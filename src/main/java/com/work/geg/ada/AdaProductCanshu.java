/*
 * Feeds ModelProductDetail items to ProductCanshu rows, one item per row, reusing rows the list
 * view hands back and rebinding each to its position's item.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.ProductCanshu;
import com.work.geg.model.ModelProductDetail;

import java.util.List;

// 商品参数
public class AdaProductCanshu extends MAdapter<ModelProductDetail> {
	public AdaProductCanshu(Context context, List<ModelProductDetail> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ProductCanshu.getView(getContext(), parent);
		}
		// The holder is taken from the tag, so a reused row is filled again through set without
		// new view lookups.
		ProductCanshu mProductCanshu = (ProductCanshu) convertView.getTag();
		mProductCanshu.set(get(position));
		return convertView;
	}
}
