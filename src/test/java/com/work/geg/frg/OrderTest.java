/*
 * Places orders end to end. Each test seeds one cart row, logs in, shows the cart tab, ticks the
 * row and taps 结算 to reach the order form. There the address, invoice, remark, terms box and
 * coupon are filled and the order is submitted. Results are read from the confirmation screen and
 * from the server store's orders, coupons and cart. cartRoot finds the cart tab by climbing from
 * 结算, so checkout and the address test use the same views the user taps. Store changes made before
 * cartWith, such as an extra address or an empty default_address, shape what the form loads.
 */
package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.F;
import com.work.geg.item.Card;
import com.work.geg.item.Dizhiguanli;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Placing an order from the cart's 结算 (job 14), with a coupon picked for it (job 18). */
public class OrderTest extends AppTest {

	@Test
	public void orderBelow88AddsShippingAndIsPlaced() {
		NoTitleAct home = cartWith(4, 5);
		// Goods 4 with product 5, one piece, costs 79.0, below 88.
		NoTitleAct form = checkout(home, "到手价：￥79.0");
		waitForText(form, R.id.mEditText_area, "朝阳区");
		waitForText(form, R.id.mEditText_provice, "北京");
		// 保存 checks that province, city and district are all filled; the city's name comes by its own request
		waitForText(form, R.id.mEditText_city, "北京市");
		assertEquals("张三", text(form, R.id.mEditText_shouhuo_name));
		assertEquals("张三,110101199001011234", text(form, R.id.mEditText_card));
		// Below 88 a shipping fee of 8.0 is added: 79 + 8 = 87.
		assertEquals("￥8.0", text(form, R.id.mTextView_wuliu));
		assertEquals("总计：￥87.0", text(form, R.id.mTextView_all_price));
		// Without a qualifying total, the coupon field does not react.
		assertFalse(form.findViewById(R.id.mTextView_youhuiquan).isClickable());
		type(form, R.id.mEditText_jiedao, "建国路99号");
		click(form, R.id.mButton_save);
		waitForToast("保存成功");
		assertEquals("建国路99号", server.store().addresses.get(0).address);

		click(form, R.id.mButton_sure);
		// The terms box is not yet ticked.
		assertEquals("请同意条款", latestToast());
		click(form, R.id.mTextView_fapiao);
		// The invoice choices open in a popup window; the latest one the application showed is
		// read.
		View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		withText(pop, "单位").performClick();
		waitForText(form, R.id.mTextView_fapiao, "单位");
		// The remark is typed with surrounding spaces; the stored postscript is trimmed.
		type(form, R.id.mTextView_remark, " 周末送货 ");
		click(form, R.id.mCheckBox);
		click(form, R.id.mButton_sure);
		waitForToast("下单成功");

		NoTitleAct done = next(form);
		Store.Order order = lastOrder();
		assertEquals("订单号：" + order.order_sn, text(done, R.id.mTextView_order_sn));
		assertEquals("应付金额：￥87.00", text(done, R.id.mTextView_money));
		// The order records the shipping fee as a coupon_amount of -8.0.
		assertEquals(-8.0, order.coupon_amount, 0);
		assertEquals(87.0, order.total_hand_price, 0);
		assertEquals("周末送货", order.postscript);
		assertEquals("单位", order.inv_type);
		assertEquals(1, order.address_id);
		assertTrue(form.isFinishing());
		// A placed order empties the cart.
		assertTrue(server.store().cart.isEmpty());
		final View cart = cartRoot(home);
		// The empty-cart notice shows once the cart reloads with no rows.
		waitFor(() -> cart.findViewById(R.id.mTextView_xianshi).getVisibility() == View.VISIBLE);
		assertEquals(0, rows((ListView) cart.findViewById(R.id.mAbPullListView)));
	}

