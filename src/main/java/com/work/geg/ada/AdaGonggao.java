/*
 * Shows each notice entry through a Gonggao row holder, reusing recycled rows and rebinding them
 * to the entry at the given position.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.Gonggao;
import com.work.geg.model.ModelGongGaoList;

import java.util.List;

public class AdaGonggao extends MAdapter<ModelGongGaoList.ModelContent> {
	public AdaGonggao(Context context, List<ModelGongGaoList.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = Gonggao.getView(getContext(), parent);
		}
		// A recycled row still holds the Gonggao holder in its tag, so only set is needed to show
		// the new entry in it.
		Gonggao mGonggao = (Gonggao) convertView.getTag();
		mGonggao.set(get(position));
		return convertView;
	}
}
