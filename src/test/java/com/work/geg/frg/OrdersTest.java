package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.item.DingdanGuanli;
import com.work.geg.item.WuliuGenzong;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;

/** Order management (job 15): the demo user's unpaid, paid and shipped orders from the server's seed. */
public class OrdersTest extends AppTest {

	@Test
	public void listShowsStatusesAndConfirmsReceipt() {
		NoTitleAct orders = openOrders();
		ListView list = (ListView) orders.findViewById(R.id.mAbPullListView);
		assertEquals("订单号：" + order(1).order_sn, holder(list, 0).mTextView_dingdan_hao.getText().toString());
		assertEquals("￥158.00", holder(list, 0).mTextView_money.getText().toString());
		assertEquals("未付款 去结算 未发货", status(holder(list, 0)));
		assertEquals("已付款 确认收货 未发货", status(holder(list, 1)));
		assertEquals("已付款 确认收货 查看物流", status(holder(list, 2)));
		holder(list, 0).mTextView_wuliu.performClick();
		assertNull(shadowOf(orders).getNextStartedActivity());

		holder(list, 1).mButton_zhuangtai.performClick();
		waitForToast("操作成功");
		assertEquals("2", order(2).shipping_status);
		// The row took shipping_status "2" locally before the reply, so it now also offers the logistics link.
		assertEquals("已付款 交易完成 查看物流", status(holder(list, 1)));

		// An order the server no longer knows: the toast says so, yet the row keeps its local "交易完成" (S16 stays).
		server.store().orders.remove(order(3));
		holder(list, 2).mButton_zhuangtai.performClick();
		waitForToast("不存在该订单");
		assertEquals("已付款 交易完成 查看物流", status(holder(list, 2)));
	}

	/**
	 * S3 stays: the delete icon sends the order_sn as order_cancel's order_id. The server stand-in looks order_cancel
	 * up by order_sn first (then by order_id), so the order is deleted and the list reloads without it.
	 */
	@Test
	public void deleteIconRemovesTheOrder() {
		NoTitleAct orders = openOrders();
		final ListView list = (ListView) orders.findViewById(R.id.mAbPullListView);
		holder(list, 0).dd_del.performClick();
		waitForToast("订单删除成功");
		waitFor(() -> rows(list) == 2);
		assertEquals(2, server.store().orders.size());
		assertEquals("订单号：" + order(2).order_sn, holder(list, 0).mTextView_dingdan_hao.getText().toString());
	}

	@Test
	public void logisticsShowsTheTimelineNewestFirst() {
		NoTitleAct orders = openOrders();
		holder((ListView) orders.findViewById(R.id.mAbPullListView), 2).mTextView_wuliu.performClick();
		NoTitleAct track = next(orders);
		ListView list = (ListView) track.findViewById(R.id.mAbPullListView);
		waitForRows(list, 3);
		String top = text(track, R.id.mTextView_top);
		assertTrue(top, top.startsWith("订单号：" + order(3).order_sn) && top.endsWith("￥598.00"));
		assertEquals("已清关，交国内快递派送 状态：运输中", line(list, 0));
		assertEquals("商品已从东京仓库发出 状态：已发货", line(list, 2));
	}

	private NoTitleAct openOrders() {
		loginDemo();
		NoTitleAct orders = open(FrgDingdanGuanli.class);
		waitForRows((ListView) orders.findViewById(R.id.mAbPullListView), 3);
		return orders;
	}

	private Store.Order order(int id) {
		for (Store.Order o : server.store().orders) {
			if (o.order_id == id) {
				return o;
			}
		}
		return null;
	}

	private static DingdanGuanli holder(ListView list, int i) {
		return (DingdanGuanli) row(list, i).getTag();
	}

	private static String status(DingdanGuanli h) {
		return h.mTextView_zhuangtai.getText() + " " + h.mButton_zhuangtai.getText() + " " + h.mTextView_wuliu.getText();
	}

	private static String line(ListView list, int i) {
		return ((WuliuGenzong) row(list, i).getTag()).mTextView_content.getText().toString();
	}
}
