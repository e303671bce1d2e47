/*
 * Shows the signed-in user's shopping cart in a pull-to-refresh list and keeps its selection and
 * price totals in step with the server. Each request goes through dataLoad with a numeric id: 0
 * fetches a page of the cart, 1 deletes one entry, 2 sends a new quantity and 3 asks for the
 * totals of the selected entries. disposeMsg turns incoming messages into those requests. The
 * select-all box and the per-row selection flags both feed one shared comma-joined rec_ids string.
 * That string is sent with request 3, and the mButton_jieusan click passes it on together with the
 * last totals model.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.F;
import com.work.geg.ada.AdaCard;
import com.work.geg.item.Card;
import com.work.geg.item.CardBottom;
import com.work.geg.model.ModelAllCart;
import com.work.geg.model.ModelCardList;
import com.work.geg.model.ModelHeDuiCardPrice;
import com.work.geg.model.ModelShouCangData;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgCard extends FraBase implements CompoundButton.OnCheckedChangeListener{

	public AbPullListView	mAbPullListView;

	/**
	 * Created in loaddata, so create must run loaddata before any message, list callback or
	 * select-all toggle reads it.
	 */
	private AdaCard			mAdaCard;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_card);
		initView();
		setOnClick();
		loaddata();
	}

	/**
	 * Next page number to request; reLoad resets it to 1 and each successful list fetch advances
	 * it.
	 */
	private int							page		= 1;
	private int							pageSize	= 100;
	public Headlayout					mHeadlayout;

	public CheckBox						mCheckBox;
	private ImageView					mTextView_xianshi;
	public TextView						mTextView_price_sum;
	public TextView						mButton_jieusan;

	/**
	 * Backing list handed to the adapter; reLoad clears it together with the adapter.
	 */
	private List<ModelCardList.ModelContent>	datas		= new ArrayList<ModelCardList.ModelContent>();
	/**
	 * Id of the entry to delete with request 1, set by message 1 just before that request.
	 */
	private String rec_id="";
	/**
	 * The selected entries' rec_id values joined by commas, such as "5,8"; empty when nothing is
	 * selected, which keeps the mButton_jieusan click from opening the next screen.
	 */
	private String rec_ids="";
	/**
	 * Adapter index of the entry being deleted, read again when the delete response arrives.
	 */
	private int	position;
	/**
	 * item and mCard hold the entry and row view of the last quantity change; request 2 and its
	 * callback read them.
	 */
	private ModelCardList.ModelContent item;
	private Card mCard;
private View mCardBottom;
/**
 * Last totals returned by request 3, passed on with rec_ids by the mButton_jieusan click.
 */
