/*
 * Binds ModelWuLiu entries into WuliuGenzong holders. Each holder gets a flag that is false only
 * for the last row.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.WuliuGenzong;
import com.work.geg.model.ModelWuLiu;

import java.util.List;

public class AdaWuliuGenzong extends MAdapter<ModelWuLiu.ModelContent> {
	/**
	 * A scratch value worked out afresh in each getView, so it carries nothing from one row to the
	 * next.
	 */
	boolean isShow = true;

	public AdaWuliuGenzong(Context context, List<ModelWuLiu.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = WuliuGenzong.getView(getContext(), parent);
		}
		WuliuGenzong mWuliuGenzong = (WuliuGenzong) convertView.getTag();
		// With 3 items, positions 0 and 1 get true and position 2 gets false; a single item gets
		// false.
		if (position == getCount() - 1) {
			isShow = false;
		} else {
			isShow = true;
		}
		mWuliuGenzong.set(get(position), isShow);

		return convertView;
	}

}
