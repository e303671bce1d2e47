/*
 * Shows a list of strings, binding each into a PtAdd holder that is created once per row view and
 * kept in its tag.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.PtAdd;

import java.util.List;

public class AdaPtAdd extends MAdapter<String> {

	public AdaPtAdd(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String str = get(position);
		if (convertView == null) {
			convertView = PtAdd.getView(getContext(), parent);
		} 
		// Reused views must carry a PtAdd tag, or this cast fails.
		PtAdd mPtAdd = (PtAdd) convertView.getTag();
		mPtAdd.set(str);

		return convertView;
	}

}
