/*
 * Lists ModelHistory entries in SousuoLishi holders. Tapping one opens FrgSousuoLiebiao with the
 * entry's keywords passed as the keyword extra.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.work.geg.frg.FrgSousuoLiebiao;
import com.work.geg.item.SousuoLishi;
import com.work.geg.model.ModelHistory;

import java.util.List;

public class AdaSousuoLishi extends MAdapter<ModelHistory.ModelContent> {
	public AdaSousuoLishi(Context context, List<ModelHistory.ModelContent> data) {
		super(context, data);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = SousuoLishi.getView(getContext(), parent);
		}
		SousuoLishi mSousuoLishi = (SousuoLishi) convertView.getTag();
		mSousuoLishi.set(get(position));

		// Set on every bind, so the keywords read at click time belong to the row's current
		// position.
		convertView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgSousuoLiebiao.class, NoTitleAct.class, "keyword", get(position).getKeywords());
			}
		});
		return convertView;
	}
}
