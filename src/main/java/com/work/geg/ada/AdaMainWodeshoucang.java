package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.MainWodeshoucang;

import java.util.List;

/**
 * Shows a list of strings, one per row, binding each into a MainWodeshoucang holder that is
 * created once per row view and kept in its tag.
 */
public class AdaMainWodeshoucang extends MAdapter<String> {
	public AdaMainWodeshoucang(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String str = get(position);
		// A new row view is inflated only when the list offers none to reuse.
		if (convertView == null) {
			convertView = MainWodeshoucang.getView(getContext(), parent);
		}
		MainWodeshoucang mMainWodeshoucang = (MainWodeshoucang) convertView.getTag();
		mMainWodeshoucang.set(str);

		return convertView;
	}
}
