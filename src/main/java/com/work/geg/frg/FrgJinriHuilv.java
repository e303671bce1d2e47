/*
 * Fills a pull-to-refresh list with rates from one request; the datas list backs the adapter, a
 * refresh empties list and adapter and asks again, and each reply's info is appended to the
 * adapter before the pull spinner is stopped.
 */
package com.work.geg.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaHuiLvi;
import com.work.geg.model.ModelHuiLv;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's exchange rates: loads "exchange_rate" once, one row per currency, with pull-to-refresh
 * and no load-more.
 */
public class FrgJinriHuilv extends FraBase {
	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;
	public AdaHuiLvi mAdaHuiLvi;
	/**
	 * Built at field creation, so it exists before loaddata hands it to the adapter.
	 */
	public List<ModelHuiLv.ModelContent> datas = new ArrayList<ModelHuiLv.ModelContent>();

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_jinri_huilv);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}

	public void loaddata() {
		mHeadlayout.setTitle("今日汇率");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		// The adapter has to be set on the list before dataLoad runs, since the reply is added
		// through mAdaHuiLvi.
		mAdaHuiLvi = new AdaHuiLvi(getContext(), datas);
		mAbPullListView.setAdapter(mAdaHuiLvi);
		// With load-more off, the empty onLoadMore below is never needed.
		mAbPullListView.setPullLoadEnable(false);
		dataLoad(0);
	}

	@Override
	public void setOnClick() {
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				// Both the list and the adapter are emptied before the new request, so the reply's
				// rows do not land after the old ones.
				datas.clear();
				mAdaHuiLvi.clear();
				dataLoad(0);
			}
			@Override
			public void onLoadMore() {
			}
		});
	}

	@Override
	public void dataLoad(int r) {
		// The base dataLoad runs first, before this screen sends its request.
		super.dataLoad(r);
		switch (r) {
		case 0:
			// Sends act=exchange_rate to the F.OTHER endpoint with method F.TYPE; tag 0 is the
			// only request, other tags do nothing.
			loadData(F.TYPE, F.OTHER, new String[] { "act" }, new String[] { "exchange_rate" }, new HttpResponseListener() {
				@Override
				public void onSuccess(int statusCode, String content) {
					ModelHuiLv mModelHuiLv = new Gson().fromJson(content, ModelHuiLv.class);
					mAdaHuiLvi.AddAll(mModelHuiLv.getInfo());
					// Called after the rows are added, so the spinner ends with the new list
					// shown.
					mAbPullListView.stopRefresh();
				}
			});
			break;
		default:
			break;
		}
	}

}
