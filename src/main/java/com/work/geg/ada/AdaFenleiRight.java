/*
 * Binds ModelFenLeiListSon entries into FenleiRight holders. Tapping a row opens FrgFenLeiList
 * with the entry's cat_id and cat_name passed as the cat_id and name extras.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.work.geg.frg.FrgFenLeiList;
import com.work.geg.item.FenleiRight;
import com.work.geg.model.ModelFenLeiListSon;

import java.util.List;

public class AdaFenleiRight extends MAdapter<ModelFenLeiListSon.ModelContent> {
	public AdaFenleiRight(Context context, List<ModelFenLeiListSon.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = FenleiRight.getView(getContext(), parent);
		}
		FenleiRight mFenleiRight = (FenleiRight) convertView.getTag();
		mFenleiRight.set(get(position));

		// Set on every bind. Both extras are read from get(position) when the click happens, so
		// they follow the row's current position.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgFenLeiList.class, NoTitleAct.class, "cat_id", get(position).getCat_id(), "name",
						get(position).getCat_name());
			}
		});
		return convertView;
	}
}
