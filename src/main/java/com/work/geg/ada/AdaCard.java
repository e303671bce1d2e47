/*
 * Binds card entries into Card views, passing each item with its position. Tapping a card opens
 * the product detail screen for the item's goods_id.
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
import com.work.geg.item.Card;
import com.work.geg.model.ModelCardList;

import java.util.List;

public class AdaCard extends MAdapter<ModelCardList.ModelContent> {

	public AdaCard(Context context, List<ModelCardList.ModelContent> data) {
		super(context, data);
	} 

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new Card is built only when no view is given to reuse; the row is then cast to Card
		// below.
		if (convertView == null) {
			convertView = new Card(getContext()); 
		}
		((Card) convertView).set(get(position), position);

		// Set on each bind, so the goods_id matches the row's current position.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgProductDetail.class, NoTitleAct.class, "goods_id", get(position).getGoods_id());
			}
		});
		
		return convertView;
	}
}
