/*
 * Binds ModelDingDanGuanLiList entries into DingdanGuanli holders kept in each row's tag, passing
 * the holder this adapter along with the item. Tapping a row opens the product detail screen for
 * the item's goods_id.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.work.geg.frg.FrgProductDetail;
import com.work.geg.item.DingdanGuanli;
import com.work.geg.model.ModelDingDanGuanLiList;

import java.util.List;

public class AdaDingdanGuanli extends MAdapter<ModelDingDanGuanLiList.ModelContent> {
	public AdaDingdanGuanli(Context context, List<ModelDingDanGuanLiList.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = DingdanGuanli.getView(getContext(), parent);
		}
		// The tag is cast to DingdanGuanli, so reused views must have come from
		// DingdanGuanli.getView.
		DingdanGuanli mDingdanGuanli = (DingdanGuanli) convertView.getTag();
		mDingdanGuanli.set(get(position), this);

		// Replaced on every bind, so a recycled row uses the goods_id of its current position.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgProductDetail.class, NoTitleAct.class, "goods_id", get(position).getGoods_id());
			}
		});

		return convertView;
	}
}
