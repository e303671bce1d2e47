/*
 * Shows saved-item entries in WoDeShouCang rows, where the row view is its own holder, so no tag
 * is used and set also gets the position.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.WoDeShouCang;
import com.work.geg.model.ModelShouCangList;

import java.util.List;

public class AdaWodeShouCang extends MAdapter<ModelShouCangList.ModelContent> {

	public AdaWodeShouCang(Context context, List<ModelShouCangList.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The row is built directly rather than inflated, so every view this adapter returns
			// is a WoDeShouCang and the cast below holds.
			convertView = new WoDeShouCang(getContext());
		}
		// The row handles its own taps; the position is what its delete message carries.
		((WoDeShouCang) convertView).set(get(position), position);

		return convertView;
	}

}
