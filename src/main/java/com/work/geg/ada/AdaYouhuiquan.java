/*
 * Binds ModelYouHuiQuanList entries into Youhuiquan holders with a flag fixed at construction.
 * When the flag is true, tapping a row sends that entry to every FrgWodeYouhuiQuan handler.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.Youhuiquan;
import com.work.geg.model.ModelYouHuiQuanList;

import java.util.ArrayList;
import java.util.List;

public class AdaYouhuiquan extends MAdapter<ModelYouHuiQuanList.ModelContent> {
	/**
	 * Passed to each holder in set and also decides whether a tap does anything.
	 */
	public boolean isShow = false;

	public AdaYouhuiquan(Context context, List<ModelYouHuiQuanList.ModelContent> data, boolean isshow) {
		super(context, data);
		this.isShow = isshow;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = Youhuiquan.getView(getContext(), parent);
		}
		Youhuiquan mYouhuiquan = (Youhuiquan) convertView.getTag();
		mYouhuiquan.set(get(position), isShow);

		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isShow) {
					// The tapped entry is wrapped in a new one-item list and sent as message 2;
					// when the flag is false the tap does nothing.
					List<ModelYouHuiQuanList.ModelContent> data = new ArrayList<ModelYouHuiQuanList.ModelContent>();
					data.add(get(position));
					Frame.HANDLES.sentAll("FrgWodeYouhuiQuan", 2, data);
				}

			}
		});
		return convertView;
	}

}
