/*
 * Walks the category and topic tabs of the home screen and a debug list, checking row texts,
 * highlight marks and paging footers. Sub-category and topic taps open a new screen, taken with
 * next(home). The topic screen starts a countdown thread. The test removes that screen's fragment
 * and joins the thread to show it stops. The shown helper picks the visible list where several
 * tabs reuse one view id.
 */
package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.item.ZhutiTop;
import com.works.geg.R;

import org.junit.Test;

import java.util.concurrent.Callable;

public class BrowseTest extends AppTest {

	@Test
	public void categoriesShowSubCategoriesAndTheirGoods() {
		NoTitleAct home = open(FrgHome.class);
		tab(home, "分类");
		ListView left = (ListView) home.findViewById(R.id.mAbPullListView_left);
		final ListView right = (ListView) home.findViewById(R.id.mAbPullListView_right);
		assertEquals(7, rows(left));
		String[] names = { "妈咪宝贝", "美妆个护", "营养保健", "服饰鞋靴", "箱包手袋", "居家用品", "饰品手表" };
		for (int i = 0; i < names.length; i++) {
			// texts joins a row's texts, and trim drops the whitespace around them.
			assertEquals(names[i], texts(row(left, i)).trim());
		}
		// the first category is highlighted and loaded at start
		assertEquals(View.VISIBLE, row(left, 0).findViewById(R.id.mImageView_left).getVisibility());
		waitForRows(right, 2);
		assertEquals("奶粉", texts(row(right, 0)).trim());
		assertEquals("纸尿裤", texts(row(right, 1)).trim());

		// tapping another category moves the highlight and replaces the sub-categories
		row(left, 1).performClick();
		// The right list reloads after the tap, so the test waits for both the row count and the
		// new first name.
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(right) == 2 && texts(row(right, 0)).trim().equals("面部护理");
			}
		});
		assertEquals(View.VISIBLE, row(left, 1).findViewById(R.id.mImageView_left).getVisibility());
		assertEquals(View.GONE, row(left, 0).findViewById(R.id.mImageView_left).getVisibility());

		// a sub-category opens its goods under its name; one row is a short page, so no paging
		row(right, 0).performClick();
		NoTitleAct goods = next(home);
		ListView list = (ListView) goods.findViewById(R.id.mAbPullListView);
		waitForRows(list, 1);
		HomeTest.showsText(goods, "面部护理");
		assertEquals(1, rows(list));
		assertTrue(texts(row(list, 0)).contains("雪肌精化妆水 200ml\n"));
		// No footer means no 加载更多 row is offered after a page shorter than full.
		assertEquals(0, list.getFooterViewsCount());
	}

	@Test
	public void topicsListAndATopicWithBannerCountdownAndGoods() throws InterruptedException {
		NoTitleAct home = open(FrgHome.class);
		tab(home, "专题");
		ListView topics = (ListView) shown(home.getWindow().getDecorView(), R.id.mAbPullListView);
		waitForRows(topics, 5);
		final ImageView banner = (ImageView) row(topics, 0).findViewById(R.id.mMImageView_top);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return banner.getDrawable() != null;
			}
		});

		row(topics, 3).performClick();
		final NoTitleAct topic = next(home);
		HomeTest.showsText(topic, "时尚穿搭");
		ListView list = (ListView) topic.findViewById(R.id.mAbPullListView);
		waitForRows(list, 2);
		// The topic's banner strip holds a single image.
		assertEquals(1, ((ViewGroup) topic.findViewById(R.id.mCirleCurr)).getChildCount());
		// ends 4 days after the server started
		String countdown = text(topic, R.id.mTextView_time);
		// The end lies four days after server start and some time has already passed, so the
		// countdown begins at 3 days 23 hours.
		assertTrue(countdown, countdown.startsWith("倒计时3天23小时"));
		// four goods, two a row, and a short page
		assertEquals(2, rows(list));
		assertEquals(0, list.getFooterViewsCount());
		View first = row(list, 0);
		assertTrue(texts(first).contains("羊毛针织衫\n") && texts(first).contains("轻量跑步鞋\n"));

		first.findViewById(R.id.mLinearLayout_2).performClick();
		HomeTest.showsText(next(topic), "轻量跑步鞋");

		// the countdown's thread ends with its screen
		Thread ticker = holder(topic.findViewById(R.id.mTextView_time), ZhutiTop.class).mThread;
		// Removing the fragment and running pending transactions ends the screen, and join waits
		// up to 3000 ms for the ticker thread to stop.
		topic.getSupportFragmentManager().beginTransaction().remove(screen(topic)).commit();
		topic.getSupportFragmentManager().executePendingTransactions();
		ticker.join(3000);
		assertFalse(ticker.isAlive());
	}

	@Test
	public void debugScreenListsItsRows() {
		NoTitleAct debug = open(FrgFenlei.class);
		ListView list = (ListView) debug.findViewById(R.id.mAbPullListView);
		// The debug list is filled when the screen opens, so its 20 rows are counted without
		// waiting.
		assertEquals(20, rows(list));
		assertEquals("第1项", texts(row(list, 0)).trim());
		assertEquals("第20项", texts(row(list, 19)).trim());
	}

	/** The view with this id that is on screen (other tabs hold views with the same id). */
	private static View shown(View root, int id) {
		// The search is depth-first and prunes any subtree whose root is not VISIBLE, so every
		// returned view has visible ancestors. It returns the first match in child order, or null.
		if (root.getVisibility() != View.VISIBLE) {
			return null;
		}
		if (root.getId() == id) {
			return root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				View found = shown(((ViewGroup) root).getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
