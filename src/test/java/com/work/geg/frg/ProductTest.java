/*
 * Drives the product detail screen under Robolectric against the test server's in-memory Store,
 * and checks both what the screen shows and what the Store holds afterwards. openProduct opens
 * FrgProductDetail for a goods_id and waits for its first row. top digs the ProductDetailTop
 * holder out of the list headers, and openAddPanel and spec work the add-to-cart dialog hanging
 * off that holder. The favourites screen is driven through shownRow and swipeOpen, which feed raw
 * touch events to a row. Several tests edit the Store from the test thread inside synchronized
 * (server.store()), the same lock favourites() takes when it counts.
 */
package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.work.geg.AppTest;
import com.work.geg.item.ProductDetailTop;
import com.work.geg.item.ShowAddCard;
import com.work.geg.item.WoDeShouCang;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class ProductTest extends AppTest {
	/**
	 * The exact toast every login-guarded action shows; productActsLoggedOutOnlyToast expects it
	 * for favourite, cart and comment.
	 */
	private static final String NO_LOGIN = "您好！你还未登录，不能执行此操作，请去个人中心去登录";

	@Test
	public void productPageShowsGalleryPricesAndTabs() {
		NoTitleAct act = openProduct("1");
		ProductDetailTop top = top(act);
		assertEquals("明治婴儿奶粉 800g", top.mTextView_pro_name.getText().toString());
		assertEquals("货号：GEG000001", top.mTextView_pro_code.getText().toString());
		assertEquals("￥189.00", top.mTextView_price.getText().toString());
		assertEquals("￥268.00", top.mTextView_old_price.getText().toString());
		assertEquals("库存：50件", top.mTextView_count.getText().toString());
		assertEquals("到手价约：￥214.00", top.mTextView_daoshoujia.getText().toString());
		assertEquals("国内售价：￥298.00", top.mTextView_guonei.getText().toString());
		// The saving reads 84.0, which matches 298 minus 214, and it carries one decimal where the
		// prices above carry two.
		assertEquals("便宜：￥84.0", top.mTextView_bianyi.getText().toString());
		// gallery: one page per picture, a tap opens the full-screen viewer
		assertEquals(2, top.mCirleCurr.getChildCount());
		// Tapping the first gallery page must leave a PhotoShow as the latest dialog, and it must
		// still be showing.
		top.mCirleCurr.getChildAt(0).performClick();
		assertTrue(ShadowDialog.getLatestDialog() instanceof PhotoShow && ShadowDialog.getLatestDialog().isShowing());

		final ListView list = (ListView) act.findViewById(R.id.mAbPullListView);
		// The description tab is a single row whose content layout holds two children.
		assertEquals(1, rows(list));
		assertTrue(texts(row(list, 0)).contains("【名称】 明治婴儿奶粉 800g\n日本原装进口，适合0-3岁宝宝。"));
		assertEquals(2, ((ViewGroup) row(list, 0).findViewById(R.id.mLinearLayout_content)).getChildCount());

		// The spec tab reloads the list asynchronously, so the wait polls until row 0 lists both
		// specs.
		top.mRadioButton_b.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return texts(row(list, 0)).contains("1段 800g,2段 800g");
			}
		});
		// The bottom bar is GONE on the spec tab and VISIBLE on the comment tab.
		assertEquals(View.GONE, act.findViewById(R.id.mLinearLayout_bottom).getVisibility());

		top.mRadioButton_c.performClick();
		waitForRows(list, 2);
		assertComment(row(list, 0), "demo", "正品，会回购。");
		assertComment(row(list, 1), "tom", "宝宝很爱喝，物流也快。");
		assertEquals(View.VISIBLE, act.findViewById(R.id.mLinearLayout_bottom).getVisibility());

		// Back on the first tab, the wait checks both the count and the 【名称】 text, so it ends only
		// once the description row has replaced the comment rows.
		top.mRadioButton_a.performClick();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows(list) == 1 && texts(row(list, 0)).contains("【名称】");
			}
		});
	}

	@Test
	public void favouriteUnfavouriteAndDeleteFromFavourites() {
		// Product 3 starts as one of demo's favourites, so the button starts on the shoucang_1
		// drawable.
		loginDemo();
		NoTitleAct act = openProduct("3");
		ProductDetailTop top = top(act);
		// the seeded favourite shows the filled icon; a tap removes it, the next adds it again
		assertEquals(R.drawable.shoucang_1, shadowOf(top.mButton_shoucang.getDrawable()).getCreatedFromResId());
		top.mButton_shoucang.performClick();
		waitForToast("删除收藏成功");
		assertEquals(R.drawable.guzhu, shadowOf(top.mButton_shoucang.getDrawable()).getCreatedFromResId());
		assertEquals(0, favourites());
		top.mButton_shoucang.performClick();
		waitForToast("添加收藏成功");
		assertEquals(R.drawable.shoucang_1, shadowOf(top.mButton_shoucang.getDrawable()).getCreatedFromResId());
		assertEquals(1, favourites());

		// an older favourite too: the row swiped open and deleted shows the next one closed
		Store.Favourite older = new Store.Favourite();
		// A second favourite for user 1 on goods 1, put at index 0 while holding the store's lock.
		older.rec_id = 50;
		older.user_id = 1;
		older.goods_id = 1;
		synchronized (server.store()) {
			server.store().favourites.add(0, older);
		}
		// Although the older favourite sits first in the Store, the first laid-out row must be the
		// one showing 雪肌精.
		NoTitleAct fav = open(FrgWodeShoucang.class);
		final ListView list = (ListView) fav.findViewById(R.id.mAbPullListView);
		waitForRows(list, 2);
		WoDeShouCang row = shownRow(list, "雪肌精化妆水 200ml\n￥230.00");
		swipeOpen(row);
		assertEquals(View.VISIBLE, row.mLinearLayout_delete.getVisibility());
		row.findViewById(R.id.mButton_delete).performClick();
		waitForToast("删除成功");
		// After the delete, one row and one favourite remain, and the row now shown first must be
		// closed: its delete strip is INVISIBLE and its content is back at translation 0.
		assertEquals(1, rows(list));
		assertEquals(1, favourites());
		row = shownRow(list, "明治婴儿奶粉 800g");
		assertEquals(View.INVISIBLE, row.mLinearLayout_delete.getVisibility());
		assertEquals(0f, row.mLinearLayout_content.getTranslationX(), 0f);

		// a tap on the open row's 删除 closes the row as it deletes
		swipeOpen(row);
		View delete = row.findViewById(R.id.mButton_delete);
		int[] at = new int[2];
		int[] rowAt = new int[2];
		delete.getLocationInWindow(at);
		row.getLocationInWindow(rowAt);
		float x = at[0] - rowAt[0] + delete.getWidth() / 2f;
		float y = at[1] - rowAt[1] + delete.getHeight() / 2f;
		row.dispatchTouchEvent(MotionEvent.obtain(100, 100, MotionEvent.ACTION_DOWN, x, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(100, 150, MotionEvent.ACTION_UP, x, y, 0));
		// The strip hides at once on ACTION_UP, before the list finishes emptying.
		assertEquals(View.INVISIBLE, row.mLinearLayout_delete.getVisibility());
		waitFor(() -> rows(list) == 0);
		assertEquals(0, favourites());
	}

	/** Waits for the list to lay out its first row showing this text, and returns that row. */
	private static WoDeShouCang shownRow(final ListView list, final String shows) {
		// Child index getHeaderViewsCount() is the first data row among the laid-out children. The
		// wait needs that child to exist and to show the text, and the row view itself is the
		// WoDeShouCang returned.
		waitFor(() -> list.getChildCount() > list.getHeaderViewsCount()
				&& texts(list.getChildAt(list.getHeaderViewsCount())).contains(shows));
		return (WoDeShouCang) list.getChildAt(list.getHeaderViewsCount());
	}

	/** Drags the row from its right edge to its left, as a finger swipes it open. */
	private static void swipeOpen(View row) {
		// Down 5 px in from the right edge at mid-height, moves to half that x and then to x 5,
		// and up there, 20 ms apart; a 720 px row goes 715, 357.5, 5.
		float y = row.getHeight() / 2f;
		float right = row.getWidth() - 5;
		row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, right, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, right / 2, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_MOVE, 5, y, 0));
		row.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 5, y, 0));
	}

	@Test
	public void addToCartWithSpecAndQuantity() {
		loginDemo();
		NoTitleAct home = open(FrgHome.class);
		// The home screen is opened first so its cart tab list exists; it is found from the
		// checkout button's grandparent.
		final ListView cart = (ListView) ((View) home.findViewById(R.id.mButton_jieusan).getParent().getParent())
				.findViewById(R.id.mAbPullListView);
		NoTitleAct act = openProduct("1");
		// the cart panel shows again after the share panel was shown and closed
		openAddPanel(act);
		top(act).dismiss();
		top(act).mButton_share.performClick();
		top(act).dismiss();
		ShowAddCard panel = openAddPanel(act);
		assertEquals("库存：50", panel.mTextView_kucun.getText().toString());
		panel.mButton_sure.performClick();
		waitForToast("请选择一个有规格的商品");

		// Spec index 1 prices at 199.00, and two taps of plus take the quantity from 1 to 3. The
		// stored row then has product_id 2 and goods_num 3.
		spec(panel, 1).performClick();
		assertTrue(panel.mTextView_2.getText().toString().startsWith("￥199.00"));
		panel.mButton_jia.performClick();
		panel.mButton_jia.performClick();
		assertEquals("3", panel.mEditText_shuliang.getText().toString());
		panel.mButton_sure.performClick();
		waitForToast("添加成功");
		// A successful add finishes the product activity.
		assertTrue(act.isFinishing());
		Store.CartRow row = server.store().cart.get(0);
		assertEquals(1, row.user_id);
		assertEquals(1, row.goods_id);
		assertEquals(2, row.product_id);
		assertEquals(3, row.goods_num);
		// the cart tab reloads and shows the new row
		waitForRows(cart, 1);
		assertTrue(texts(row(cart, 0)).contains("明治婴儿奶粉 800g\n2段 800g"));
	}

	@Test
	public void cartAddOverStockAndOffSaleOnlyToast() {
		loginDemo();
		NoTitleAct act = openProduct("1");
		ShowAddCard panel = openAddPanel(act);
		spec(panel, 0).performClick();
		// A quantity of 31 on the first spec is refused by the server as over stock.
		panel.mEditText_shuliang.setText("31");
		panel.mButton_sure.performClick();
		waitForToast("购物车中商品超出库存");

		// Goods index 0 is put off sale under the store lock; the reopened panel keeps the same
		// holder, so panel is reused.
		synchronized (server.store()) {
			server.store().goods.get(0).is_on_sale = false;
		}
		openAddPanel(act);
		panel.mEditText_shuliang.setText("1");
		panel.mButton_sure.performClick();
		waitForToast("系统中不存在对应商品/货品（有属性商品必须选择属性方可提交）");
		// Neither refusal closes the page or adds a cart row.
		assertFalse(act.isFinishing());
		assertTrue(server.store().cart.isEmpty());
	}

	@Test
	public void productActsLoggedOutOnlyToast() {
		NoTitleAct act = openProduct("1");
		ProductDetailTop top = top(act);
		top.mButton_shoucang.performClick();
		waitForToast(NO_LOGIN);
		assertEquals(R.drawable.guzhu, shadowOf(top.mButton_shoucang.getDrawable()).getCreatedFromResId());

		ShowAddCard panel = openAddPanel(act);
		spec(panel, 0).performClick();
		// Clears the recorded toasts, so the next wait needs a freshly shown toast rather than the
		// earlier identical one.
		ShadowToast.reset();
		panel.mButton_sure.performClick();
		waitForToast(NO_LOGIN);

		top.mRadioButton_c.performClick();
		type(act, R.id.mEditText, "好");
		ShadowToast.reset();
		click(act, R.id.mTextView_pinglun);
		waitForToast(NO_LOGIN);
		assertFalse(act.isFinishing());
		// Logged out, nothing reached the Store: no cart rows, the single seeded favourite and the
		// two seeded comments.
		assertTrue(server.store().cart.isEmpty() && server.store().favourites.size() == 1
				&& server.store().comments.size() == 2);
	}

	@Test
	public void readAndPostComments() {
		// 11 comments: the tab shows a page of 10, and 加载更多 brings the last one
		for (int i = 3; i <= 11; i++) {
			// Comments 3 to 11 by user 2 on goods 1, with add_time equal to the id, make 11 in all
			// with the two seeded ones.
			Store.Comment old = new Store.Comment();
			old.comment_id = i;
			old.goods_id = 1;
			old.user_id = 2;
			old.content = "旧评论" + i;
			old.add_time = i;
			server.store().comments.add(old);
		}
		loginDemo();
		NoTitleAct act = openProduct("1");
		top(act).mRadioButton_c.performClick();
		ListView list = (ListView) act.findViewById(R.id.mAbPullListView);
		waitForRows(list, 10);
		assertEquals(10, rows(list));
		// The last adapter position is the single footer; clicking its view loads page two. The
		// eleventh row is tom's 旧评论3, and the footer goes away.
		assertEquals(1, list.getFooterViewsCount());
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		waitForRows(list, 11);
		assertComment(row(list, 10), "tom", "旧评论3");
		assertEquals(0, list.getFooterViewsCount());
		click(act, R.id.mTextView_pinglun);
		waitForToast("请输入内容");

		// The padded text is posted trimmed. The input is cleared, the list reloads to a first
		// page of 10 with demo's comment on top, and the Store appends it as the twelfth comment.
		type(act, R.id.mEditText, "  好用，还会再买  ");
		click(act, R.id.mTextView_pinglun);
		waitForToast("添加评论成功");
		waitForRows(list, 10);
		assertEquals("", text(act, R.id.mEditText));
		assertComment(row(list, 0), "demo", "好用，还会再买");
		Store.Comment c = server.store().comments.get(11);
		assertEquals(1, c.goods_id);
		assertEquals(1, c.user_id);
	}

	@Test
	public void shareAndCustomerServiceOpenFromProductPage() {
		NoTitleAct act = openProduct("1");
		ProductDetailTop top = top(act);
		top.mButton_share.performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share.isShowing());
		assertNotNull(withText(share.getWindow().getDecorView(), "分享到"));

		// The customer-service button opens FrgPtDetail with a url extra.
		top.mButton_kefu.performClick();
		NoTitleAct web = next(act);
		assertTrue(screen(web) instanceof FrgPtDetail);
		assertTrue(web.getIntent().getStringExtra("url").startsWith("http://meiqia.com/chat/"));
		assertNotNull(withText(web.getWindow().getDecorView(), "详情"));
	}

	private NoTitleAct openProduct(String goodsId) {
		NoTitleAct act = open(FrgProductDetail.class, "goods_id", goodsId);
		waitForRows((ListView) act.findViewById(R.id.mAbPullListView), 1);
		return act;
	}

	/** The page's header holder (ProductDetailTop), found among the list's headers. */
	private static ProductDetailTop top(NoTitleAct act) {
		// Each header position is built through the adapter, and the first view tagged with a
		// ProductDetailTop gives the holder.
		ListView list = (ListView) act.findViewById(R.id.mAbPullListView);
		for (int i = 0; i < list.getHeaderViewsCount(); i++) {
			Object tag = list.getAdapter().getView(i, null, list).getTag();
			if (tag instanceof ProductDetailTop) {
				return (ProductDetailTop) tag;
			}
		}
		throw new AssertionError("no product header");
	}

	private static ShowAddCard openAddPanel(NoTitleAct act) {
		ProductDetailTop top = top(act);
		top.mButton_add_card.performClick();
		// Both the dialog and the panel inside it must be showing; the panel's tag is its
		// ShowAddCard holder.
		assertTrue(top.mDialog.isShowing() && top.mShowAddCard.isShown());
		return (ShowAddCard) top.mShowAddCard.getTag();
	}

	private static View spec(ShowAddCard panel, int i) {
		// The checkbox inside the i-th child of the spec grid.
		return panel.mFixGridLayout.getChildAt(i).findViewById(R.id.mCheckBox);
	}

	/** A comment row shows the name, the time, then the text. */
	private static void assertComment(View row, String name, String content) {
		String shown = texts(row);
		// Only the name at the start and the content at the end are matched, so the time line
		// between them is left unchecked.
		assertTrue(shown, shown.startsWith(name + "\n") && shown.endsWith("\n" + content + "\n"));
	}

	private int favourites() {
		// Counts only user 1's favourites, holding the store lock while reading.
		synchronized (server.store()) {
			int n = 0;
			for (Store.Favourite f : server.store().favourites) {
				n += f.user_id == 1 ? 1 : 0;
			}
			return n;
		}
	}
}
