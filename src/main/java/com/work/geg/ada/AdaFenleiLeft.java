/*
 * Lists ModelFenLeiListSon entries as a column with one row selected at a time. The row at index
 * poi is drawn as selected. Tapping a row selects it, sends its cat_id to the first handler
 * registered under FrgFeiLei, and redraws the list.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.handle.MHandler;
import com.work.geg.item.FenleiLeft;
import com.work.geg.model.ModelFenLeiListSon;

import java.util.List;

public class AdaFenleiLeft extends MAdapter<ModelFenLeiListSon.ModelContent> {
	/**
	 * Index of the selected row; it starts at 0, so the first row shows as selected before any
	 * tap.
	 */
	public int poi = 0;

	public AdaFenleiLeft(Context context, List<ModelFenLeiListSon.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = FenleiLeft.getView(getContext(), parent);
		}
		FenleiLeft mFenleiLeft = (FenleiLeft) convertView.getTag();
		if (position == poi) {
			mFenleiLeft.set(get(position), true);
		} else {
			mFenleiLeft.set(get(position), false);
		}

		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// poi changes before notifyDataSetChanged, so the redraw highlights the tapped row
				// and clears the one selected before.
				poi = position;
				// Message 0 carries the cat_id; this needs a FrgFeiLei handler list with at least
				// one entry.
				MHandler mHandler = Frame.HANDLES.get("FrgFeiLei").get(0);
				mHandler.sent(0, get(position).getCat_id());
				notifyDataSetChanged();
			}
		});
		return convertView;
	}
}
