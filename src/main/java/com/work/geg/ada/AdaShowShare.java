/*
 * Shows a list of strings, binding each into a ShowShare holder that is created once per row view
 * and kept in its tag.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.ShowShare;

import java.util.List;

public class AdaShowShare extends MAdapter<String> {

	public AdaShowShare(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String str = get(position);
		if (convertView == null) {
			convertView = ShowShare.getView(getContext(), parent);
		}
		// Reused views must have come from ShowShare.getView, since their tag is cast to
		// ShowShare.
		ShowShare mShowShare = (ShowShare) convertView.getTag();
		mShowShare.set(str);

		return convertView;
	}

}
