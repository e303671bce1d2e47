/*
 * Shows the user's wish list in a pull-to-refresh list, fetched page by page with the wish_list
 * action, and opens FrgWoyaomai from the header's right button to add an entry. Pull-up asks for
 * the next page. Pull-down and a message with what 0 both clear the rows, reset the page counter
 * to 1 and turn load-more back on before requesting again. FrgWoyaomai sends that message through
 * the handler registered as FrgWodeXinyuanDan after a wish is added, so the list reloads.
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
import com.work.geg.ada.AdaXinyuandan;
import com.work.geg.model.ModelWodeXinyuandan;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgWodeXinyuanDan extends FraBase {

	public Headlayout mHeadlayout;
	public AbPullListView mAbPullListView;

	public AdaXinyuandan mAdaXinyuandan;
	/**
	 * Page to ask for next. It only advances in onSuccess, so until a response succeeds the same
	 * page is requested again.
	 */
	private int page = 1;
	private int pageSize = 10;

	public List<ModelWodeXinyuandan.ModelContent> datas = new ArrayList<ModelWodeXinyuandan.ModelContent>();

	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_wode_xinyuan_dan);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
	}


	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			// Resets to page 1 and turns load-more back on before requesting, so the reloaded first
			// page is not appended after the old rows.
			datas.clear();
			mAdaXinyuandan.clear();
			page = 1;
			mAbPullListView.setPullLoadEnable(true);
			dataLoad(0);
			break;

		default:
			break;
		}
	}
	
	public void loaddata() {
		mHeadlayout.setTitle("我的心愿单");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		mHeadlayout.setRText("添加");

		mAbPullListView.setAdapter(new AdaXinyuandan(getContext(), datas));

		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Opens the add form in a NoTitleAct host. Its result comes back through
				// disposeMsg rather than as an activity result.
				Helper.startActivity(getContext(), FrgWoyaomai.class, NoTitleAct.class);
			}
		});
		
		//初始化ListView数据
		mAdaXinyuandan = new AdaXinyuandan(getContext(), datas);
		// dataLoad fills this adapter, so mAdaXinyuandan must hold the adapter that is set on the
		// list.
		mAbPullListView.setAdapter(mAdaXinyuandan);
		dataLoad(0);
	}

	/**
	 * 设置点击
	 */

	public void setOnClick() {
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {
			@Override
			public void onRefresh() {
				mAdaXinyuandan.clear();
				page = 1;
				datas.clear();
				dataLoad(0);
				mAbPullListView.setPullLoadEnable(true);
			}

			@Override
			public void onLoadMore() {
				dataLoad(0);
			}
		});

	}

	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// Parameter names and values are matched by position, so "size" pairs with pageSize
			// and "page" with page.
			loadData(F.TYPE, F.USER, new String[] { "act", "user_id", "size",
					"page" }, new String[] { "wish_list",
					F.getUid(getContext()), pageSize + "", page + "" },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelWodeXinyuandan mModelWodeXinyuandan = new Gson()
									.fromJson(content,
											ModelWodeXinyuandan.class);
							mAdaXinyuandan.AddAll(mModelWodeXinyuandan.getInfo());
							page++;
							mAbPullListView.stopLoadMore();
							mAbPullListView.stopRefresh();
							// With pageSize 10, a response of 10 wishes leaves load-more on, while
							// 3 wishes marks the end of the list and disables it.
							if (mModelWodeXinyuandan.getInfo().size() < pageSize) {
								mAbPullListView.setPullLoadEnable(false);
							}
						}
					});
			break;

		default:
			break;
		}
	}
}
