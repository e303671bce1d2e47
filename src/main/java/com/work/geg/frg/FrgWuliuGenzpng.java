/*
 * Shows the delivery-tracking entries for one order in a list that loads ten entries per request
 * from the F.FLOW endpoint. create reads order_id and rec_id from the hosting activity's intent,
 * then calls initView, setOnClick and loaddata in that order, because the listener and loaddata
 * use the views that initView looks up. Each successful response fills the top text view, appends
 * the entries to the adapter and advances page, which the next request sends.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaWuliuGenzong;
import com.work.geg.model.ModelWuLiu;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgWuliuGenzpng extends FraBase {

	public Headlayout mHeadlayout;

	/**
	 * Page numbers start at 1 and go up by one after each successful response, so the second
	 * request asks for page 2.
	 */
	private int page = 1;
	/**
	 * Sent as the request size and also used as the full-page threshold that decides whether more
	 * pages may exist.
	 */
	private int pageSize = 10;
	public AbPullListView mAbPullListView;

	/**
	 * Handed to the adapter in loaddata; onRefresh clears both this list and the adapter.
	 */
	private List<ModelWuLiu.ModelContent> datas = new ArrayList<>();

	private AdaWuliuGenzong mAdaWuliuGenzong;
	private String order_id="";
	private String rec_id="";
	public TextView mTextView_top;
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_wuliu_genzpng);

        // getStringExtra returns null when the extra is absent, which replaces the empty default.
        order_id=getActivity().getIntent().getStringExtra("order_id");
        rec_id=getActivity().getIntent().getStringExtra("rec_id");

		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mTextView_top = (TextView) findViewById(R.id.mTextView_top);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);



	}

	public void loaddata() {
		mHeadlayout.setTitle("物流跟踪");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);

		// Pull-to-refresh is switched off, which leaves load-more as the way to fetch further
		// pages.
		mAbPullListView.setPullRefreshEnable(false);
		mAdaWuliuGenzong = new AdaWuliuGenzong(getContext(), datas);
		mAbPullListView.setAdapter(mAdaWuliuGenzong);

		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Keys and values are parallel arrays matched by position, so "page" pairs with page +
			// "" and "size" with pageSize + "".
			loadData(F.TYPE, F.FLOW, new String[] { "act", "user_id",
					"order_id","rec_id", "page", "size" }, new String[] {
					"order_delivery", F.getUid(getContext()), order_id,rec_id, page + "",
					pageSize + "" }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					ModelWuLiu mModelWuLiu = new Gson().fromJson(content,
							ModelWuLiu.class);
					
					mTextView_top.setText("订单号："+mModelWuLiu.getOrder_sn()+"                    "+mModelWuLiu.getFormat_total_hand_price()+mModelWuLiu.getTotal_hand_price());
					mAdaWuliuGenzong.AddAll(mModelWuLiu.getInfo());
					// page only advances here, so a request that never reaches onSuccess leaves it
					// unchanged and the next load asks for the same page again.
					page++;
					// Both indicators are stopped because this handler serves both the load-more
					// and the refresh paths.
					mAbPullListView.stopLoadMore();
					mAbPullListView.stopRefresh();
					// a short page means there is nothing more to load
					if (mModelWuLiu.getInfo().size() < pageSize) {
						mAbPullListView.setPullLoadEnable(false);
					}

				}
			});
			break;
		}
	}

	

	@Override
	public void setOnClick() {
		

		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				datas.clear();
				mAdaWuliuGenzong.clear();
				// Resetting to 1 makes a refresh start again from the first page.
				page = 1;
				dataLoad(0);
			}

			@Override
			public void onLoadMore() {
				dataLoad(0);
			}
		});
		
	}

}
