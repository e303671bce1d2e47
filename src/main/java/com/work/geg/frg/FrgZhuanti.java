/*
 * Shows the topic list, which comes from a single F.GOODS request with act "topic_list" and no
 * paging parameters. create binds the views, registers the pull listeners and then calls loaddata,
 * which sets the title, attaches the adapter over datas and makes the first request. Each response
 * appends its info items to the adapter and turns load-more off. A refresh clears the list and
 * turns load-more back on before it reloads.
 */
package com.work.geg.frg;

import android.os.Bundle;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaZhuanti;
import com.work.geg.model.ModelZhuanTi;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgZhuanti extends FraBase {

	public Headlayout mHeadlayout;

	public AbPullListView mAbPullListView;

	/**
	 * Shared with the adapter created in loaddata; onRefresh clears both.
	 */
	private List<ModelZhuanTi.ModelContent> datas = new ArrayList<>();

	private AdaZhuanti mAdaZhuanti;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);


		setContentView(R.layout.frg_zhuanti);

		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);

	}


	public void loaddata() {
		mHeadlayout.setTitle("专题");

		mAdaZhuanti = new AdaZhuanti(getContext(), datas);
		mAbPullListView.setAdapter(mAdaZhuanti);
		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// The request has no page or size parameters, so every call asks for the same full
			// list.
			loadData(F.TYPE, F.GOODS, new String[] { "act" },
					new String[] { "topic_list" }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelZhuanTi mModelZhuanTi = new Gson()
									.fromJson(content, ModelZhuanTi.class);

							mAdaZhuanti.AddAll(mModelZhuanTi.getInfo());

							mAbPullListView.stopLoadMore();
							mAbPullListView.stopRefresh();
							// the topic list comes in a single page
							mAbPullListView.setPullLoadEnable(false);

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
				mAdaZhuanti.clear();
				// Load-more is turned back on here, and the success handler turns it off again
				// once the reload finishes.
				mAbPullListView.setPullLoadEnable(true);
				dataLoad(0);
			}

			@Override
			public void onLoadMore() {
				dataLoad(0);
			}
		});

	
	}

}
