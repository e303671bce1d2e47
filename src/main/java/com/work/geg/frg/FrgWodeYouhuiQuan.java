/*
 * Lists the user's coupons once, with pull-to-refresh and load-more both switched off. The "from"
 * intent extra decides the mode. When it is present, the adapter is built in its selectable mode,
 * and a message with what 2 forwards the chosen coupon as message 1 to the handler registered
 * under that name, then closes this screen. Messages 0 and 1 add coupons to, or remove them from,
 * a local list.
 */
package com.work.geg.frg;

import android.os.Bundle;

import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.mdx.framework.Frame;
import com.work.geg.F;
import com.work.geg.ada.AdaYouhuiquan;
import com.work.geg.model.ModelYouHuiQuanList;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgWodeYouhuiQuan extends FraBase {

	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;
	public AdaYouhuiquan mAdaYouhuiquan;
	
	/**
	 * Handler key of the screen that opened this one. It is null when the extra is absent, which
	 * also selects the non-selectable adapter.
	 */
	private String from = "";

	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		from = getActivity().getIntent().getStringExtra("from");
		setContentView(R.layout.frg_wode_youhui_quan);
		initView();
		setOnClick();
		loaddata();
	}

	private List<ModelYouHuiQuanList.ModelContent> data = new ArrayList<ModelYouHuiQuanList.ModelContent>();
	
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			data.add((ModelYouHuiQuanList.ModelContent) obj);
			break;
		case 1:
			data.remove(obj);
			break;
		case 2:
			// Requires from to be a key in Frame.HANDLES with at least one handler. The coupon is
			// sent before finish closes the screen.
			Frame.HANDLES.get(from).get(0).sent(1, obj);
			finish();
			break;

		default:
			break;
		}
	}
	
	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}

	public void loaddata() {
		mHeadlayout.setTitle("我的优惠券");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
		
		mAbPullListView.setPullLoadEnable(false);
		mAbPullListView.setPullRefreshEnable(false);
		
		dataLoad(0);
	}

	/**
	 * 设置点击
	 */

	public void setOnClick() {

	}

	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.USER, new String[] { "act", "user_id" }, new String[] {
					"coupon_list", F.getUid(getContext()) }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelYouHuiQuanList mModelYouHuiQuanList=new Gson().fromJson(content, ModelYouHuiQuanList.class);
					if (from != null) {
						// A new adapter is built over getCoupon_list for each response, instead of
						// filling a shared one.
						mAbPullListView.setAdapter(new AdaYouhuiquan(getContext(), mModelYouHuiQuanList.getCoupon_list(), true));
					}else {
						mAbPullListView.setAdapter(new AdaYouhuiquan(getContext(), mModelYouHuiQuanList.getCoupon_list(), false));
					}
				}
			});
			break;

		default:
			break;
		}
	}
}
