/*
 * Covers the personal centre's login and logout panels, registration by SMS code and through the
 * Weibo and QQ buttons, the camera avatar upload and the daily sign-in. It checks toasts, the uid
 * and user info kept by F, and the users in the server's Store. personalCentre reaches the profile
 * through the home tabs, shown builds a visibility wait, and user looks a Store user up by name.
 */
package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.F;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;


/** Login, logout and the profile, registration, the avatar upload and the daily sign-in (personal centre). */
public class UserTest extends AppTest {

	/** Opens the app's home and taps its 个人中心 tab. */
	private NoTitleAct personalCentre() {
		NoTitleAct home = open(FrgHome.class);
		tab(home, "个人中心");
		return home;
	}

	/**
	 * A waitFor condition that becomes true once v is VISIBLE.
	 */
	private static Callable<Boolean> shown(final View v) {
		return new Callable<Boolean>() {
			public Boolean call() {
				return v.getVisibility() == View.VISIBLE;
			}
		};
	}

	/**
	 * A linear search by user_name, returning null when there is no match.
	 */
	private Store.User user(String name) {
		for (Store.User u : server.store().users) {
			if (name.equals(u.user_name)) {
				return u;
			}
		}
		return null;
	}

	@Test
	public void loginFromPersonalCentreShowsProfileAndLogoutShowsLoginPanel() {
		// A cart row seeded before any login, which the cart tab must show only while demo is
		// logged in.
		server.store().cart.add(cartRow(901, 3, 0, 2));
		NoTitleAct home = personalCentre();
		View tab = withText(home.getWindow().getDecorView(), "购物车");
		// Climbs from the 购物车 label to its first clickable ancestor, the whole tab, whose texts
		// include the badge.
		while (!tab.isClickable()) {
			tab = (View) tab.getParent();
		}
		final View cartTab = tab;
		ListView cart = (ListView) ((View) home.findViewById(R.id.mButton_jieusan).getParent().getParent())
				.findViewById(R.id.mAbPullListView);
		View loginPanel = home.findViewById(R.id.mLinearLayout_login);
		View profile = home.findViewById(R.id.mLinearLayout_zhuxiao);
		assertEquals(View.VISIBLE, loginPanel.getVisibility());
		assertEquals(View.GONE, profile.getVisibility());

		click(home, R.id.mButton_login);
		NoTitleAct login = next(home);
		click(login, R.id.mButton_login);
		waitForToast("请输入账号");
		type(login, R.id.mEditText_name, "13800000000");
		click(login, R.id.mButton_login);
		waitForToast("请输入密码");
		// A wrong password leaves the stored uid empty.
		type(login, R.id.mEditText_password, "wrong");
		click(login, R.id.mButton_login);
		waitForToast("账号或密码错误");
		assertEquals("", F.getUid(login));

		type(login, R.id.mEditText_password, "123456");
		click(login, R.id.mButton_login);
		waitForToast("登录成功");
		// On success the login screen closes, and home swaps the login panel for a profile holding
		// demo's seeded phone, balance, points and coupons.
		assertTrue(login.isFinishing());
		waitFor(shown(profile));
		assertEquals(View.GONE, loginPanel.getVisibility());
		assertEquals("demo", ((TextView) profile.findViewById(R.id.mTextView_name)).getText().toString());
		assertEquals("手机：13800000000", text(home, R.id.mTextView_phone));
		assertEquals("余额\n￥0", text(home, R.id.mTextView_yue));
		assertEquals("个人积分\n120", text(home, R.id.mTextView_gerenjifen));
		assertEquals("优惠券\n2", text(home, R.id.mTextView_youhuiquan));
		// the cart tab reloads for the new user, badge included, and again after the logout
		waitForRows(cart, 1);
		assertTrue(texts(cartTab).contains("1"));

		// After 注销 and an idle, the uid is empty, the panels swap back, and the badge and cart
		// rows clear.
		withText(home.getWindow().getDecorView(), "注销").performClick();
		idle();
		assertEquals("", F.getUid(home));
		assertEquals(View.VISIBLE, loginPanel.getVisibility());
		assertEquals(View.GONE, profile.getVisibility());
		waitFor(() -> !texts(cartTab).contains("1"));
		assertEquals(0, rows(cart));
	}

