/*
 * Shows one product: a header view with the product summary above a list that switches between
 * detail, parameter and paged comment views. The goods_id from the launching intent goes with
 * every request. Messages through disposeMsg drive tab switches, collect toggles and cart adds,
 * and dataLoad indices 0 to 4 fetch detail, toggle collect, add to cart, page comments and post a
 * comment. Comment paging shares page, pageSize, datas and mAdaPinglun with reLoad, which must run
 * before any comment page, since case 3 appends through that adapter.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbDateUtil;
import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.mdx.framework.Frame;
import com.work.geg.F;
import com.work.geg.ada.AdaPinglun;
import com.work.geg.ada.AdaProductCanshu;
import com.work.geg.ada.AdaProductDetail;
import com.work.geg.item.ProductDetailTop;
import com.work.geg.model.ModelPingLunList;
import com.work.geg.model.ModelProductDetail;
import com.work.geg.model.ModelSubCard;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgProductDetail extends FraBase {
	public Headlayout mHeadlayout;
	/**
	 * Comment input bar; it is shown only while the comment tab is active.
	 */
	private LinearLayout mLinearLayout_bottom; 
	private TextView mTextView_pinglun;
	private EditText mEditText;
	public AbPullListView mAbPullListView;
	private View view_Head; 
	private ModelSubCard mModelSubCard;
	private String goods_id = "";
	private List<ModelProductDetail> data = new ArrayList<ModelProductDetail>();
	private int page = 1;
	private int pageSize = 10;
	/**
	 * Backing rows for the comment adapter; reLoad empties it.
	 */
	private List<com.work.geg.model.ModelPingLunList.ModelContent> datas = new ArrayList<com.work.geg.model.ModelPingLunList.ModelContent>();
	private AdaPinglun mAdaPinglun;
 
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_product_detail);
		goods_id = getActivity().getIntent().getStringExtra("goods_id");
		initView();
		setOnClick();
		loaddata();
	}

	/**
	 * Starts comments from page 1 with a new adapter over the cleared list, with paging on. It runs
	 * when the comment tab is chosen and after a comment is posted.
	 */
	public void reLoad(){
		page = 1;
		datas.clear();
		// A fresh adapter replaces whatever the detail or parameter tab had set on the shared
		// list.
		mAdaPinglun = new AdaPinglun(getContext(), datas);
		mAbPullListView.setAdapter(mAdaPinglun);
		mAbPullListView.setPullLoadEnable(true);
		dataLoad(3);
	}
	
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			// obj is the chosen tab index as text: 0 detail, 1 parameters, 2 comments; the first
			// two turn paging off and hide the input bar.
			if(Integer.valueOf(obj.toString())==0){
				mAbPullListView.setAdapter(new AdaProductDetail(getContext(),data));
				mAbPullListView.setPullLoadEnable(false);
				mAbPullListView.stopRefresh();
				mLinearLayout_bottom.setVisibility(View.GONE);
			}else if(Integer.valueOf(obj.toString())==1){
				mAbPullListView.setAdapter(new AdaProductCanshu(getContext(),data));
				mAbPullListView.setPullLoadEnable(false);
				mAbPullListView.setSelection(2);
				mAbPullListView.stopRefresh();
				mLinearLayout_bottom.setVisibility(View.GONE);
			}else if(Integer.valueOf(obj.toString())==2){
				reLoad();
				mLinearLayout_bottom.setVisibility(View.VISIBLE);
			}
			break;
		case 1:
			// Messages 1 and 2 send the same collect request; the server's result code tells
			// whether the item was added or removed.
			dataLoad(1);
			break;
		case 2:
			dataLoad(1);
			break;
		case 3:
			// The selected product and quantity must be stored before dataLoad(2), which reads
			// them from mModelSubCard.
			mModelSubCard = (ModelSubCard) obj;
			((ProductDetailTop) view_Head.getTag()).dismiss();
			dataLoad(2);
			break;
		}
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mLinearLayout_bottom = (LinearLayout) findViewById(R.id.mLinearLayout_bottom);
		mTextView_pinglun = (TextView) findViewById(R.id.mTextView_pinglun);
		mEditText = (EditText) findViewById(R.id.mEditText);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
		view_Head = ProductDetailTop.getView(getContext(), null);
	}

	public void loaddata() {
		mHeadlayout.setTitle("产品详情");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
		mAbPullListView.addHeaderView(view_Head);
		// Paging stays off until the comment tab runs reLoad.
		mAbPullListView.setPullLoadEnable(false);
		//获取产品详情
		dataLoad(0);
	}

	@Override
	public void dataLoad(int which) {
		super.dataLoad(which);
		switch (which) {
		case 0:
			loadData(F.TYPE, F.GOODS, new String[] { "act", "goods_id","user_id" },new String[] { "goods_detail", goods_id,F.getUid(getContext()) },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							// Each reply is appended to data, and the detail adapter is rebuilt
							// over the whole list.
							ModelProductDetail mModelProductDetail = new Gson().fromJson(content,ModelProductDetail.class);
							((ProductDetailTop) view_Head.getTag()).set(mModelProductDetail);
							data.add(mModelProductDetail);
							if (data != null) {
								mAbPullListView.setAdapter(new AdaProductDetail(getContext(),data));
							}
						}
					});
			break;
		case 1:
			loadData(F.TYPE, F.USER, new String[] { "act", "goods_id","user_id" },new String[] { "collect_add", goods_id,F.getUid(getContext()) },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if(mJSONObject.has("result")){
									// Result 1 marks the header as collected and 2 as not
									// collected; 0 and -1 only show a toast, and any other code,
									// or a reply without "result", does nothing.
									switch (mJSONObject.getInt("result")) {
									case 1:
										F.showToast(getContext(), "添加收藏成功");
										((ProductDetailTop) view_Head.getTag()).setShouCang();
										break;
									case 0:
										F.showToast(getContext(), "不存在此商品");
										break;
									case -1:
										F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
										break;
									case 2:
										F.showToast(getContext(), "删除收藏成功");
										((ProductDetailTop) view_Head.getTag()).setFeiShouCang();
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
			// This relies on mModelSubCard set by message 3; its product_id and goods_num go with
			// the user and goods ids.
			loadData(F.TYPE, F.FLOW, new String[] { "act", "user_id", "goods_id","product_id","goods_num" }, 
					new String[] { "cart_add", F.getUid(getContext()), goods_id ,mModelSubCard.getProduct_id(),mModelSubCard.getGoods_num() }, 
					new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if(mJSONObject.has("result")){
									switch (mJSONObject.getInt("result")) {
									case 0:
										F.showToast(getContext(), "貌似是系统出错，测试时没遇到过");
										break;
									case 1:
										F.showToast(getContext(), "添加成功");
										// On success the screen closes, and if a handler is
										// registered under "FrgCard", the first one receives
										// message 0.
										finish();
										if(Frame.HANDLES.get("FrgCard").size()>0){
											Frame.HANDLES.get("FrgCard").get(0).sent(0, null);
										}
										break;
									case -1:
										F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
										break;
									case -2:
										F.showToast(getContext(), "系统中不存在对应商品/货品（有属性商品必须选择属性方可提交）");
										break;
									case -3:
										F.showToast(getContext(), "购物车中商品超出库存");
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
			break;
		case 3:
			// Comment paging works as on the home list: page 1 with size 10 sends "1" and "10",
			// and a reply under 10 items switches load-more off.
			loadData(F.TYPE, F.COMMENT, new String[] { "act", "user_id", "good_id", "page", "size" },
					new String[] { "cmt_list", F.getUid(getContext()),goods_id, page + "", pageSize + "" },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							ModelPingLunList mModelPingLunList = new Gson().fromJson(content,ModelPingLunList.class);
							mAdaPinglun.AddAll(mModelPingLunList.getInfo());
							page++;
							mAbPullListView.stopLoadMore();
							mAbPullListView.stopRefresh();
							if (mModelPingLunList.getInfo().size() < pageSize) {
								mAbPullListView.setPullLoadEnable(false);
							}
						}
					});
			break;
		case 4:
			loadData(F.TYPE, F.COMMENT, 
					new String[] { "act", "goods_id","user_name","user_id","content","add_time" },
					new String[] { "cmt_add", goods_id ,F.getUserInfo(getContext()).getInfo().getUser_name(),F.getUid(getContext()),mEditText.getText().toString().trim(),AbDateUtil.getCurrentDate("yyyy-MM-dd HH:mm:ss") }, 
					new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if(mJSONObject.has("result")){
									switch (mJSONObject.getInt("result")) {
									case 1:
										F.showToast(getContext(), "添加评论成功");
										// After a successful post the input is cleared and
										// comments restart from page 1, so the list is rebuilt
										// from the server.
										mEditText.setText("");
										reLoad();
										break;
									case -2:
										F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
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
				((ProductDetailTop) view_Head.getTag()).checked();
			}

			@Override
			public void onLoadMore() {
				dataLoad(3);
			}
		});
		
		mTextView_pinglun.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Input that is empty or only whitespace is refused with a toast before any
				// request is sent.
				if(mEditText.getText().toString().trim().equals("")){
					F.showToast(getContext(), "请输入内容");
				}else{
					dataLoad(4);
				}
			}
		});
	}

}