private ModelHeDuiCardPrice mModelHeDuiCardPrice;
	@Override
	public void disposeMsg(int what, Object msg) {
		switch (what) {
			case 0:
				reLoad();
				break;
			case 1:
				ModelShouCangData mModelShouCangData= (ModelShouCangData) msg;
				position=mModelShouCangData.getPosition();
				rec_id=mModelShouCangData.getId();
				dataLoad(1);
				break;
			case 2:
				ModelAllCart mModelAllCart=(ModelAllCart) msg;
				item = mModelAllCart.getmModelContent();
				mCard=mModelAllCart.getmCard();
				dataLoad(2);
				break;
			case 3:
				ModelAllCart mModelAllCart2=(ModelAllCart) msg;
				item = mModelAllCart2.getmModelContent();
				mCard=mModelAllCart2.getmCard();
				// isAll ends true only if every row is selected, while rec_ids collects the
				// selected ids in list order.
				boolean isAll=true;
				rec_ids="";
				for(int i = 0; i < mAdaCard.getCount(); i ++ ){
					if(mAdaCard.get(i).isCheked()){
						rec_ids=rec_ids+mAdaCard.get(i).getRec_id()+",";
					}else{
						isAll=false;
					}
					
				}
				// Drops the trailing comma: with rows "5" and "8" selected the loop gives "5,8,"
				// and this leaves "5,8"; with none selected the string stays empty.
				if(rec_ids.length()>1){
				rec_ids=rec_ids.substring(0, rec_ids.length()-1);
				}
				dataLoad(3);
				if(isAll){
					// The listener is detached while the box is set, so onCheckedChanged does not
					// run and overwrite every row's flag.
					mCheckBox.setOnCheckedChangeListener(null);
					mCheckBox.setChecked(true);
					mCheckBox.setOnCheckedChangeListener(this);
				}else{
					mCheckBox.setOnCheckedChangeListener(null);
					mCheckBox.setChecked(false);
					mCheckBox.setOnCheckedChangeListener(this);
				}
				break;
		}
	}

	/**
	 * Starts the cart over from page 1 and re-enables load-more, which a short page may have
	 * turned off.
	 */
	private void reLoad() {
		page = 1;
		datas.clear();
		mAdaCard.clear();
		clearSelection();
		mAbPullListView.setPullLoadEnable(true);
		dataLoad(0);
	}

	/**
	 * Clears the selection, the totals footer and the select-all box of a cart left empty.
	 */
	private void clearSelection() {
		rec_ids = "";
		mTextView_price_sum.setText("到手价：");
		((CardBottom) mCardBottom.getTag()).Clear();
		// The adapter is already empty here, so if this change fires onCheckedChanged, the
		// callback sees zero items and does nothing.
		mCheckBox.setChecked(false);
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
		mCheckBox = (CheckBox) findViewById(R.id.mCheckBox);
		mTextView_xianshi = (ImageView) findViewById(R.id.mTextView_xianshi);
		mTextView_price_sum = (TextView) findViewById(R.id.mTextView_price_sum);
		mButton_jieusan = (TextView) findViewById(R.id.mButton_jieusan);
		mHeadlayout.setTitle("购物车");
		mHeadlayout.setRText("编辑");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getContext(), FrgDizhiguanli.class, NoTitleAct.class);
			}
		});
		// Footer row for the totals; its tag holds the CardBottom that request 3 fills and
		// clearSelection resets.
		mCardBottom = CardBottom.getView(getContext(), null);
	}

	@SuppressWarnings("unchecked")
	public void loaddata() {

		mAbPullListView.setPullRefreshEnable(true);

		mAbPullListView.addFooterView(mCardBottom);

		mAdaCard = new AdaCard(getContext(), datas);
		mAbPullListView.setAdapter(mAdaCard);
		dataLoad(0);
	}

	@Override
	public void dataLoad(int id) {
		super.dataLoad(id);
		switch (id) {
			case 0:// 购物车列表
				loadData(F.TYPE, F.FLOW, new String[] { "act", "user_id", "page", "size" },
						new String[] { "cart_list", F.getUid(getContext()), page + "", pageSize + "" },
						new HttpResponseListener() {

							@Override
							public void onSuccess(int statusCode, String content) {
								ModelCardList mModelCardList = new Gson().fromJson(content, ModelCardList.class);
								// An empty page shows the empty-state image and a non-empty page
								// hides it again.
								if (mModelCardList.getInfo().size() <= 0) {
									mTextView_xianshi.setVisibility(View.VISIBLE);
								} else {
									mTextView_xianshi.setVisibility(View.GONE);
								}
								mAdaCard.AddAll(mModelCardList.getInfo());
								// With pageSize 100, a reply of 37 entries appends them, moves
								// page from 1 to 2 and turns load-more off, since 37 < 100.
								page++;
								mAbPullListView.stopLoadMore();
								mAbPullListView.stopRefresh();
								if (mModelCardList.getInfo().size() < pageSize) {
									mAbPullListView.setPullLoadEnable(false);
								}
								// Passes the new entry count with message 0 to the first handler
								// registered under "FrgHome".
								Frame.HANDLES.get("FrgHome").get(0).sent(0, mAdaCard.getCount());
							}
						});
				break;
			case 1:
				loadData(
						F.TYPE,
						F.FLOW, new String[] { "act", "user_id", "rec_id" },
						new String[] { "cart_delete", F.getUid(getContext()), rec_id }, new HttpResponseListener() {

							@Override
							public void onSuccess(int statusCode, String content) {
								try {
									// Only result codes 1, 0, -1 and -2 are handled; a reply
									// without "result" or with another code changes nothing.
									JSONObject mJSONObject=new JSONObject(content);
									if(mJSONObject.has("result")){
										switch (mJSONObject.getInt("result")) {
											case 0:
												F.showToast(getContext(), "貌似是系统出错，测试时没遇到过(自己造的)");
												break;
											case -1:
												F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
												break;
											case -2:
												F.showToast(getContext(), "该用户的购物车中不存在对应商品");
												break;
											case 1:
												F.showToast(getContext(), "删除成功");
												// The flag is read before removal, because after it
												// position no longer names the deleted entry.
												boolean ischecked=mAdaCard.get(position).isCheked();
												mAdaCard.remove(position);
												Frame.HANDLES.get("FrgHome").get(0).sent(0, mAdaCard.getCount());
												// Totals are only recalculated when the removed item
												// was selected. An empty cart shows the empty-state
												// image and loses its selection, as after a reload.
												if(mAdaCard.getCount()>0&&ischecked){
													rec_ids="";
													for(int i = 0; i < mAdaCard.getCount(); i ++ ){
														if(mAdaCard.get(i).isCheked()){
															rec_ids=rec_ids+mAdaCard.get(i).getRec_id()+",";
														}
													
													}
													if(rec_ids.length()>1){
														rec_ids=rec_ids.substring(0, rec_ids.length()-1);
													}
													dataLoad(3);
												}else if(mAdaCard.getCount()<=0){
													mTextView_xianshi.setVisibility(View.VISIBLE);
													clearSelection();
												}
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
				//(cart_edit购物车：编辑)
				loadData(F.TYPE, F.FLOW, new String[] { "act", "user_id","rec_id","goods_num" },
						new String[] { "cart_edit", F.getUid(getContext()),item.getRec_id(),item.getGoods_num() }, new HttpResponseListener() {

							@Override
							public void onSuccess(int statusCode, String content) {
								try {
									JSONObject mJSONObject=new JSONObject(content);
									if(mJSONObject.has("result")){
										switch (mJSONObject.getInt("result")) {
											case 0:
												mCard.setNum(item.getOld_goods_num());
												F.showToast(getContext(), "貌似是系统出错，测试时没遇到过");
												break;
											case -1:
												mCard.setNum(item.getOld_goods_num());
												F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
												break;
											case -2:
												mCard.setNum(item.getOld_goods_num());
												F.showToast(getContext(), "该用户的购物车中不存在对应商品");
												break;
											case -3:
												mCard.setNum(item.getOld_goods_num());
												F.showToast(getContext(), "购物车中商品超出库存");
												break;
											case 1:
												mCard.setNum(item.getGoods_num());
												// A selected entry's new quantity changes the
												// totals, so rec_ids is rebuilt and request 3 sent;
												// an unselected one only needs the select-all box
												// re-synced.
												if(item.isCheked()){
													rec_ids="";
													for(int i = 0; i < mAdaCard.getCount(); i ++ ){
														if(mAdaCard.get(i).isCheked()){
															rec_ids=rec_ids+mAdaCard.get(i).getRec_id()+",";
														}
														
													}
													if(rec_ids.length()>1){
														rec_ids=rec_ids.substring(0, rec_ids.length()-1);
													}
													dataLoad(3);
												}else{
													if(mAdaCard.getCount()>0){
														boolean isAll=true;
														for(int i = 0; i < mAdaCard.getCount(); i ++ ){
															if(!mAdaCard.get(i).isCheked()){
																isAll=false;
															}
														}
														if(isAll){
															mCheckBox.setOnCheckedChangeListener(null);
															mCheckBox.setChecked(true);
															mCheckBox.setOnCheckedChangeListener(FrgCard.this);
														}else{
															mCheckBox.setOnCheckedChangeListener(null);
															mCheckBox.setChecked(false);
															mCheckBox.setOnCheckedChangeListener(FrgCard.this);
														}
													}
												}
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
				//(cart_checkout//购物车：结算)
				loadData(F.TYPE, F.FLOW, new String[] { "act", "user_id","rec_id" },
						new String[] { "cart_checkout", F.getUid(getContext()),rec_ids }, new HttpResponseListener() {

							@Override
							public void onSuccess(int statusCode, String content) {
								mModelHeDuiCardPrice = new Gson().fromJson(content, ModelHeDuiCardPrice.class);
								((CardBottom) mCardBottom.getTag()).set(mModelHeDuiCardPrice);
								mTextView_price_sum.setText("到手价："+mModelHeDuiCardPrice.getInfo().getFormat_total_hand_price()+mModelHeDuiCardPrice.getInfo().getTotal_hand_price());
							}
						});
				break;
			default:
				break;
		}

	}

	@Override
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

		mCheckBox.setOnCheckedChangeListener(this);

		mButton_jieusan.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// With nothing selected the order screen is not opened.
				if (rec_ids.equals("")) {
					F.showToast(getContext(), "请选择货品");
				} else {
					Helper.startActivity(getContext(), FrgDingdanShengcheng.class, NoTitleAct.class, "rec_ids",
							rec_ids,"mModelHeDuiCardPrice",mModelHeDuiCardPrice);
				}
			}
		});
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (mAdaCard.getCount() > 0) {
			rec_ids="";
			if (isChecked) {
				for(int i = 0; i < mAdaCard.getCount(); i ++ ){
					mAdaCard.get(i).setCheked(true);
					rec_ids=rec_ids+mAdaCard.get(i).getRec_id()+",";
				}
				mAdaCard.notifyDataSetChanged();
				// The loop ran at least once because the count is above zero, so there is always a
				// trailing comma to drop.
				rec_ids=rec_ids.substring(0, rec_ids.length()-1);
				dataLoad(3);
			} else {
				for(int i = 0; i < mAdaCard.getCount(); i ++ ){
					mAdaCard.get(i).setCheked(false);
					}
					mAdaCard.notifyDataSetChanged();
				rec_ids="";
				// Totals are still requested, with an empty rec_ids.
				dataLoad(3);
			}
		}
	}
}
