/*
 * Drives the address book screen (FrgDizhiguanli) and its form under Robolectric against the test
 * server's in-memory store, and checks both what the screens show and what the store holds
 * afterwards. Each test logs in and opens the book through openBook, waits for the list rows, then
 * taps views and follows each newly started screen with next(...). The toast each tap leaves is
 * read as that tap's outcome. The photo helper taps a tile, lets the main looper run, then answers
 * the picker with a picture. Changes to the store are made before the screen opens, so the first
 * load already sees them.
 */
package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.item.Dizhiguanli;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Arrays;


/** Address management and the address form (job 16) with the ID card pictures (job 17). */
public class AddressTest extends AppTest {

	@Test
	public void listSetDefaultAndDelete() {
		// A second address for user 1 beside the seeded one gives the list two rows, with the
		// default mark only on the seeded row.
		Store.Address a = new Store.Address();
		a.address_id = 2;
		a.user_id = 1;
		a.address = "世纪大道1号";
		a.consignee = "李四";
		a.mobile = "13600000000";
		server.store().addresses.add(a);
		NoTitleAct book = openBook();
		final ListView list = (ListView) book.findViewById(R.id.mAbPullListView);
		waitForRows(list, 2);
		assertEquals("地址：建国路88号", item(list, 0).mTextView_address.getText().toString());
		assertEquals("收货人：张三", item(list, 0).mTextView_shouhuoren.getText().toString());
		assertEquals("电话：13800000000", item(list, 0).mTextView_phone.getText().toString());
		assertEquals(View.VISIBLE, item(list, 0).mImageView_moren.getVisibility());
		assertEquals(View.GONE, item(list, 1).mImageView_moren.getVisibility());

		// mButton_2 on row 1 makes it the default: the user's default_address becomes its id "2",
		// and the mark moves from row 0 to row 1.
		item(list, 1).mButton_2.performClick();
		waitForToast("设置成功");
		assertEquals("2", server.store().users.get(0).default_address);
		assertEquals(View.GONE, item(list, 0).mImageView_moren.getVisibility());
		assertEquals(View.VISIBLE, item(list, 1).mImageView_moren.getVisibility());

		// Deleting row 0, the seeded address, leaves only the added address in the list and in the
		// store.
		item(list, 0).mButton_delete.performClick();
		waitForToast("删除成功");
		waitFor(() -> rows(list) == 1);
		assertEquals("地址：世纪大道1号", item(list, 0).mTextView_address.getText().toString());
		assertEquals(1, server.store().addresses.size());
	}

	@Test
	public void addAddressWithRegionPickersAndIdCardPictures() throws IOException {
		NoTitleAct book = openBook();
		ListView list = (ListView) book.findViewById(R.id.mAbPullListView);
		waitForRows(list, 1);
		withText(book.getWindow().getDecorView(), "新增").performClick();
		NoTitleAct form = next(book);
		// On an empty form, save reports the province first.
		click(form, R.id.mButton_save);
		assertEquals("请选择省", ShadowToast.getTextOfLatestToast());
		// Tapping the district field before a city is chosen is refused with the city prompt.
		click(form, R.id.mEditText_area);
		assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
		// pick returns the choices offered, as a list string, and selects the named one; each
		// level's choices follow the level above.
		assertEquals("[北京, 上海, 广东, 浙江]", pick(form, R.id.mEditText_provice, "广东"));
		assertEquals("[广州, 深圳]", pick(form, R.id.mEditText_city, "深圳"));
		assertEquals("[南山区]", pick(form, R.id.mEditText_area, "南山区"));
		// another province leaves the city and district to be picked again
		pick(form, R.id.mEditText_provice, "浙江");
		assertEquals("", text(form, R.id.mEditText_city) + text(form, R.id.mEditText_area));
		click(form, R.id.mButton_save);
		assertEquals("请选择市", ShadowToast.getTextOfLatestToast());
		pick(form, R.id.mEditText_provice, "广东");
		pick(form, R.id.mEditText_city, "深圳");
		pick(form, R.id.mEditText_area, "南山区");
		type(form, R.id.mEditText_jiedao, "科技园1号");
		type(form, R.id.mEditText_email, "ww@example.com");
		type(form, R.id.mEditText_shouhuo_name, "王五");
		// A ten-digit phone number fails the eleven-digit rule before the ID card is checked.
		type(form, R.id.mEditText_phone, "1370000000");
		click(form, R.id.mButton_save);
		assertEquals("电话号码应为11位", ShadowToast.getTextOfLatestToast());
		type(form, R.id.mEditText_phone, "13700000000");
		click(form, R.id.mButton_save);
		assertEquals("请输入身份证", ShadowToast.getTextOfLatestToast());

		click(form, R.id.mLinearLayout_card);
		final NoTitleAct card = next(form);
		type(card, R.id.mEditText_card, "44030519900101123X");
		type(card, R.id.mEditText_name, "王五");
		// With a number and a name but no pictures, confirm asks for the front picture first.
		confirm(card);
		assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
		final FrgShangchuanCard screen = (FrgShangchuanCard) screen(card);
		photo(card, R.id.mMImageView_1, true);
		waitFor(() -> !screen.img_1.isEmpty());
		// another front photo still on its way: the earlier one's address is not confirmed in its place
		synchronized (server.store()) {
			photo(card, R.id.mMImageView_1, false);
			confirm(card);
			assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
		}
		waitFor(() -> !screen.img_1.isEmpty());
		confirm(card);
		assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());
		photo(card, R.id.mMImageView_2, false);
		waitFor(() -> !screen.img_2.isEmpty());
		confirm(card);
		assertTrue(card.isFinishing());
		// On confirm, the card screen closes and fills the form's card field as name, comma,
		// number.
		assertEquals("王五,44030519900101123X", text(form, R.id.mEditText_card));

