/*
 * Shows the signed-in user's orders as a paged pull list, and sends confirm and cancel requests
 * for single orders. create finds the views, installs the refresh and load-more listener, then
 * loads page 1 through dataLoad(0), which appends each page to the adapter. disposeMsg handles two
 * message ids: 0 stores a TiXingListener and sends "order_ok" for its id, and 1 stores an order id
 * taken from a ModelShouCangData and sends "order_cancel". page and pageSize are shared by every
 * list request, and both refresh and a successful cancel reset page to 1 before reloading.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.util.Log;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaDingdanGuanli;
import com.work.geg.model.ModelDingDanGuanLiList;
import com.work.geg.model.ModelShouCangData;
import com.work.geg.view.Headlayout;
import com.work.geg.view.TiXingListener;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgDingdanGuanli extends FraBase {
	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;
	private AdaDingdanGuanli mAdaDingdanGuanli;
	/**
	 * 分页
	 */
	private int page = 1, pageSize = 10;
	/**
	 * Passed to the adapter in loaddata; every reset path clears this list and the adapter
	 * together before reloading.
	 */
	private List<ModelDingDanGuanLiList.ModelContent> datas = new ArrayList<ModelDingDanGuanLiList.ModelContent>();
	/**
	 * Written only by message 1 and read only by dataLoad(2), so a cancel always uses the id from
	 * the latest message 1.
	 */
	private String order_id;
	/**
	 * Written by message 0; dataLoad(1) reads its id and calls goData on success, so type 1 must
	 * only run after message 0 has set it.
	 */
	private   TiXingListener mTiXingListener;
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_dingdan_guanli);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		
			mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		 
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}

	@Override
	public void disposeMsg(int msgId, Object obj) {
		switch (msgId) {
		case 0:
			 mTiXingListener=(TiXingListener) obj;
			 
			// obj must be a TiXingListener, or the cast above throws before any request is sent.
			dataLoad(1);
			break;
		case 1:
		ModelShouCangData  mModelShouCangData =(ModelShouCangData) obj;
		order_id=mModelShouCangData.getId();
		Log.v("rec_id", order_id);
			// Cancels the order whose id was just stored, and expects obj to be a
			// ModelShouCangData.
			dataLoad(2);
			break;
		default:
			break;
		}
	}

	public void loaddata() {
		mHeadlayout.setTitle("订单管理");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
	 
		mAdaDingdanGuanli = new AdaDingdanGuanli(getContext(), datas);
		mAbPullListView.setAdapter(mAdaDingdanGuanli);
		dataLoad(0);
	}

	/**
	 * Type 0 fetches the next list page, type 1 confirms the order from mTiXingListener, and type
	 * 2 cancels order_id; any other type does nothing after the base call.
	 */
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.FLOW,
					new String[] { "act", "user_id", "page", "size" },
					new String[] { "order_list", F.getUid(getContext()),
							page + "", pageSize + "" },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							Log.v("content", content);
							ModelDingDanGuanLiList mModelDingDanGuanLiList = new Gson()
									.fromJson(content,
											ModelDingDanGuanLiList.class);
							mAdaDingdanGuanli.AddAll(mModelDingDanGuanLiList.getInfo());
							// page advances only in the success callback, so if a request fails,
							// the next load-more asks for the same page again.
							page++;
							mAbPullListView.stopLoadMore();
							mAbPullListView.stopRefresh();
							// A short page is treated as the last one: with pageSize 10, a reply
							// of 7 items turns load-more off. A reply of exactly 10 leaves it on,
							// and the next request may return 0 items, which then turns it off.
							if (mModelDingDanGuanLiList.getInfo().size() < pageSize)
								mAbPullListView.setPullLoadEnable(false);
						}
					});
			break;
		case 1:
			loadData(F.TYPE, F.FLOW,new String[] { "act", "user_id", "order_id" }, new String[] { "order_ok", F.getUid(getContext()), mTiXingListener.getId() }, new HttpResponseListener() {

			@Override
			public void onSuccess(int statusCode, String content) {
				  try {
					JSONObject mJSONObject =new JSONObject(content);
					// A reply without "result" is ignored. Codes -1, 0 and 1 each show a toast,
					// and any other code shows nothing.
					if (mJSONObject.has("result")) {
						int result =mJSONObject.getInt("result");
						switch (result) {
						case -1:
							F.showToast(getContext(), "用户未登录");
							
							break;
						case 0:
							F.showToast(getContext(), "不存在该订单");
							
							break;
						case 1:
							F.showToast(getContext(), "操作成功");
						 // Only a successful confirm calls back into the stored listener.
						 mTiXingListener.goData();
							break;

						default:
							break;
						}
					}
				} catch (JSONException e) {
					 
					e.printStackTrace();
				}
				
			}
		});
			
			break;
		case 2: 
			loadData(F.TYPE, F.FLOW,new String[] { "act", "order_id" }, new String[] {"order_cancel",order_id}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
				 
					try {
						JSONObject mJSONObject =new JSONObject(content);
						if(mJSONObject.has("result")){
							int result =mJSONObject.getInt("result");
							// Only result 1 has an effect; any other code leaves the list
							// unchanged and shows no message.
							if(result==1){
								F.showToast(getContext(), "订单删除成功");
								// The list is rebuilt from page 1 so the cancelled order is no
								// longer shown; load-more is turned back on because the old last
								// page may have turned it off.
								datas.clear();
								mAdaDingdanGuanli.clear();
								page = 1;
								mAbPullListView.setPullLoadEnable(true);
								dataLoad(0);
							}
						}
					} catch (JSONException e) {
						 
						e.printStackTrace();
					}
				}
			});
			break;
		default:
			break;
		}
	}

	public void setOnClick() {
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			// Pull-to-refresh uses the same reset as a successful cancel: clear both lists, go
			// back to page 1, turn load-more on, and fetch.
			public void onRefresh() {
				datas.clear();
				mAdaDingdanGuanli.clear();
				page = 1;
				mAbPullListView.setPullLoadEnable(true);
				dataLoad(0);
			}

			public void onLoadMore() {
				// Requests whichever page the last success advanced page to.
				dataLoad(0);
			}
		});
	}

}
