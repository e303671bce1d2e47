/*
 * Shows the user's delivery addresses as a paged pull list, where the user can set the default
 * address, delete an address, or open FrgAddAddress from the header's right button. dataLoad
 * handles three request types: 0 lists a page with "address_list", 1 sends "address_set", and 2
 * sends "address_delete". Types 1 and 2 both read the shared address_id field. disposeMsg turns
 * message ids into actions: 0 sets the default address for obj.toString(), 1 reloads, 2 deletes
 * the address in a ModelShouCangData, and 3 closes the screen. reLoad and a successful delete both
 * reset paging to page 1 before fetching again.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.F;
import com.work.geg.ada.AdaDizhiguanli;
import com.work.geg.model.ModelAddressGuanli;
import com.work.geg.model.ModelShouCangData;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgDizhiguanli extends FraBase {
	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;
	private AdaDizhiguanli mAdaDizhiguanli;
	/**
	 * 分页
	 */
	private int page = 1, pageSize = 10,position;
	private List<ModelAddressGuanli.ModelContent> datas = new ArrayList<ModelAddressGuanli.ModelContent>();
	/**
	 * While true, each list reply also passes its default address id to the adapter.
	 */
	private boolean isFirst = true;
	/**
	 * Shared by the set-default and delete requests; messages 0 and 2 write it just before calling
	 * dataLoad, so each request uses the id from its own message.
	 */
	private String address_id ="";
	
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_dizhiguanli);
		initView();
		setOnClick();
		loaddata();
	}

	@Override
	public void disposeMsg(int msgId, Object obj) {
		switch (msgId) {
		case 0:
			// Works with any non-null obj, because only its string form is used as the address id.
			address_id=obj.toString();	
			dataLoad(1);
			break;
		case 1:
			reLoad();
			break;
		case 2:
		  ModelShouCangData  mModelShouCangData = (ModelShouCangData) obj;
		  address_id=mModelShouCangData.getId();
		  // obj must be a ModelShouCangData, or the cast above throws before the delete request.
		  position =mModelShouCangData.getPosition();
			  dataLoad(2);
			break;
		case 3:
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
		mHeadlayout.setTitle("地址管理");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		
		mHeadlayout.setRText("新增");
		// The right header button opens FrgAddAddress hosted in NoTitleAct; this screen lists any
		// new address once a reload runs, for example through message 1.
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				 Helper.startActivity(getContext(), FrgAddAddress.class, NoTitleAct.class);
			}
		});
		
		// Created before dataLoad(0) so the first reply has an adapter to append to.
		mAdaDizhiguanli = new AdaDizhiguanli(getContext(), datas);
		mAbPullListView.setAdapter(mAdaDizhiguanli);
		dataLoad(0);
	}
	public void setOnClick() {
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			public void onRefresh() {
				reLoad();
			}

			public void onLoadMore() {
				dataLoad(0);
			}
		});

	}

	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.USER,
					new String[] { "act", "user_id", "page", "size" },
					new String[] { "address_list", F.getUid(getContext()),
							page + "", pageSize + "" },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelAddressGuanli mModelAddressGuanli = new Gson()
									.fromJson(content, ModelAddressGuanli.class);
							// This if guards only the next statement; AddAll below runs on every
							// reply, whatever isFirst is.
							if (isFirst)
								mAdaDizhiguanli.setDefaultAddress(mModelAddressGuanli.getDefault_address());
								mAdaDizhiguanli.AddAll(mModelAddressGuanli
									.getInfo());
							// Advanced only on success, so load-more after a failed request asks
							// for the same page again.
							page++;
							mAbPullListView.stopLoadMore();
							mAbPullListView.stopRefresh();
							// With pageSize 10, a reply of 4 addresses turns load-more off; a full
							// page of 10 leaves it on for one more request.
							if (mModelAddressGuanli.getInfo().size() < pageSize)
								mAbPullListView.setPullLoadEnable(false);
						}
					});
			break;
		case 1: //设置默认地址
			loadData(F.TYPE, F.USER,new String[] { "act", "user_id", "address_id" },
					new String[] { "address_set", F.getUid(getContext()),
							address_id  }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject =new JSONObject(content);
						if(mJSONObject.has("result")){
							int result = mJSONObject.getInt("result");
							// Codes -1, 0 and 1 each show a toast, other codes do nothing, and a
							// reply without "result" is ignored.
							switch (result) {
							case -1:
								F.showToast(getContext(),"您好！你还未登录，不能执行此操作，请去个人中心去登录");
								break;
							case 0:
								F.showToast(getContext(),"该用户不存在此收货地址");
								break;
							case 1:
								F.showToast(getContext(),"设置成功");
								// Only the adapter's default marker changes; the list is not
								// fetched again.
								mAdaDizhiguanli.setDefaultAddress(address_id);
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
		case 2://删除地址
			loadData(F.TYPE, F.USER,new String[] { "act", "user_id", "address_id" },
					new String[] { "address_delete", F.getUid(getContext()),
							address_id  }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject =new JSONObject(content);
						if(mJSONObject.has("result")){
							int result = mJSONObject.getInt("result");
							switch (result) {
							case -1:
								F.showToast(getContext(),"您好！你还未登录，不能执行此操作，请去个人中心去登录");
								break;
							case 0:
								F.showToast(getContext(),"该用户不存在此收货地址");
								break;
							case 1:
								F.showToast(getContext(),"删除成功");
								// After a delete, the list is rebuilt from page 1 so the removed
								// address disappears, and load-more is turned back on in case an
								// earlier short page turned it off.
								mAdaDizhiguanli.clear();
								page = 1;
								datas.clear();
								mAbPullListView.setPullLoadEnable(true);
								dataLoad(0);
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
	 * Turns load-more back on after issuing the request; the reply's own short-page check may then
	 * turn it off again.
	 */
	void reLoad(){
		mAdaDizhiguanli.clear();
		page = 1;
		datas.clear();
		dataLoad(0);
		mAbPullListView.setPullLoadEnable(true);
	}

}
