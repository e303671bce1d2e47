// Stand-in for the mdx framework's MAdapter: a BaseAdapter over a list; every change is shown at once.
package com.mdx.framework.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class MAdapter<T> extends BaseAdapter {
	private final Context mContext;
	private final List<T> mList;

	/**
	 * Works on list itself, not a copy.
	 */
	public MAdapter(Context context, List<T> list) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public T get(int position) {
		return mList.get(position);
	}

	public Context getContext() {
		return mContext;
	}

	public void AddAll(List<T> list) {
		mList.addAll(list);
		notifyDataSetChanged();
	}

	public void clear() {
		mList.clear();
		notifyDataSetChanged();
	}

	public void remove(int position) {
		mList.remove(position);
		notifyDataSetChanged();
	}
}
