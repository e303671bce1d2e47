/*
 * Binds ModelFenLeiList entries into the MainJinxuan row layout, the same holder that
 * AdaMainJinxuan uses. Tapping a row opens the product detail screen for the entry's goods_id.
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
import com.work.geg.item.MainJinxuan;
import com.work.geg.model.ModelFenLeiList;

import java.util.List;

public class AdaFenLei extends MAdapter<ModelFenLeiList.ModelContent> {
	public AdaFenLei(Context context, List<ModelFenLeiList.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = MainJinxuan.getView(getContext(), parent);
		}
		MainJinxuan mMainJinxuan = (MainJinxuan) convertView.getTag();
		mMainJinxuan.set(get(position));

		// Rebound on each getView, so a recycled row opens the goods_id at its current position,
		// read when the click happens.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgProductDetail.class, NoTitleAct.class, "goods_id", get(position).getGoods_id());
			}
		});
		return convertView;
	}
}
