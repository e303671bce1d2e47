/*
 * Shows each comment entry through a Pinglun row holder, reusing a recycled row when one is
 * offered and binding it to the entry at the position.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.Pinglun;
import com.work.geg.model.ModelPingLunList;

import java.util.List;

public class AdaPinglun extends MAdapter<ModelPingLunList.ModelContent> {
	public AdaPinglun(Context context, List<ModelPingLunList.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = Pinglun.getView(getContext(), parent);
		}
		// The tag cast needs every row to come from Pinglun.getView, the only place rows are made
		// in this adapter.
		Pinglun mPinglun = (Pinglun) convertView.getTag();
		mPinglun.set(get(position));
		return convertView;
	}
}
