package com.work.geg.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.mdx.framework.activity.NoTitleAct;
import com.work.geg.AppTest;
import com.work.geg.server.Store;
import com.works.geg.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;


/** The wish list ("我想买") from the personal centre: its rows, a wish's detail, and adding a wish with a photo. */
public class WishTest extends AppTest {

	private NoTitleAct wishList() {
		loginDemo();
		NoTitleAct centre = open(FrgGerenzhongxin.class);
		click(centre, R.id.mTextView_woyaomai);
		return next(centre);
	}

	@Test
	public void wishListRowOpensDetailWithItsDate() {
		Store.Wish w = new Store.Wish();
		w.wish_id = 77;
		w.user_id = 1;
		w.wish_name = "保温杯";
		w.wish_pro = "要白色的";
		w.wish_url = "";
		w.wish_picture = "";
		w.add_time = 1700000000L;
		server.store().wishes.add(w);
		String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date(1700000000000L));

		NoTitleAct list = wishList();
		ListView listView = (ListView) list.findViewById(R.id.mAbPullListView);
		waitForRows(listView, 1);
		assertEquals(1, rows(listView));
		View row = row(listView, 0);
		assertTrue(texts(row).contains("保温杯\n"));
		assertTrue(texts(row).contains(date));

		row.performClick();
		NoTitleAct detail = next(list);
		assertEquals("保温杯", text(detail, R.id.mTextView_name));
		assertEquals("demo", text(detail, R.id.mTextView_user));
		assertEquals(date, text(detail, R.id.mTextView_time));
		assertEquals("要白色的", text(detail, R.id.mTextView_remark));
	}

	@Test
	public void addWishWithGalleryPhoto() throws Exception {
		NoTitleAct list = wishList();
		withText(list.getWindow().getDecorView(), "添加").performClick();
		final NoTitleAct form = next(list);
		click(form, R.id.mButton_sub);
		waitForToast("请上传照片");

		final FrgWoyaomai woyaomai = (FrgWoyaomai) screen(form);
		woyaomai.mModelAdd.performClick();
		answerPhoto(form, false);
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !woyaomai.img_url.equals("");
			}
		});
		assertTrue(server.store().uploads.containsKey(woyaomai.img_url.substring(woyaomai.img_url.lastIndexOf('/') + 1)));

		// another photo still on its way can't be submitted with the earlier one's address
		final String earlier = woyaomai.img_url;
		ShadowToast.reset();
		synchronized (server.store()) {
			woyaomai.mModelAdd.performClick();
			answerPhoto(form, false);
			form.findViewById(R.id.mButton_sub).performClick();
			assertEquals("请上传照片", ShadowToast.getTextOfLatestToast());
		}
		waitFor(() -> !woyaomai.img_url.equals("") && !woyaomai.img_url.equals(earlier));

		click(form, R.id.mButton_sub);
		waitForToast("请输入宝贝名字");
		type(form, R.id.mEditText_name, "面霜");
		click(form, R.id.mButton_sub);
		waitForToast("请输入宝贝描述");
		type(form, R.id.mEditText_url, "http://example.com/cream");
		type(form, R.id.mEditText_remark, "50ml");
		click(form, R.id.mButton_sub);
		waitForToast("添加成功");
		assertTrue(form.isFinishing());
		Store.Wish w = server.store().wishes.get(0);
		assertEquals(1, w.user_id);
		assertEquals("面霜", w.wish_name);
		assertEquals("http://example.com/cream", w.wish_url);
		assertEquals("50ml", w.wish_pro);
		assertEquals(woyaomai.img_url, w.wish_picture);

		ListView listView = (ListView) list.findViewById(R.id.mAbPullListView);
		waitForRows(listView, 1);
		assertTrue(texts(row(listView, 0)).contains("面霜\n"));
	}
}