	@Test
	public void registerWithSmsCodeFillsLoginAndTheNewAccountLogsIn() {
		NoTitleAct login = open(FrgLogin.class);
		click(login, R.id.mTextView_register);
		NoTitleAct register = next(login);
		int[] ids = { R.id.mEditText_email, R.id.mEditText_name, R.id.mEditText_password, R.id.mEditText_yzm };
		String[] values = { "13700000000", "newbie", "pass88", "0" };
		String[] toasts = { "请输入手机号", "请输入用户名", "请输入密码", "请输入验证码" };
		// Each click with the next field still empty gives that field's toast, and the field is
		// then filled. The order is phone, name, password, code, followed by the terms checkbox.
		for (int i = 0; i < ids.length; i++) {
			click(register, R.id.mButton_register);
			waitForToast(toasts[i]);
			type(register, ids[i], values[i]);
		}
		click(register, R.id.mButton_register);
		waitForToast("请同意服务条款");
		click(register, R.id.mCheckBox);

		// A phone already registered is refused a code; a new one gets it. A 10 ms idle lets the
		// countdown show 60s with the button unclickable.
		type(register, R.id.mEditText_email, "13900000000");
		click(register, R.id.btn_yzm);
		waitForToast("手机号已经注册过");
		type(register, R.id.mEditText_email, "13700000000");
		click(register, R.id.btn_yzm);
		waitForToast("获取成功");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
		assertEquals("获取验证码 (60s)", text(register, R.id.btn_yzm));
		assertFalse(register.findViewById(R.id.btn_yzm).isClickable());
		String code = server.store().verifyCodes.get("13700000000");

		// A taken name and the placeholder code 0 are each refused; the code the Store issued
		// succeeds.
		type(register, R.id.mEditText_name, "tom");
		click(register, R.id.mButton_register);
		waitForToast("用户名重复");
		type(register, R.id.mEditText_name, "newbie");
		click(register, R.id.mButton_register);
		waitForToast("验证码不正确");
		type(register, R.id.mEditText_yzm, code);
		click(register, R.id.mButton_register);
		waitForToast("注册成功");
		assertTrue(register.isFinishing());
		assertEquals("13700000000", user("newbie").mobile_phone);
		// A successful registration fills the login screen with the new phone and password.
		assertEquals("13700000000", text(login, R.id.mEditText_name));
		assertEquals("pass88", text(login, R.id.mEditText_password));

		click(login, R.id.mButton_login);
		waitForToast("登录成功");
		assertEquals(String.valueOf(user("newbie").user_id), F.getUid(login));
	}

	@Test
	public void registerThroughWeiboAndQq() {
		NoTitleAct login = open(FrgLogin.class);
		String[] names = { "weiboer", "qqer" };
		int[] buttons = { R.id.mButton_sina_login, R.id.mButton_qq_login };
		// Each pass reopens registration, and the chosen button runs the same checks: email first,
		// then terms, then success.
		for (int i = 0; i < 2; i++) {
			click(login, R.id.mTextView_register);
			NoTitleAct register = next(login);
			click(register, buttons[i]);
			waitForToast("请输入邮箱");
			type(register, R.id.mEditText_email, names[i] + "@example.com");
			type(register, R.id.mEditText_name, names[i]);
			type(register, R.id.mEditText_password, "pass88");
			click(register, buttons[i]);
			waitForToast("请同意服务条款");
			click(register, R.id.mCheckBox);
			click(register, buttons[i]);
			waitForToast("注册成功");
			assertTrue(register.isFinishing());
		}
		// The Store records which button registered each account, with the Weibo account's
		// user_key and the QQ account's email.
		assertEquals("weibo", user("weiboer").login_type);
		assertEquals("SINAWEIBO_standin_user", user("weiboer").user_key);
		assertEquals("qq", user("qqer").login_type);
		assertEquals("qqer@example.com", user("qqer").email);
	}

	@Test
	public void avatarUploadThroughCameraPicker() throws Exception {
		loginDemo();
		NoTitleAct home = personalCentre();
		home.findViewById(R.id.mLinearLayout_zhuxiao).findViewById(R.id.mMImageView).performClick();
		// The idle lets the tap start the picker before answerPhoto answers it.
		idle();
		String taken = answerPhoto(home, true).getPath();

		waitForToast("上传成功");
		// The photo's path minus its last four characters must be a non-empty file, kept locally
		// as a file: URL.
		String path = taken.substring(0, taken.length() - 4);
		assertTrue(new File(path).length() > 0);
		assertEquals("file:" + path, F.getUserInfo(home).getInfo().getUser_picture());
		String url = user("demo").user_picture;
		// The server stores the picture under its uploads path, keyed by the URL's last path
		// segment.
		assertTrue(url, url.startsWith(server.baseUrl() + "uploads/"));
		assertTrue(server.store().uploads.containsKey(url.substring(url.lastIndexOf('/') + 1)));
	}

	@Test
	public void dailySignInOnlyOnceADay() {
		loginDemo();
		NoTitleAct home = personalCentre();
		click(home, R.id.mTextView_qiandao);
		waitForToast("签到成功");
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				// Signing in takes demo's points from 120 to 130.
				return "130".equals(F.getUserInfo(RuntimeEnvironment.getApplication()).getInfo().getPay_points());
			}
		});
		assertEquals("个人积分\n130", text(home, R.id.mTextView_gerenjifen));
		// The sign-in reports 4 days and 10 points gained.
		assertEquals("已签到4天\n+10点积分", text(home, R.id.mTextView_fen));

		// A second sign-in the same day is refused, leaving points and day count unchanged.
		click(home, R.id.mTextView_qiandao);
		waitForToast("今天已经签到");
		assertEquals(130, user("demo").pay_points);
		assertEquals(4, user("demo").sign_day);
		assertEquals("个人积分\n130", text(home, R.id.mTextView_gerenjifen));
	}
}
