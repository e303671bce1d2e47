/*
 * Binds ModelWodeXinyuandan entries into Xinyuandan holders. Tapping a row opens
 * FrgWodeXinyuanDanDetail with the whole entry object passed as the model extra.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.work.geg.frg.FrgWodeXinyuanDanDetail;
import com.work.geg.item.Xinyuandan;
import com.work.geg.model.ModelWodeXinyuandan;

import java.util.List;

public class AdaXinyuandan extends MAdapter<ModelWodeXinyuandan.ModelContent> {
	public AdaXinyuandan(Context context, List<ModelWodeXinyuandan.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = Xinyuandan.getView(getContext(), parent);
		}
		Xinyuandan mXinyuandan = (Xinyuandan) convertView.getTag();
		mXinyuandan.set(get(position));

		// Set again on each bind, so a recycled row passes the entry at its current position.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgWodeXinyuanDanDetail.class, NoTitleAct.class, "model", get(position));
			}
		});
		return convertView;
	}
}
