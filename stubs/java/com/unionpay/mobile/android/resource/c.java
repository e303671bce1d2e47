// Stand-in for a UnionPay SDK class: looks up drawables by resource id.
package com.unionpay.mobile.android.resource;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class c {
	private final Context context;

	private c(Context context) {
		this.context = context;
	}

	public static c a(Context context) {
		return new c(context);
	}

	public final Drawable a(int id) {
		try {
			return context.getResources().getDrawable(id);
		} catch (Resources.NotFoundException e) {
			return null;
		}
	}
}
