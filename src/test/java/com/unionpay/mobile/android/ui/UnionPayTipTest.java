/*
 * Runs under Robolectric in a real activity: the test expects the no-argument a() to read false,
 * then true once a(anchor, text) has been called, and false again after the popup's first child is
 * clicked. The main looper is idled after each step so posted work runs before the assertions.
 */
package com.unionpay.mobile.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnionPayTipTest {

	@Test
	public void tipShowsItsTextAtAnAnchorAndClosesByItsIcon() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		View anchor = new View(activity);
		FrameLayout root = new FrameLayout(activity);
		root.addView(anchor, new FrameLayout.LayoutParams(100, 40));
		activity.setContentView(root);
		// Idling here lets the pending layout of the activity run before anything is placed
		// against the anchor.
		shadowOf(Looper.getMainLooper()).idle();

		a tip = new a(activity, "提示");
		assertFalse(tip.a());
		tip.a(anchor, "请在银联页面完成支付");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(tip.a());

		// The application's latest popup window is taken as the tip's, so no other popup may open
		// between showing and this lookup.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		ViewGroup bar = (ViewGroup) popup.getContentView();
		View close = bar.getChildAt(0);
		TextView text = (TextView) ((ScrollView) bar.getChildAt(1)).getChildAt(0);
		assertEquals("请在银联页面完成支付", text.getText().toString());

		close.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(popup.isShowing());
		assertFalse(tip.a());

		// a tip built with no text yet still opens
		a empty = new a(activity, null);
		empty.a(anchor, "请在银联页面完成支付");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(empty.a());
	}
}
