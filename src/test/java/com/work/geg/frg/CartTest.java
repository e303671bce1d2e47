package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.item.Card;
import com.work.geg.item.CardBottom;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * The cart tab with two seeded rows of the demo user: 901 = goods 3 (230 + 15 shipping + 10 excise) x 2, 902 = goods 1
 * spec "1段 800g" (189 + 25 shipping) x 1.
 */
public class CartTest extends AppTest {
	private NoTitleAct home;
	private View tab;
	private ListView list;
	private CheckBox all;
	private TextView sum;

	@Test
	public void cartListsRowsAndTotalsOfTickedRows() {
		openCart();
		assertRow(0, "雪肌精化妆水 200ml", "2", "￥460.00");
		assertRow(1, "明治婴儿奶粉 800g\n1段 800g", "1", "￥189.00");
		assertTrue(texts(tab).contains("2"));

		card(0).mCheckBox.performClick();
		waitForSum("510.0");
		CardBottom bottom = bottom();
		assertEquals("￥460.0", bottom.mTextView_zongjia.getText().toString());
		assertEquals("￥30.0", bottom.mTextView_guoji_yunfei.getText().toString());
		assertEquals("￥510.0", bottom.mTextView_all_price.getText().toString());
		assertFalse(all.isChecked());

		card(1).mCheckBox.performClick();
		waitForSum("724.0");
		assertTrue(all.isChecked());

		all.performClick();
		waitForSum("0.0");
		assertFalse(card(0).mCheckBox.isChecked() || card(1).mCheckBox.isChecked());
		all.performClick();
		waitForSum("724.0");
		assertTrue(card(0).mCheckBox.isChecked() && card(1).mCheckBox.isChecked());
	}

	@Test
	public void quantityChangeOverStockRevertAndDelete() {
		openCart();
		Card first = card(0);
		first.mCheckBox.performClick();
		waitForSum("510.0");
		first.mButton_jia.performClick();
		assertEquals("3", first.mTextView_num.getText().toString());
		// the list reuses the row for the other item before the change is sent: the change still goes out for its
		// own item, and the reused row keeps the other item's number
		list.getAdapter().getView(1 + list.getHeaderViewsCount(), first, list);
		settle();
		waitForSum("765.0");
		assertEquals("1", first.mTextView_num.getText().toString());
		assertEquals("￥690.00", card(0).mTextView_price.getText().toString());
		assertEquals(3, cartRow(901).goods_num);

		// a "+" that the server takes, then one over the stock left: the server refuses and the quantity from before
		// that "+" comes back
		Card second = card(1);
		second.mButton_jia.performClick();
		settle();
		waitFor(() -> cartRow(902).goods_num == 2);
		synchronized (server.store()) {
			server.store().goods.get(0).products.get(0).product_number = 2;
		}
		second.mButton_jia.performClick();
		assertEquals("3", second.mTextView_num.getText().toString());
		settle();
		waitForToast("购物车中商品超出库存");
		assertEquals("2", second.mTextView_num.getText().toString());
		assertEquals("￥378.00", second.mTextView_price.getText().toString());
		assertEquals(2, cartRow(902).goods_num);

		// deleting the ticked row recomputes the totals for what is left ticked (nothing)
		card(0).mImageButton_del.performClick();
		waitForToast("删除成功");
		assertEquals(1, rows(list));
		assertTrue(texts(row(list, 0)).contains("明治婴儿奶粉 800g"));
		assertNull(cartRow(901));
		waitForSum("0.0");
		assertTrue(texts(tab).contains("1"));

		// deleting the last row, ticked, leaves no selection: totals cleared and nothing to check out
		card(0).mCheckBox.performClick();
		waitForSum("428.0");
		assertTrue(all.isChecked());
		ShadowToast.reset();
		card(0).mImageButton_del.performClick();
		waitForToast("删除成功");
		assertEquals(0, rows(list));
		assertEquals("到手价：", sum.getText().toString());
		assertFalse(all.isChecked());
		click(home, R.id.mButton_jieusan);
		waitForToast("请选择货品");
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void checkoutNeedsTickedRowsAlsoAfterReload() {
		openCart();
		click(home, R.id.mButton_jieusan);
		waitForToast("请选择货品");
		assertNull(shadowOf(home).getNextStartedActivity());

		card(0).mCheckBox.performClick();
		waitForSum("510.0");
		click(home, R.id.mButton_jieusan);
		assertOrderForm("901");

		// pull to refresh reloads the cart and clears the ticks
		pullDown(list);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) == 2 && sum.getText().toString().equals("到手价：");
			}
		});
		assertFalse(card(0).mCheckBox.isChecked());
		ShadowToast.reset();
		click(home, R.id.mButton_jieusan);
		waitForToast("请选择货品");
		assertNull(shadowOf(home).getNextStartedActivity());

		card(1).mCheckBox.performClick();
		waitForSum("214.0");
		click(home, R.id.mButton_jieusan);
		assertOrderForm("902");
	}

	/**
	 * Seeds the two rows, logs in, opens home, waits for the rows and shows the cart tab. The rows are waited for before
	 * the tab is shown: a list first laid out empty selects its totals footer (no touch mode under Robolectric) and,
	 * when the rows come later, scrolls down to keep it in view, and then pullDown(list) can't pull from the top.
	 */
	private void openCart() {
		synchronized (server.store()) {
			server.store().cart.add(cartRow(901, 3, 0, 2));
			server.store().cart.add(cartRow(902, 1, 1, 1));
		}
		loginDemo();
		home = open(FrgHome.class);
		tab = withText(home.getWindow().getDecorView(), "购物车");
		while (!tab.isClickable()) {
			tab = (View) tab.getParent();
		}
		View bar = (View) home.findViewById(R.id.mButton_jieusan).getParent();
		all = (CheckBox) bar.findViewById(R.id.mCheckBox);
		sum = (TextView) bar.findViewById(R.id.mTextView_price_sum);
		list = (ListView) ((View) bar.getParent()).findViewById(R.id.mAbPullListView);
		waitForRows(list, 2);
		tab.performClick();
		idle();
		assertTrue(bar.isShown());
	}

	private Store.CartRow cartRow(int recId) {
		synchronized (server.store()) {
			for (Store.CartRow c : server.store().cart) {
				if (c.rec_id == recId) {
					return c;
				}
			}
			return null;
		}
	}

	private Card card(int i) {
		return (Card) row(list, i);
	}

	private void assertRow(int i, String name, String num, String price) {
		Card c = card(i);
		assertTrue(texts(c).contains(name));
		assertEquals(num, c.mTextView_num.getText().toString());
		assertEquals(price, c.mTextView_price.getText().toString());
	}

	private CardBottom bottom() {
		for (int i = list.getAdapter().getCount() - list.getFooterViewsCount(); i < list.getAdapter().getCount(); i++) {
			Object tag = list.getAdapter().getView(i, null, list).getTag();
			if (tag instanceof CardBottom) {
				return (CardBottom) tag;
			}
		}
		throw new AssertionError("no cart footer");
	}

	private void waitForSum(final String total) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return sum.getText().toString().equals("到手价：￥" + total);
			}
		});
	}

	/** Lets the rows' 500 ms quantity debounce run out. */
	private static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
	}

	private void assertOrderForm(String recIds) {
		NoTitleAct form = next(home);
		assertTrue(screen(form) instanceof FrgDingdanShengcheng);
		assertEquals(recIds, form.getIntent().getStringExtra("rec_ids"));
		assertTrue(withText(form.getWindow().getDecorView(), "订单详情") != null);
	}
}
