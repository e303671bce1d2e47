/*
 * Shows each topic in a Zhuanti row and makes the whole row a tap target that opens that topic's
 * detail screen.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.work.geg.frg.FrgZhuantiRemai;
import com.work.geg.item.Zhuanti;
import com.work.geg.model.ModelZhuanTi;

import java.util.List;

public class AdaZhuanti extends MAdapter<ModelZhuanTi.ModelContent> {
	public AdaZhuanti(Context context, List<ModelZhuanTi.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = Zhuanti.getView(getContext(), parent);
		}
		Zhuanti mZhuanti = (Zhuanti) convertView.getTag();
		mZhuanti.set(get(position));

		// The listener is replaced on every bind, so a recycled row opens the topic it now shows
		// rather than the one it showed before.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// The position is final so the listener can capture it; the topic_id read at tap
				// time goes to FrgZhuantiRemai, opened in NoTitleAct under the key "id".
				Helper.startActivity(getContext(), FrgZhuantiRemai.class, NoTitleAct.class, "id", get(position).getTopic_id());
			}
		});
		return convertView;
	}
}
