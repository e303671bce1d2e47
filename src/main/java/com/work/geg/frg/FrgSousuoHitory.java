/*
 * Shows the current user's search history and lets the user start a new search or clear the
 * history. On creation the list is bound to an adapter, and dataLoad(0) fetches the history once
 * for the user id from F.getUid. The search icon and the cancel text both open the result list
 * with the trimmed text from the search box as "keyword". The search button calls dataLoad(1),
 * which asks the server to clear the history and empties the adapter when the server confirms.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.F;
import com.work.geg.ada.AdaSousuoLishi;
import com.work.geg.model.ModelHistory;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgSousuoHitory extends FraBase {
	public Headlayout mHeadlayout;
	public EditText mEditText_sousuo;
	public ImageView mImageView_serach;
	public Button mButton_search;
	public TextView mTextView_cancel;
	public AbPullListView mAbPullListView;
	private AdaSousuoLishi mAdaSousuoLishi;
	/**
	 * This list backs the history adapter; entries from the server are added through the adapter.
	 */
	private List<ModelHistory.ModelContent> datas = new ArrayList<ModelHistory.ModelContent>();

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_sousuo_hitory);
		initView();
		setOnClick();
		loaddata();
	}

	/**
	 * Adds nothing to the base handling of messages.
	 */
	@Override
	public void disposeMsg(int what, Object obj) {
		super.disposeMsg(what, obj);
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mEditText_sousuo = (EditText) findViewById(R.id.mEditText_sousuo);
		mTextView_cancel = (TextView) findViewById(R.id.mTextView_cancel);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
		mButton_search = (Button) findViewById(R.id.mButton_search);
		mImageView_serach= (ImageView) findViewById(R.id.mImageView_serach);
		mHeadlayout.setTitle("搜索历史");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
	}

	public void loaddata() {
		// Pull-to-refresh and load-more are both turned off, so the history is fetched only once,
		// when the screen is created.
		mAbPullListView.setPullLoadEnable(false);
		mAbPullListView.setPullRefreshEnable(false);
		mAdaSousuoLishi = new AdaSousuoLishi(getContext(), datas);
		mAbPullListView.setAdapter(mAdaSousuoLishi);
		dataLoad(0);
	}

	@Override
	public void dataLoad(int i) {
		super.dataLoad(i);
		switch (i) {
			case 0 :
				// Case 0 requests "search_userhistory" and case 1 requests "search_clear", both
				// for the current user id; any other value does nothing.
				loadData(F.TYPE, F.OTHER, new String[]{"act", "user_id"},
						new String[]{"search_userhistory",
							F.getUid(getContext())}, new HttpResponseListener() {

							@Override
							public void onSuccess(int errorNo, String strMsg) {
								// The whole reply is parsed with Gson, and its info entries are
								// appended to whatever the adapter already shows.
								ModelHistory mModelHistory = new Gson()
										.fromJson(strMsg, ModelHistory.class);
								mAdaSousuoLishi
										.AddAll(mModelHistory.getInfo());
								mAbPullListView.stopLoadMore();
								mAbPullListView.stopRefresh();
							}
						});
				break;
			case 1 :
				loadData(F.TYPE, F.OTHER, new String[]{"act", "user_id"},
						new String[]{"search_clear", F.getUid(getContext())},
						new HttpResponseListener() {

							@Override
							public void onSuccess(int errorNo, String strMsg) {
								try {
									JSONObject mJSONObject = new JSONObject(
											strMsg);
									if (mJSONObject.has("result")) {
										// Result -1 shows the not-logged-in toast. Result 1 shows
										// a success toast and clears the adapter. Other codes and
										// a missing "result" leave the list unchanged.
										switch (mJSONObject.getInt("result")) {
											case -1 :
												F.showToast(
														getContext(),
														"您好！你还未登录，不能执行此操作，请去个人中心去登录");
												break;
											case 1 :
												F.showToast(getContext(), "清除成功");
												mAdaSousuoLishi
														.clear();
												break;

											default :
												break;
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
				break;
			default :
				break;
		}
	}

	@Override
	public void setOnClick() {
		mImageView_serach.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The search icon and the cancel text do the same thing: open the result screen in
				// a NoTitleAct and pass the typed text.
				Helper.startActivity(getContext(),
						FrgSousuoLiebiao.class,
						NoTitleAct.class, "keyword",
						mEditText_sousuo.getText().toString().trim());
			}
		});
		mTextView_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(
						getContext(),
						FrgSousuoLiebiao.class,
						NoTitleAct.class,
						"keyword",
						mEditText_sousuo.getText().toString()
								.trim());
			}
		});
		mButton_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dataLoad(1);
			}
		});
	}
}
