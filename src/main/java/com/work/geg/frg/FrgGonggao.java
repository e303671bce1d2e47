/*
 * Shows the announcement list. The header gets a title and a back button, and the Gson-parsed list
 * from the act=page_notice request is appended to the adapter. Pulling down clears the list and
 * requests it again. Loading more is switched off, so request 0 is the only load.
 */
package com.work.geg.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaGonggao;
import com.work.geg.model.ModelGongGaoList;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgGonggao extends FraBase {
	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;
	public AdaGonggao mAdaGonggao;
	public List<ModelGongGaoList.ModelContent> datas = new ArrayList<ModelGongGaoList.ModelContent>();
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_gonggao);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}

	public void loaddata() {
		mHeadlayout.setTitle("公告");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
		dataLoad(0);
		mAdaGonggao = new AdaGonggao(getContext(), datas);
		mAbPullListView.setAdapter(mAdaGonggao);
		mAbPullListView.setPullLoadEnable(false);
	}

	@Override
	public void setOnClick() {
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				// Both datas and the adapter are cleared before reloading, so the refetched list
				// replaces the old entries instead of appearing twice.
				datas.clear();
				mAdaGonggao.clear();
				dataLoad(0);
			}
			@Override
			public void onLoadMore() {
			};
		});
	}

	@Override
	public void dataLoad(int r) {
		super.dataLoad(r);
		switch (r) {
		case 0:
			loadData(F.TYPE, F.OTHER,new String[] { "act" }, new String[] { "page_notice" }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelGongGaoList mModelGongGaoList = new Gson().fromJson(content, ModelGongGaoList.class);
					// Appends the parsed info list to whatever the adapter already holds; only a
					// refresh empties it first.
					mAdaGonggao.AddAll(mModelGongGaoList.getInfo());
					// Stops the pull-to-refresh indicator after the append; a reply Gson cannot
					// parse throws before reaching this line.
					mAbPullListView.stopRefresh();
				}
			});
			break;
		default:
			break;
		}
	}

}
