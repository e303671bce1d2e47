/*
 * Lists address entries in Dizhiguanli rows and lets callers choose which one is the default. Each
 * row receives the item, the current default_address and its position.
 */
package com.work.geg.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.work.geg.item.Dizhiguanli;
import com.work.geg.model.ModelAddressGuanli;

import java.util.List;

public class AdaDizhiguanli extends MAdapter<ModelAddressGuanli.ModelContent> {

	public AdaDizhiguanli(Context context, List<ModelAddressGuanli.ModelContent> data) {
		super(context, data);
	}

	public String default_address = "";

	/**
	 * Stores the new default and refreshes the list, so every visible row is re-bound with the new
	 * value.
	 */
	public void setDefaultAddress(String address_default) {
		this.default_address = address_default;

		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = new Dizhiguanli(getContext());
		}
		((Dizhiguanli) convertView).set(get(position), default_address, position);

		return convertView;
	}

}
