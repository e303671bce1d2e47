// Stand-in for a UnionPay SDK class: layout constants.
package com.unionpay.mobile.android.global;

public final class a {
	public static int c = 10;
}
