/*
 * Binds ModelShouYeZheKouJingXuan entries into MainJinxuan holders kept in each row's tag. Tapping
 * a row opens the product detail screen with the entry's goods_id.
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
import com.work.geg.model.ModelShouYeZheKouJingXuan;

import java.util.List;

public class AdaMainJinxuan extends MAdapter<ModelShouYeZheKouJingXuan.ModelContent> {
	public AdaMainJinxuan(Context context, List<ModelShouYeZheKouJingXuan.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = MainJinxuan.getView(getContext(), parent);
		}
		// The holder comes from the view's tag, so only views made by MainJinxuan.getView can be
		// reused here.
		MainJinxuan mMainJinxuan = (MainJinxuan) convertView.getTag();
		mMainJinxuan.set(get(position));

		// Set again on every bind, so the goods_id read at click time belongs to the row's current
		// position.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgProductDetail.class, NoTitleAct.class, "goods_id", get(position).getGoods_id());
			}
		});
		return convertView;
	}
}
