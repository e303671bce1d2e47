/*
 * Gives a list some fixed text rows: the list is built once at construction and each row is a
 * plain padded TextView.
 */
package com.work.geg.debug;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.adapter.MAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Placeholder rows for a list that has no data source yet: "第1项" to "第20项".
 */
public class DebugAda extends MAdapter<String> {

	public DebugAda(Context context) {
		super(context, rows());
	}

	/**
	 * Static because the list must exist before the super call, where no instance method may be
	 * used.
	 */
	private static List<String> rows() {
		List<String> rows = new ArrayList<String>();
		for (int i = 1; i <= 20; i++) {
			rows.add("第" + i + "项");
		}
		return rows;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			TextView mTextView = new TextView(getContext());
			// 12 dp becomes pixels for the screen's density, e.g. 24 at density 2.0; done only for
			// a new row.
			int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getContext()
					.getResources().getDisplayMetrics());
			mTextView.setPadding(padding, padding, padding, padding);
			convertView = mTextView;
		}
		((TextView) convertView).setText(get(position));
		return convertView;
	}
}
