// Stand-in for a UnionPay SDK class: the popup that holds the tip of a, its content built through b.
package com.unionpay.mobile.android.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

final class d {
	private final PopupWindow popup;

	d(int textHeight, b callback) {
		popup = new PopupWindow(callback.a(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	final void a(View anchor) {
		popup.showAsDropDown(anchor);
	}

	final PopupWindow a() {
		return popup;
	}
}
