package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.works.geg.R;

import org.junit.Test;

import java.util.concurrent.Callable;

public class SearchTest extends AppTest {

	@Test
	public void searchSortsAndKeepsAHistoryThatCanBeCleared() {
		loginDemo();
		// so that the three orders of the 日本 goods (1, 2, 3) all differ
		server.store().goods.get(2).sale_num = 999;
		NoTitleAct history = open(FrgSousuoHitory.class);
		type(history, R.id.mEditText_sousuo, "日本");
		click(history, R.id.mImageView_serach);
		NoTitleAct result = next(history);
		ListView list = (ListView) result.findViewById(R.id.mAbPullListView);
		showsGoods(list, "明治婴儿奶粉 800g", "花王纸尿裤", "雪肌精化妆水 200ml");
		HomeTest.showsText(result, "日本");

		click(result, R.id.mRadioButton_b); // by sales, most first
		showsGoods(list, "雪肌精化妆水 200ml", "花王纸尿裤", "明治婴儿奶粉 800g");
		click(result, R.id.mRadioButton_c); // by price, cheapest first
		showsGoods(list, "花王纸尿裤", "明治婴儿奶粉 800g", "雪肌精化妆水 200ml");
		click(result, R.id.mRadioButton_a); // default
		showsGoods(list, "明治婴儿奶粉 800g", "花王纸尿裤", "雪肌精化妆水 200ml");

		// the keyword edited and searched again in place
		type(result, R.id.mEditText_sousuo, "美国");
		click(result, R.id.mTextView_cancel);
		showsGoods(list, "美宝莲唇膏", "善存多维片 100粒", "轻量跑步鞋");
		HomeTest.showsText(result, "美国");

		// the history lists both keywords, newest first; a tap searches it again
		history = open(FrgSousuoHitory.class);
		ListView words = (ListView) history.findViewById(R.id.mAbPullListView);
		waitForRows(words, 2);
		assertEquals("美国", texts(row(words, 0)).trim());
		assertEquals("日本", texts(row(words, 1)).trim());
		row(words, 1).performClick();
		NoTitleAct again = next(history);
		showsGoods((ListView) again.findViewById(R.id.mAbPullListView), "明治婴儿奶粉 800g", "花王纸尿裤",
				"雪肌精化妆水 200ml");

		click(history, R.id.mButton_search);
		waitForToast("清除成功");
		assertEquals(0, rows(words));
		assertTrue(server.store().history.isEmpty());
	}

	@Test
	public void clearingTheHistoryNeedsALogin() {
		NoTitleAct history = open(FrgSousuoHitory.class);
		click(history, R.id.mButton_search);
		waitForToast("您好！你还未登录，不能执行此操作，请去个人中心去登录");
	}

	/** Waits until the result list shows exactly these goods, in this order. */
	private static void showsGoods(final ListView list, final String... names) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				if (rows(list) != names.length) {
					return false;
				}
				for (int i = 0; i < names.length; i++) {
					TextView name = (TextView) row(list, i).findViewById(R.id.mTextView_name);
					if (!names[i].contentEquals(name.getText())) {
						return false;
					}
				}
				return true;
			}
		});
	}
}
