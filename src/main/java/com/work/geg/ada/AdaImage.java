/*
 * Shows a list of image strings, binding each into an Image holder that is built once per row view
 * and kept in its tag.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.Image;

import java.util.List;

public class AdaImage extends MAdapter<String> {

	public AdaImage(Context context, List<String> data) {
		super(context, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String str = get(position);
		if (convertView == null) {
			convertView = Image.getView(getContext(), parent);
		}
		// Views reused here must carry an Image tag, or this cast fails.
		Image mImage = (Image) convertView.getTag();
		mImage.set(str);

		return convertView;
	}

}
