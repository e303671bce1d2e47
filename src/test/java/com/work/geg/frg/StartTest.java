package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.concurrent.Callable;

public class StartTest extends AppTest {

	@Test
	public void launcherOpensHomeWithFiveTabs() {
		ActStart start = Robolectric.buildActivity(ActStart.class).setup().get();
		assertTrue(start.isFinishing());
		final NoTitleAct home = next(start);
		View root = home.getWindow().getDecorView();
		for (String tab : new String[] { "首页", "分类", "专题", "购物车", "个人中心" }) {
			assertTrue(tab, withText(root, tab) != null);
		}
		final ListView list = (ListView) home.findViewById(R.id.mAbPullListView);
		waitForRows(list, 10);
		assertTrue(list.isShown());

		// a tap on a tab shows that tab and hides the one shown before
		tab(home, "分类");
		assertTrue(home.findViewById(R.id.mAbPullListView_left).isShown());
		assertFalse(list.isShown());
		tab(home, "首页");
		assertTrue(list.isShown());
		assertFalse(home.findViewById(R.id.mAbPullListView_left).isShown());

		// logged out, the cart is empty and the tab shows no badge
		assertEquals(View.GONE, badge(home).getVisibility());
	}

	@Test
	public void cartBadgeShowsTheRowCount() {
		loginDemo();
		cartRow(1, 1);
		cartRow(4, 0);
		final NoTitleAct home = next(Robolectric.buildActivity(ActStart.class).setup().get());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return badge(home).getVisibility() == View.VISIBLE;
			}
		});
		assertEquals("2", badge(home).getText().toString());
	}

	private void cartRow(int goodsId, int productId) {
		server.store().cart.add(cartRow(900 + goodsId, goodsId, productId, 1));
	}

	/** The badge of the cart tab: the tab holds its icon and title in a box, and the badge beside that box. */
	private static TextView badge(NoTitleAct home) {
		View title = withText(home.getWindow().getDecorView(), "购物车");
		ViewGroup tab = (ViewGroup) title.getParent().getParent();
		return (TextView) tab.getChildAt(1);
	}
}
