package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.item.MainTop;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.concurrent.Callable;

public class HomeTest extends AppTest {

	@Test
	public void homeShowsAdsTopicsFlashSaleAndPagesTheGoods() {
		// two flash-sale goods left: goods 1 (ends in 48 hours) and goods 3 (72 hours)
		server.store().goods.get(4).promote_end_date = 0;
		final NoTitleAct home = open(FrgHome.class);
		final ListView list = (ListView) home.findViewById(R.id.mAbPullListView);
		final ViewGroup ads = (ViewGroup) home.findViewById(R.id.mCirleCurr);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ads.getChildCount() == 3 && !"".equals(text(home, R.id.mTextView_title_4))
						&& !"".equals(text(home, R.id.mTextView_remark_2)) && rows(list) == 10;
			}
		});
		assertEquals(View.VISIBLE, ads.getChildAt(0).getVisibility());
		assertEquals(View.GONE, ads.getChildAt(1).getVisibility());

		// topics: four fixed slots, the fifth topic in the strip below
		assertEquals("母婴专场", text(home, R.id.mTextView_title_1));
		assertEquals("宝宝用品低至5折", text(home, R.id.mTextView_content_1));
		assertEquals("时尚穿搭", text(home, R.id.mTextView_title_4));
		assertEquals(1, ((ViewGroup) home.findViewById(R.id.mLinearLayout_content)).getChildCount());

		// flash sale: name, discount without its "折", hours left refreshed every second; the unused slot is hidden
		assertEquals("明治婴儿奶粉 800g", text(home, R.id.mTextView_remark_1));
		assertEquals("7.1", text(home, R.id.mTextView_da_1));
		assertEquals("雪肌精化妆水 200ml", text(home, R.id.mTextView_remark_2));
		assertEquals(View.INVISIBLE, home.findViewById(R.id.mRelativeLayout_3).getVisibility());
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return "47小时".equals(text(home, R.id.mTextView_time_1)) && "71小时".equals(text(home, R.id.mTextView_time_2));
			}
		});

		// goods rows: price, old price, discount, delivery, sold-out badge
		View first = row(list, 0);
		String shown = texts(first);
		assertTrue(shown, shown.contains("明治婴儿奶粉 800g\n") && shown.contains("￥189.00\n")
				&& shown.contains("原价：￥268.00\n") && shown.contains("7.10\n") && shown.contains("海外直邮\n"));
		assertEquals(View.GONE, first.findViewById(R.id.mImageView_qiangguang).getVisibility());

		// the second page is short: 4 more rows, then no more paging
		loadMore(list);
		waitForRows(list, 14);
		assertEquals(0, list.getFooterViewsCount());
		assertTrue(texts(row(list, 10)).contains("国内仓储\n"));
		assertEquals(View.VISIBLE, row(list, 13).findViewById(R.id.mImageView_qiangguang).getVisibility());
	}

	@Test
	public void headerWithFourDealsAndTwoTopics() throws IOException {
		server.store().goods.get(1).promote_end_date = server.store().goods.get(0).promote_end_date;
		server.store().topics.subList(2, server.store().topics.size()).clear();
		final NoTitleAct home = open(FrgHome.class);
		// four deals: the three slots show the first three
		waitFor(() -> "雪肌精化妆水 200ml".equals(text(home, R.id.mTextView_remark_3))
				&& "花王纸尿裤".equals(text(home, R.id.mTextView_remark_2)) && !"".equals(text(home, R.id.mTextView_title_2)));
		assertEquals(View.VISIBLE, home.findViewById(R.id.mRelativeLayout_3).getVisibility());
		// a topic slot that no topic fills opens nothing
		home.findViewById(R.id.mMImageView_4).performClick();
		idle();
		assertNull(shadowOf(home).getNextStartedActivity());
		// the deals can be passed on as a whole
		MainTop top = holder(home.findViewById(R.id.mRelativeLayout_3), MainTop.class);
		new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(top.mModelShouYeTeHui);
	}

	@Test
	public void adOpensWebPageTopicOrProductByItsType() {
		Store.Ad other = new Store.Ad();
		other.ad_code = "ad4";
		other.ad_type = "4";
		other.ad_link = "1";
		server.store().ads.add(other);
		NoTitleAct home = open(FrgHome.class);
		final ViewGroup ads = (ViewGroup) home.findViewById(R.id.mCirleCurr);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ads.getChildCount() == 4;
			}
		});

		// type 3: the product named by ad_link
		ads.getChildAt(0).performClick();
		showsText(next(home), "明治婴儿奶粉 800g");
		// type 2: the topic named by ad_link
		ads.getChildAt(1).performClick();
		NoTitleAct topic = next(home);
		assertTrue(screen(topic) instanceof FrgZhuantiRemai);
		showsText(topic, "海淘精选");
		// type 1: the web page at ad_link
		ads.getChildAt(2).performClick();
		NoTitleAct web = next(home);
		assertEquals("http://www.example.com/",
				shadowOf((WebView) web.findViewById(R.id.mWebView)).getLastLoadedUrl());
		// any other type opens nothing
		ads.getChildAt(3).performClick();
		idle();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	/** Asks for the next page the way the user does: a tap on the list's "加载更多" footer. */
	static void loadMore(ListView list) {
		View footer = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
		assertEquals("加载更多", texts(footer).trim());
		footer.performClick();
	}

	static void showsText(final NoTitleAct act, final String text) {
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return withText(act.getWindow().getDecorView(), text) != null;
			}
		});
	}
}
