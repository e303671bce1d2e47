package com.work.geg;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.server.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: a fresh replacement server for each test, screens opened the way the app opens them
 * (Helper.startActivity into NoTitleAct), and waiting for the replies that arrive on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	protected ShopServer server;
	private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

	@Before
	public void startServer() {
		server = ShopServer.start(0);
		F.BASICURL = server.baseUrl();
		F.mModelContent = null;
	}

	@After
	public void stopAll() {
		for (ActivityController<?> c : controllers) {
			try {
				c.pause().stop().destroy();
			} catch (RuntimeException e) {
				// already finished and destroyed by the screen itself
			}
		}
		server.stop();
	}

	/** Logs the demo user in through the server's login act and F, as the login screen does. */
	protected void loginDemo() {
		NoTitleAct login = open(com.work.geg.frg.FrgLogin.class);
		type(login, com.works.geg.R.id.mEditText_name, "demo");
		type(login, com.works.geg.R.id.mEditText_password, "123456");
		click(login, com.works.geg.R.id.mButton_login);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !F.getUid(RuntimeEnvironment.getApplication()).equals("");
			}
		});
	}

	/** Opens a screen the way the app does: Helper.startActivity into NoTitleAct. */
	protected NoTitleAct open(Class<?> fragment, Object... keyValues) {
		Helper.startActivity(RuntimeEnvironment.getApplication(), fragment, NoTitleAct.class, keyValues);
		return launch(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Builds the activity that the given one (or the application) started last. */
	protected NoTitleAct next(Activity from) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null) {
			intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		}
		assertTrue("no screen was started", intent != null);
		return launch(intent);
	}

	protected NoTitleAct launch(Intent intent) {
		ActivityController<NoTitleAct> c = Robolectric.buildActivity(NoTitleAct.class, intent).setup();
		controllers.add(c);
		idle();
		return c.get();
	}

	protected static Fragment screen(NoTitleAct act) {
		return act.getSupportFragmentManager().findFragmentByTag("content");
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until the condition holds (replies come from the server on other threads). */
	protected static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (System.currentTimeMillis() < end) {
				idle();
				if (condition.call()) {
					return;
				}
				Thread.sleep(20);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		fail("condition not reached in time");
	}

	protected static void waitForToast(final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Waits until the list shows at least n rows of its adapter (headers and footers left out). */
	protected static void waitForRows(final ListView list, final int n) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) >= n;
			}
		});
	}

	protected static int rows(ListView list) {
		ListAdapter a = list.getAdapter();
		return a == null ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The view of the row at position (after the headers), as the list builds it. */
	protected static View row(ListView list, int position) {
		return list.getAdapter().getView(position + list.getHeaderViewsCount(), null, list);
	}

	protected static void type(Activity act, int id, String text) {
		((TextView) act.findViewById(id)).setText(text);
	}

	protected static void click(Activity act, int id) {
		act.findViewById(id).performClick();
		idle();
	}

	protected static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	/** Every text the view tree shows, for finding a label. */
	protected static String texts(View v) {
		StringBuilder b = new StringBuilder();
		collect(v, b);
		return b.toString();
	}

	private static void collect(View v, StringBuilder b) {
		if (v.getVisibility() != View.VISIBLE) {
			return;
		}
		if (v instanceof TextView) {
			b.append(((TextView) v).getText()).append('\n');
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				collect(((ViewGroup) v).getChildAt(i), b);
			}
		}
	}

	/** The first visible view under root that shows exactly this text. */
	protected static View withText(View root, String text) {
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = withText(((ViewGroup) root).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
