package com.work.geg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.server.ShopServer;
import com.work.geg.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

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
	public void stopAll() throws InterruptedException {
		// Replies still on their way are let in while their screens live, until the main looper stays quiet.
		long quietSince = System.currentTimeMillis();
		long end = quietSince + 5000;
		while (System.currentTimeMillis() - quietSince < 300 && System.currentTimeMillis() < end) {
			if (!shadowOf(Looper.getMainLooper()).isIdle()) {
				idle();
				quietSince = System.currentTimeMillis();
			}
			Thread.sleep(10);
		}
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

	/** A cart row of the demo user, to put in the server's store. */
	protected static Store.CartRow cartRow(int recId, int goodsId, int productId, int num) {
		Store.CartRow c = new Store.CartRow();
		c.rec_id = recId;
		c.user_id = 1;
		c.goods_id = goodsId;
		c.product_id = productId;
		c.goods_num = num;
		return c;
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

	/** The holder that a view's nearest ancestor (or the view itself) carries as its tag. */
	protected static <T> T holder(View v, Class<T> type) {
		while (!type.isInstance(v.getTag())) {
			v = (View) v.getParent();
		}
		return type.cast(v.getTag());
	}

	/** Pulls the list down from its top and lets go, as the user asks for a refresh. */
	protected static void pullDown(ListView list) {
		float far = 200 * list.getResources().getDisplayMetrics().density;
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 10, 10 + far, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 10, 10 + far, 0));
		idle();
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

	/** Taps the bottom tab with this title (the clickable view around it). */
	protected static void tab(NoTitleAct home, String title) {
		View v = withText(home.getWindow().getDecorView(), title);
		while (!v.hasOnClickListeners()) {
			v = (View) v.getParent();
		}
		v.performClick();
		idle();
	}

	/** Taps a region field, waits for its list dialog, picks choice and returns the items it listed. */
	protected static String pick(NoTitleAct act, int field, String choice) {
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		click(act, field);
		waitFor(() -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != before && !(d instanceof ProgressDialog) && d.isShowing();
		});
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		List<CharSequence> items = Arrays.asList(shadowOf(d).getItems());
		shadowOf(d).clickOnItem(items.indexOf(choice));
		idle();
		return items.toString();
	}

	/**
	 * Answers the photo picker's open dialog: chooses the camera or the gallery, writes a small real picture where
	 * the started intent wants it (the camera's output file, or a picked PNG) and answers the intent. Returns it.
	 */
	protected static File answerPhoto(Activity act, boolean camera) throws IOException {
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(camera ? 0 : 1);
		idle();
		Intent asked = shadowOf(act).getNextStartedActivity();
		assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, asked.getAction());
		File picture = camera ? new File(((Uri) asked.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
				: new File(act.getCacheDir(), "picked.png");
		BufferedImage image = new BufferedImage(48, 32, BufferedImage.TYPE_INT_RGB);
		image.setRGB(5, 5, 0xff0000);
		assertTrue(ImageIO.write(image, camera ? "jpg" : "png", picture));
		shadowOf(act).receiveResult(asked, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(picture)));
		idle();
		return picture;
	}
}
