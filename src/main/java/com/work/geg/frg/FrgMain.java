/*
 * Builds the home screen: a pull-to-refresh list whose header view holds ad, topic and purchase
 * sections, with rows of discounted goods loaded page by page. Creation binds the views, wires
 * refresh and load-more, then starts four requests. The first three parse their reply with Gson
 * and pass it to the MainTop holder kept in the header view's tag. The fourth appends goods rows
 * to the adapter. The goods request and the pull listener share page and pageSize, so refresh
 * resets page to 1 before it fetches again.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaMainJinxuan;
import com.work.geg.item.MainTop;
import com.work.geg.model.ModelFocus;
import com.work.geg.model.ModelShouYeTeHui;
import com.work.geg.model.ModelShouYeZheKouJingXuan;
import com.work.geg.model.ModelShouYeZhuanTi;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgMain extends FraBase {
	/**
	 * Next goods page to request; it rises by one after each successful page and returns to 1 on
	 * refresh.
	 */
	private int page = 1;
	/**
	 * Sent as the page size, and also the end test: a reply shorter than this means no more pages.
	 */
	private int pageSize = 10;
	public AbPullListView mAbPullListView;
	public View mMainTopView;
	private AdaMainJinxuan mAdaMainJinxuan;
	/**
	 * The adapter is built over this list, and refresh clears both the list and the adapter.
	 */
	private List<ModelShouYeZheKouJingXuan.ModelContent> datas = new ArrayList<ModelShouYeZheKouJingXuan.ModelContent>();

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_main);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
		// The header's tag carries the MainTop holder that each header request casts back to.
		mMainTopView = MainTop.getView(getContext(), null);
	}

	public void loaddata() {
		// The header is added before setAdapter, which older ListView versions require.
		mAbPullListView.addHeaderView(mMainTopView);
		mAdaMainJinxuan = new AdaMainJinxuan(getContext(), datas);
		mAbPullListView.setAdapter(mAdaMainJinxuan);
		// Cases 0 to 2 each fill one header section and case 3 fetches the first page of goods
		// rows.
		dataLoad(0);
		dataLoad(1);
		dataLoad(2);
		dataLoad(3);
	}

	@Override
	public void dataLoad(int which) {
		super.dataLoad(which);
		switch (which) {
		case 0:
			// The "act" value picks the server action; here the reply becomes the ad data for the
			// header.
			loadData(F.TYPE, F.GOODS, new String[] { "act" },
					new String[] { "index_ads" }, new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							ModelFocus mModelFocus = new Gson()
									.fromJson(content, ModelFocus.class);
							((MainTop) mMainTopView.getTag()).set(mModelFocus);
						}
					});
			break;
		case 1:
			loadData(F.TYPE, F.GOODS, new String[] { "act" },
					new String[] { "index_topic" }, new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							ModelShouYeZhuanTi mModelShouYeZhuanTi = new Gson()
									.fromJson(content, ModelShouYeZhuanTi.class);
							((MainTop) mMainTopView.getTag()).set(mModelShouYeZhuanTi);
						}
					});
			break;
		case 2:
			loadData(F.TYPE, F.GOODS, new String[] { "act" },
					new String[] { "index_purchase" }, new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							ModelShouYeTeHui mModelShouYeTeHui = new Gson()
									.fromJson(content, ModelShouYeTeHui.class);
							((MainTop) mMainTopView.getTag()).set(mModelShouYeTeHui);
						}
					});
			break;

		case 3:
			// Example: with page 1 and pageSize 10 this sends page "1" and size "10"; a reply of
			// 10 items leaves page at 2 with load-more on, and a reply of 4 items turns load-more
			// off.
			loadData(F.TYPE, F.GOODS, new String[] { "act", "page", "size" },
					new String[] { "index_goods", page + "", pageSize + "" }, new HttpResponseListener() {
						@Override
						public void onSuccess(int stutas, String content) {
							ModelShouYeZheKouJingXuan mModelShouYeZheKouJingXuan = new Gson()
									.fromJson(content,
											ModelShouYeZheKouJingXuan.class);
							mAdaMainJinxuan.AddAll(mModelShouYeZheKouJingXuan.getInfo());
							page++;
							mAbPullListView.stopLoadMore();
							mAbPullListView.stopRefresh();
							if (mModelShouYeZheKouJingXuan.getInfo().size() < pageSize) {
								mAbPullListView.setPullLoadEnable(false);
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
				// Refresh reloads only the goods rows, not the header sections; it turns load-more
				// back on because a short page may have switched it off.
				datas.clear();
				mAdaMainJinxuan.clear();
				page = 1;
				mAbPullListView.setPullLoadEnable(true);
				dataLoad(3);
			}

			@Override
			public void onLoadMore() {
				// Load-more asks for whatever page currently holds, which the last success already
				// advanced.
				dataLoad(3);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The header's countdown thread ends with the screen.
		((MainTop) mMainTopView.getTag()).mThread.interrupt();
	}

}