	@Test
	public void couponPickedForOrderOver88() {
		NoTitleAct home = cartWith(1, 1);
		// Goods 1 with product 1 costs 214.0, above 88, so no shipping is added.
		NoTitleAct form = checkout(home, "到手价：￥214.0");
		waitForText(form, R.id.mEditText_area, "朝阳区");
		assertEquals("总计：￥214.0", text(form, R.id.mTextView_all_price));
		click(form, R.id.mTextView_youhuiquan);
		NoTitleAct picker = next(form);
		ListView list = (ListView) picker.findViewById(R.id.mAbPullListView);
		waitForRows(list, 2);
		assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.mCheckBox).getVisibility());
		// Here a row tap chooses the coupon and closes the picker, unlike the list opened from the
		// personal centre.
		row(list, 0).performClick();
		idle();
		assertTrue(picker.isFinishing());
		assertEquals("已选择优惠券1张", text(form, R.id.mTextView_youhuiquan));
		// The 20-yuan coupon lowers 214 to 194.
		assertEquals("总计：￥194.0", text(form, R.id.mTextView_all_price));

		click(form, R.id.mCheckBox);
		click(form, R.id.mButton_sure);
		waitForToast("下单成功");
		assertEquals("应付金额：￥194.00", text(next(form), R.id.mTextView_money));
		assertTrue(server.store().coupons.get(0).used);
		assertFalse(server.store().coupons.get(1).used);
		assertEquals(20.0, lastOrder().coupon_amount, 0);
		assertEquals(194.0, lastOrder().total_hand_price, 0);
	}

	@Test
	public void orderFormChecksAndRegionPickers() {
		// With no default address, the form loads empty and warns.
		server.store().users.get(0).default_address = "";
		NoTitleAct form = checkout(cartWith(4, 5), "到手价：￥79.0");
		waitForToast("不存在默认收货地址");
		click(form, R.id.mButton_sure);
		assertEquals("请选择收货地址", latestToast());
		// The district field asks for a city, the city field for a province, and save checks the
		// province first.
		click(form, R.id.mEditText_area);
		assertEquals("请选择市", latestToast());
		click(form, R.id.mEditText_city);
		assertEquals("请选择省", latestToast());
		click(form, R.id.mButton_save);
		assertEquals("请选择省", latestToast());

		assertEquals("[北京, 上海, 广东, 浙江]", pick(form, R.id.mEditText_provice, "广东"));
		assertEquals("[广州, 深圳]", pick(form, R.id.mEditText_city, "深圳"));
		assertEquals("[南山区]", pick(form, R.id.mEditText_area, "南山区"));
		// another province leaves the city and district to be picked again
		pick(form, R.id.mEditText_provice, "浙江");
		assertEquals("", text(form, R.id.mEditText_city) + text(form, R.id.mEditText_area));
		click(form, R.id.mButton_save);
		assertEquals("请选择市", latestToast());
		pick(form, R.id.mEditText_provice, "广东");
		pick(form, R.id.mEditText_city, "深圳");
		pick(form, R.id.mEditText_area, "南山区");
		assertEquals("广东", text(form, R.id.mEditText_provice));
		assertEquals("深圳", text(form, R.id.mEditText_city));
		click(form, R.id.mButton_save);
		// With every region picked, save next asks for the street.
		assertEquals("请输入街道", latestToast());
		type(form, R.id.mEditText_jiedao, "科技园1号");
		type(form, R.id.mEditText_email, "a@b.cn");
		type(form, R.id.mEditText_shouhuo_name, "王五");
		click(form, R.id.mButton_save);
		assertEquals("请输入收获人电话", latestToast());
		type(form, R.id.mEditText_phone, "13700000000");
		click(form, R.id.mButton_save);
		assertEquals("请输入身份证", latestToast());
	}

	/** The cart header's "编辑" opens address management, whose "use" button picks the shipping address. */
	@Test
	public void addressChosenFromCartShipsTheOrder() {
		// Region ids "3", "53" and "502" show on the form as 上海 / 上海市 / 浦东新区.
		Store.Address a = new Store.Address();
		a.address_id = 2;
		a.user_id = 1;
		a.province = "3";
		a.city = "53";
		a.district = "502";
		a.address = "世纪大道1号";
		a.consignee = "李四";
		a.mobile = "13600000000";
		a.identification = "310101199202021234";
		a.identification_name = "李四";
		server.store().addresses.add(a);
		NoTitleAct home = cartWith(4, 5);
		View cart = cartRoot(home);
		((Card) row((ListView) cart.findViewById(R.id.mAbPullListView), 0)).mCheckBox.performClick();
		withText(cart, "编辑").performClick();
		NoTitleAct book = next(home);
		ListView list = (ListView) book.findViewById(R.id.mAbPullListView);
		waitForRows(list, 2);
		((Dizhiguanli) row(list, 1)).mButton_1.performClick();
		idle();
		assertEquals("该地址将作为收货地址被使用", latestToast());
		assertTrue(book.isFinishing());
		assertEquals("2", F.mModelContent.getAddress_id());

		// The chosen address, not the user's default, fills the form and goes with the order.
		NoTitleAct form = checkout(home, "到手价：￥79.0");
		waitForText(form, R.id.mEditText_area, "浦东新区");
		waitForText(form, R.id.mEditText_city, "上海市");
		assertEquals("李四", text(form, R.id.mEditText_shouhuo_name));
		click(form, R.id.mCheckBox);
		click(form, R.id.mButton_sure);
		waitForToast("下单成功");
		assertEquals(2, lastOrder().address_id);
	}

	/** Puts one row (goods, product, 1 piece) in the demo user's cart, logs in and shows the cart tab. */
	private NoTitleAct cartWith(int goodsId, int productId) {
		// Rec id 900 with quantity 1; the seeded row is in place before login, so the first cart
		// load sees it.
		server.store().cart.add(cartRow(900, goodsId, productId, 1));
		loginDemo();
		NoTitleAct home = open(FrgHome.class);
		((View) withText(home.getWindow().getDecorView(), "购物车").getParent().getParent()).performClick();
		idle();
		waitForRows((ListView) cartRoot(home).findViewById(R.id.mAbPullListView), 1);
		return home;
	}

	/** Ticks the first cart row unless it is ticked, waits for the hand price and taps 结算. */
	private NoTitleAct checkout(NoTitleAct home, final String price) {
		final View cart = cartRoot(home);
		Card card = (Card) row((ListView) cart.findViewById(R.id.mAbPullListView), 0);
		// A second tap would untick a row that is already ticked, as in
		// addressChosenFromCartShipsTheOrder, which ticks it before 编辑.
		if (!card.mCheckBox.isChecked()) {
			card.mCheckBox.performClick();
		}
		// The hand price is awaited so that 结算 sees the row's tick and totals.
		waitFor(() -> price.equals(((android.widget.TextView) cart.findViewById(R.id.mTextView_price_sum)).getText().toString()));
		cart.findViewById(R.id.mButton_jieusan).performClick();
		return next(home);
	}

	/** The cart tab's view: the nearest parent of 结算 that holds a list. */
	private static View cartRoot(NoTitleAct home) {
		View v = home.findViewById(R.id.mButton_jieusan);
		// Climbs until an ancestor contains the cart list; the first such ancestor is the cart
		// tab.
		while (v.findViewById(R.id.mAbPullListView) == null) {
			v = (View) v.getParent();
		}
		return v;
	}


	private static void waitForText(final NoTitleAct act, final int id, final String value) {
		waitFor(() -> value.equals(text(act, id)));
	}

	private static String latestToast() {
		return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
	}

	private Store.Order lastOrder() {
		List<Store.Order> orders = server.store().orders;
		// The newest order is last; an empty list throws IndexOutOfBoundsException.
		return orders.get(orders.size() - 1);
	}
}
