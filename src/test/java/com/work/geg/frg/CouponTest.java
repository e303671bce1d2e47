/*
 * Checks that the coupon list opened from the personal centre shows amount, rule and deadline. It
 * also checks that a row tap there neither offers a checkbox nor closes the screen, unlike the
 * picker used for an order.
 */
package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.item.Youhuiquan;
import com.works.geg.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The coupon list as the personal centre opens it (job 18; picking one for an order is in OrderTest). */
public class CouponTest extends AppTest {

	@Test
	public void listShowsAmountNameAndDeadline() {
		loginDemo();
		NoTitleAct coupons = open(FrgWodeYouhuiQuan.class);
		ListView list = (ListView) coupons.findViewById(R.id.mAbPullListView);
		waitForRows(list, 2);
		Youhuiquan first = (Youhuiquan) row(list, 0).getTag();
		// Amounts show with two decimals.
		assertEquals("20.00", first.mTextView_num.getText().toString());
		assertEquals(View.GONE, first.mCheckBox.getVisibility());
		// valid_until is in seconds; times 1000 gives the milliseconds Date expects, formatted in
		// the default time zone.
		String until = new SimpleDateFormat("yyyy-MM-dd", Locale.US)
				.format(new Date(server.store().coupons.get(0).valid_until * 1000));
		assertEquals("满200减20\n\n截止日期:" + until, first.mTextView_remark.getText().toString());
		// Tapping a row here leaves the screen open.
		row(list, 0).performClick();
		idle();
		assertFalse(coupons.isFinishing());
	}
}
