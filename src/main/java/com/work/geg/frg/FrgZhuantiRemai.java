/*
 * Shows the detail of one topic, whose id comes from the intent extra "id". It shows a header view
 * that is filled once from the first response, then product items paired two per list row, with
 * ten items requested per page. loaddata adds the header view before it sets the adapter, and it
 * needs the views from initView. A successful response advances page and turns load-more off when
 * it returns fewer than pageSize items. onDestroy interrupts the thread held by the header's
 * ZhutiTop, which it reaches through the view's tag.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaZhutiContentNew;
import com.work.geg.item.ZhutiTop;
import com.work.geg.model.ModelZhuanTiContent;
import com.work.geg.model.ModelZhuanTiDeTail;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgZhuantiRemai extends FraBase {

	public Headlayout mHeadlayout;
	/**
	 * Replaced in create by the intent extra, which is null when the extra is absent.
	 */
	private String id="";
	private int page = 1;
	private int pageSize = 10;
	public AbPullListView mAbPullListView;

	private List<ModelZhuanTiContent> datas = new ArrayList<>();

	private AdaZhutiContentNew mAdaZhutiContentNew;
	private 	View view_top;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_zhuanti_remai);
        id=getActivity().getIntent().getStringExtra("id");
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);

	}

	public void loaddata() {
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);

		// The view's tag holds its ZhutiTop; both onSuccess and onDestroy cast getTag back to
		// reach it.
		view_top=ZhutiTop.getView(getContext(), null);

		mAbPullListView.addHeaderView(view_top);
		mAdaZhutiContentNew = new AdaZhutiContentNew(getContext(), datas);
		mAbPullListView.setAdapter(mAdaZhutiContentNew);

		dataLoad(0);
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadData(F.TYPE, F.GOODS, new String[] { "act", "user_id",
					"topic_id", "size", "page" }, new String[] {
					"topic_detail", "",  id, pageSize + "",
					page + "" }, new HttpResponseListener() {

				@Override
				public void onSuccess(int statusCode, String content) {
					ModelZhuanTiDeTail mModelZhuanTiDeTail = new Gson().fromJson(content,
							ModelZhuanTiDeTail.class);
					// Only the first successful response fills the header and sets the title;
					// refresh does not reset isFirst, so later responses never change them.
					if(isFirst){
					ZhutiTop mZhutiTop =(ZhutiTop)view_top.getTag();
					mZhutiTop.set(mModelZhuanTiDeTail);
					mHeadlayout.setTitle(mModelZhuanTiDeTail.getTitle());
					isFirst=false;
					}
					// group the items two per row
					List<ModelZhuanTiContent> mZhuanTiContents =new ArrayList<>();
					// Every even index starts a row that takes item i and item i+1. For example, 5
					// items give rows (0,1), (2,3) and (4), so there are 3 rows.
					for(int i=0;i<mModelZhuanTiDeTail.getInfo().size();i++){
						if(i%2==0){
							ModelZhuanTiContent mModelZhuanTiContent =new ModelZhuanTiContent();
							mModelZhuanTiContent.setmModelContent_1(mModelZhuanTiDeTail.getInfo().get(i));
							// The guard skips the second slot when the count is odd, which avoids
							// reading past the end.
							if(mModelZhuanTiDeTail.getInfo().size()>i+1){
							mModelZhuanTiContent.setmModelContent_2(mModelZhuanTiDeTail.getInfo().get(i+1));}
							mZhuanTiContents.add(mModelZhuanTiContent);
						}
					}
					mAdaZhutiContentNew.AddAll(mZhuanTiContents);
					page++;
					mAbPullListView.stopLoadMore();
					mAbPullListView.stopRefresh();
					// The full-page test counts raw items, not rows, so 10 items in 5 rows still
					// count as a full page.
					if (mModelZhuanTiDeTail.getInfo().size() < pageSize) {
						mAbPullListView.setPullLoadEnable(false);
					}

				}
			});
			break;
		}
	}

	/**
	 * Declared after its use, but it is still a field, so it starts as true before any response
	 * arrives.
	 */
	private boolean isFirst=true;

	@Override
	public void setOnClick() {

		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				// Resetting page together with the lists makes a refresh refetch from the first
				// page.
				page = 1;
				datas.clear();
				mAdaZhutiContentNew.clear();
				mAbPullListView.setPullLoadEnable(true);
				dataLoad(0);
			}

			@Override
			public void onLoadMore() {
				dataLoad(0);
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The header's countdown thread ends with the screen.
		((ZhutiTop) view_top.getTag()).mThread.interrupt();
	}

}