		click(form, R.id.mButton_save);
		waitForToast("操作成功");
		assertTrue(form.isFinishing());
		waitForRows(list, 2);
		Store.Address a = server.store().addresses.get(1);
		// The picked regions are stored as ids: 广东 as "4", 深圳 as "55" and 南山区 as "505".
		assertEquals(Arrays.asList("4", "55", "505", "王五", "44030519900101123X"),
				Arrays.asList(a.province, a.city, a.district, a.consignee, a.identification));
		for (String picture : new String[] { a.identification_front_picture, a.identification_back_picture }) {
			// Each picture is a URL under the server's uploads path ending in .jpg. Its last path
			// segment keys the uploaded bytes in the store.
			assertTrue(picture, picture.startsWith(server.baseUrl() + "uploads/") && picture.endsWith(".jpg"));
			byte[] data = server.store().uploads.get(picture.substring(picture.lastIndexOf('/') + 1));
			// The first two bytes are read little-endian, so data[0] must be 0xff and data[1]
			// 0xd8.
			assertEquals(0xd8ff, (data[1] & 0xff) << 8 | data[0] & 0xff);
		}
	}

	@Test
	public void editAddressFromItsRow() {
		NoTitleAct book = openBook();
		final ListView list = (ListView) book.findViewById(R.id.mAbPullListView);
		waitForRows(list, 1);
		item(list, 0).mLinearLayout_content.performClick();
		final NoTitleAct form = next(book);
		// The form fills the three region names as separate responses arrive, so all three are
		// awaited together.
		waitFor(() -> "朝阳区".equals(text(form, R.id.mEditText_area)) && "北京市".equals(text(form, R.id.mEditText_city))
				&& "北京".equals(text(form, R.id.mEditText_provice)));
		assertEquals("张三,110101199001011234", text(form, R.id.mEditText_card));

		// S10 stays: the ID screen shows the stored card, yet its confirm asks for the pictures again.
		click(form, R.id.mEditText_card);
		NoTitleAct card = next(form);
		// The card screen shows only the stored number.
		assertEquals("110101199001011234", text(card, R.id.mEditText_card));
		confirm(card);
		assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());
		card.finish();

		assertEquals("[东城区, 朝阳区]", pick(form, R.id.mEditText_area, "东城区"));
		type(form, R.id.mEditText_jiedao, "长安街1号");
		click(form, R.id.mButton_save);
		waitForToast("操作成功");
		assertTrue(form.isFinishing());
		Store.Address a = server.store().addresses.get(0);
		assertEquals("长安街1号", a.address);
		// Picking 东城区 stores district id "500".
		assertEquals("500", a.district);
		waitFor(() -> rows(list) == 1 && "地址：长安街1号".equals(item(list, 0).mTextView_address.getText().toString()));
	}

	private NoTitleAct openBook() {
		loginDemo();
		return open(FrgDizhiguanli.class);
	}

	private static Dizhiguanli item(ListView list, int i) {
		return (Dizhiguanli) row(list, i);
	}

	private static void confirm(NoTitleAct card) {
		withText(card.getWindow().getDecorView(), "确认").performClick();
		idle();
	}

	/** Taps a photo tile and answers its picker with a small real picture from the camera or the gallery. */
	private static void photo(NoTitleAct act, int tile, boolean camera) throws IOException {
		act.findViewById(tile).performClick();
		idle();
		answerPhoto(act, camera);
	}

}
