/*
 * Shows a list of plain strings, binding each into a Fapiao holder that is created once per row
 * view and kept in its tag.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.Fapiao;

import java.util.List;

public class AdaFapiao extends MAdapter<String> {

	public AdaFapiao(Context context, List<String> data) {
		super(context, data); 
	}
 

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String str = get(position);
		if (convertView == null) {
			convertView = Fapiao.getView(getContext(), parent);
		}
		// Reused views must have come from Fapiao.getView, since the tag is cast to Fapiao.
		Fapiao mFapiao = (Fapiao) convertView.getTag();
		mFapiao.set(str);

		return convertView;
	} 

}
