/*
 * Supplies banner rows for a list of ads. Each row reuses a BannerTop holder kept in the view's
 * tag and shows the ad's ad_code. On click it opens a screen chosen by the ad's type, reading the
 * item again through get(position) when the click happens.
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
import com.work.geg.frg.FrgPtDetail;
import com.work.geg.frg.FrgZhuantiRemai;
import com.work.geg.item.BannerTop;
import com.work.geg.model.ModelFocus;

import java.util.List;

// ad项的adapter
public class AdaBanner extends MAdapter<ModelFocus.ModelContent> {
	public AdaBanner(Context context, List<ModelFocus.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = BannerTop.getView(getContext(), parent);
		}
		BannerTop mBanner = (BannerTop) convertView.getTag();
		 mBanner.set(get(position).getAd_code());
	 
		 // The listener is set on every bind, so a recycled row acts on the ad now at this
		 // position rather than the one it first showed.
		 convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The ad_type string is parsed as an integer. Type 1 passes ad_link under the
					// key url, 2 under id and 3 under goods_id. Any other value makes the click do
					// nothing.
					switch (Integer.valueOf(get(position).getAd_type())) {
					case 1:
						Helper.startActivity(getContext(), FrgPtDetail.class, NoTitleAct.class, "url", get(position).getAd_link());
						break;
					case 2:
						// 专题
						Helper.startActivity(getContext(), FrgZhuantiRemai.class, NoTitleAct.class, "id", get(position).getAd_link());
						break;
					case 3:
						// 商品
						Helper.startActivity(getContext(), FrgProductDetail.class, NoTitleAct.class, "goods_id", get(position).getAd_link());
						break;

					}
					
				}
			});
		return convertView;
	}
}
