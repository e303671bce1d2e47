/*
 * Shows a paged pull list of goods for one category. The category id and the title come from the
 * hosting activity's intent extras "cat_id" and "name". Each "goods_list" request sends the
 * current page and pageSize, and a successful reply appends its items and advances page.
 * Pull-to-refresh resets to page 1, and load-more fetches the next page.
 */
package com.work.geg.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaFenLei;
import com.work.geg.model.ModelFenLeiList;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgFenLeiList extends FraBase {

	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;
	public AdaFenLei mAdaFenLei;
	public List<ModelFenLeiList.ModelContent> datas = new ArrayList<ModelFenLeiList.ModelContent>();
	 public String cat_id = "",name="";
	/**
	 * 分页
	 */
	private int page = 1, pageSize = 10 ;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		// getStringExtra returns null when an extra is absent, so both fields can be null if the
		// caller did not supply them.
		cat_id = getActivity().getIntent().getStringExtra("cat_id");
		name = getActivity().getIntent().getStringExtra("name");
		setContentView(R.layout.frg_fenlei);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}

	public void loaddata() {
		 
		mHeadlayout.setTitle(name);
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);

		dataLoad(0);
		// The adapter wraps datas; each reply appends to it through AddAll.
		mAdaFenLei = new AdaFenLei(getContext(), datas);
		mAbPullListView.setAdapter(mAdaFenLei);
		
	}

	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.GOODS,
					new String[] { "act", "user_id","cat_id","size","page" },
					new String[] { "goods_list", F.getUid(getContext()),cat_id,pageSize+"",page+""},
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelFenLeiList mModelFenLeiList = new Gson()
									.fromJson(content, ModelFenLeiList.class);
							mAdaFenLei.AddAll(mModelFenLeiList.getInfo());
							// Advanced only on success, so after a failure the same page is
							// requested again.
							page++;
							mAbPullListView.stopLoadMore();
							mAbPullListView.stopRefresh();
							// With pageSize 10, a reply of 3 goods marks the end and turns
							// load-more off; a reply of 10 keeps it on.
							if (mModelFenLeiList.getInfo().size() < pageSize)
								mAbPullListView.setPullLoadEnable(false);
						}
					});
			break;
		default:
			break;
		}

	}

	public void setOnClick() {
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			// Clears both the list and the adapter, goes back to page 1 and turns load-more on
			// before fetching, so results start fresh.
			public void onRefresh() {
				datas.clear();
				mAdaFenLei.clear();
				page = 1;
				mAbPullListView.setPullLoadEnable(true);
				dataLoad(0);
			}

			public void onLoadMore() {
				dataLoad(0);
			}
		});
	 
	}
}
