/*
 * Lists the user's favorites page by page in a pull-to-refresh list and deletes single entries on
 * request. create builds the views, wires the pull listener and then calls loaddata, which sets
 * the header and adapter and sends the first collect_list request. Each pull-up asks for the next
 * page using the same page counter. A message with what 0 stores a row position and a record id in
 * fields, then dataLoad(1) sends collect_delete with that id and, on success, removes the row at
 * that position.
 */
package com.work.geg.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaWodeShouCang;
import com.work.geg.model.ModelShouCangData;
import com.work.geg.model.ModelShouCangList;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgWodeShoucang extends FraBase {

	private AdaWodeShouCang mAdaWodeShouCang;
	/**
	 * Page to ask for next. It starts at 1 and grows by one after each successful list response.
	 */
	private int page = 1;
	private int pageSize = 10;
	
	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;
	private List<ModelShouCangList.ModelContent> datas = new ArrayList<ModelShouCangList.ModelContent>();
	/**
	 * Set by disposeMsg just before dataLoad(1) reads it, so the delete request carries the id
	 * from the latest message.
	 */
	private String rec_id = "";

	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_wode_shoucang);
		initView();
		setOnClick();
		loaddata();
	}
	/**
	 * Read only when the delete response arrives, to choose the row to remove.
	 */
	private int position;
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			ModelShouCangData mModelShouCangData = (ModelShouCangData)obj;
			position = mModelShouCangData.getPosition();
			rec_id = mModelShouCangData.getId();
			dataLoad(1);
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
		mHeadlayout.setTitle("我的收藏");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
		
		mAdaWodeShouCang = new AdaWodeShouCang(getContext(), datas);
		mAbPullListView.setAdapter(mAdaWodeShouCang);
		
		dataLoad(0);
	}

	public void dataLoad(final int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.USER, new String[] { "act", "user_id", "page","size" },
					new String[] { "collect_list", F.getUid(getContext()),page+"",pageSize+"" },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelShouCangList mModelShouCangList=new Gson().fromJson(content, ModelShouCangList.class);
							mAdaWodeShouCang.AddAll(mModelShouCangList.getInfo());
							page++;
							mAbPullListView.stopLoadMore();
							mAbPullListView.stopRefresh();
							// A short page ends the list. With pageSize 10, a response of 10 rows
							// keeps load-more on and moves page from 1 to 2, while 7 rows turns it
							// off.
							if (mModelShouCangList.getInfo().size() < pageSize) {
								mAbPullListView.setPullLoadEnable(false);
							}
						}
					});
			break;
		case 1:
			loadData(F.TYPE, F.USER, new String[] { "act", "user_id", "rec_id" },
					new String[] { "collect_delete", F.getUid(getContext()), rec_id },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject=new JSONObject(content);
								if (mJSONObject.has("result")) {
									// Only result 1 changes the list. Results -1 and 0 show a
									// message and leave the row in place, and a body without
									// result, or one that fails to parse, changes nothing on
									// screen.
									switch (mJSONObject.getInt("result")) {
									case -1:
										F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
										break;
									case 0:
										F.showToast(getContext(), "不存在此收藏");
										break;
									case 1:
										F.showToast(getContext(), "删除成功");
										mAdaWodeShouCang.remove(position);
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
			
		default:
			break;
		}
	}
	
	/**
	 * 刷新
	 */
	void reLoad() {
		// Clears both the adapter and datas and sets page back to 1, so the next response starts
		// the list over instead of being appended.
		mAdaWodeShouCang.clear();
		page = 1;
		datas.clear();
		dataLoad(0);
		// Load-more is turned back on because an earlier short page may have switched it off.
		mAbPullListView.setPullLoadEnable(true);
	}
	
	/**
	 * 设置点击
	 */
	public void setOnClick() {
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				reLoad();
			}

			@Override
			public void onLoadMore() {
				dataLoad(0);
			}
		});
	}
}
