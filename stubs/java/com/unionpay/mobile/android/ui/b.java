// Stand-in for a UnionPay SDK class: the callback through which d builds the tip content of a.
package com.unionpay.mobile.android.ui;

import android.view.View;

final class b {
	private final a owner;

	b(a owner) {
		this.owner = owner;
	}

	final View a() {
		return a.buildContent(owner, android.R.drawable.ic_menu_close_clear_cancel);
	}
}
