// Stand-in for a UnionPay SDK class: the close icon's click listener, which dismisses the tip of a.
package com.unionpay.mobile.android.ui;

import android.view.View;

final class c implements View.OnClickListener {
	private final a owner;

	c(a owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.b.a().dismiss();
	}
}
