/*
 * Lists each exchange-rate entry in a HuiLvi row, creating a row only when none is recycled and
 * then filling it with the entry at that position.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.HuiLvi;
import com.work.geg.model.ModelHuiLv;

import java.util.List;

public class AdaHuiLvi extends MAdapter<ModelHuiLv.ModelContent> {

	public AdaHuiLvi(Context context, List<ModelHuiLv.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Only HuiLvi.getView makes rows here, so the tag cast below always finds a HuiLvi
			// holder.
			convertView = HuiLvi.getView(getContext(), parent);
		}
		((HuiLvi) convertView.getTag()).set(get(position));
		return convertView;
	}

}
