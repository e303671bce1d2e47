/*
 * Each test opens the personal centre, taps one entry and works the screen it starts, logging in
 * first where the action needs it. It checks toasts, on-screen text and the server's Store.
 * fromCentre opens FrgGerenzhongxin, clicks the given entry and returns the activity that entry
 * started.
 */
package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

/** The personal centre's settings (reset password, feedback), notices, terms, about, contact and exchange rates. */
public class SettingsTest extends AppTest {

	/** Opens the screen that the personal centre's entry with this id starts. */
	private NoTitleAct fromCentre(int entry) {
		NoTitleAct centre = open(FrgGerenzhongxin.class);
		click(centre, entry);
		return next(centre);
	}

	@Test
	public void resetPasswordFromSettings() {
		loginDemo();
		NoTitleAct settings = fromCentre(R.id.mTextView_set);
		click(settings, R.id.mTextView_resetmima);
		NoTitleAct reset = next(settings);
		// Empty old and new passwords each get their own toast. A wrong old password (654321) gets
		// an empty toast and leaves 123456 stored, while the right one saves abc123 and closes the
		// screen.
		click(reset, R.id.mButton);
		waitForToast("请输入旧密码");
		type(reset, R.id.mEditText_old, "654321");
		click(reset, R.id.mButton);
		waitForToast("请输入新密码");
		type(reset, R.id.mEditText_new, "abc123");
		click(reset, R.id.mButton);
		// a wrong old password gets an empty toast (slip S13, kept as written)
		waitForToast("");
		assertEquals("123456", server.store().users.get(0).password);
		type(reset, R.id.mEditText_old, "123456");
		click(reset, R.id.mButton);
		waitForToast("修改成功");
		assertTrue(reset.isFinishing());
		assertEquals("abc123", server.store().users.get(0).password);
	}

	@Test
	public void feedbackFromSettings() {
		loginDemo();
		NoTitleAct settings = fromCentre(R.id.mTextView_set);
		click(settings, R.id.mTextView_yijianfankui);
		NoTitleAct feedback = next(settings);
		// Spaces alone count as empty feedback.
		type(feedback, R.id.mEditText, "   ");
		click(feedback, R.id.mButton);
		waitForToast("请输入反馈意见");
		type(feedback, R.id.mEditText, "希望多上新品");
		click(feedback, R.id.mButton);
		waitForToast("添加成功");
		assertTrue(feedback.isFinishing());
		Store.Feedback f = server.store().feedback.get(0);
		assertEquals(1, f.user_id);
		assertEquals("希望多上新品", f.msg_content);
	}

	@Test
	public void noticesFromMessages() {
		NoTitleAct notices = fromCentre(R.id.mTextView_xiaoxi);
		ListView list = (ListView) notices.findViewById(R.id.mAbPullListView);
		waitForRows(list, 3);
		// The newest notice is the Store's last entry yet appears on row 0. Its add_time is in
		// seconds, hence the *1000 before formatting in the default time zone.
		Store.Notice newest = server.store().notices.get(2);
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(newest.add_time * 1000));
		assertTrue(withText(row(list, 0), "跨境商品税费说明") != null);
		assertTrue(withText(row(list, 0), time) != null);
		assertTrue(withText(row(list, 2), "春节期间发货安排") != null);

		// a pull reloads the notices, and the refresh ends with the reply
		synchronized (server.store()) {
			pullDown(list);
			assertTrue(withText(list, "正在刷新...") != null);
		}
		waitFor(() -> rows(list) == 3 && withText(list, "正在刷新...") == null);
	}

	@Test
	public void termsAboutAndContactPages() {
		// The terms screen loads its text from the Store, so the wait polls until they match.
		final NoTitleAct terms = fromCentre(R.id.mTextView_tiaokuan);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text(terms, R.id.mTextView).equals(server.store().terms);
			}
		});
		assertTrue(withText(terms.getWindow().getDecorView(), "服务条款") != null);
		View about = fromCentre(R.id.mTextView_guanyuwomen).getWindow().getDecorView();
		assertTrue(withText(about, "关于我们") != null);
		assertTrue(texts(about).contains("geg 是一家跨境网购商城"));
		View contact = fromCentre(R.id.mTextView_lianxiwomen).getWindow().getDecorView();
		assertTrue(withText(contact, "联系我们") != null);
		assertTrue(texts(contact).contains("客服邮箱：service@example.com"));
	}

	@Test
	public void todaysExchangeRates() {
		NoTitleAct rates = fromCentre(R.id.mTextView_huilv);
		ListView list = (ListView) rates.findViewById(R.id.mAbPullListView);
		// Eight rates, with USD first at 6.45 and CHF last.
		waitForRows(list, 8);
		assertEquals(8, rows(list));
		View usd = row(list, 0);
		assertTrue(withText(usd, "USD") != null);
		assertTrue(withText(usd, "6.45") != null);
		assertTrue(withText(row(list, 7), "CHF") != null);
	}
}
