/*
 * Shows a two-pane category screen. The left list is built locally from seven fixed entries, and
 * the right list is filled from the server with "category_list" for the current cat_id. Loading
 * starts with cat_id "1". Message 0 carries a new cat_id, which clears the right list and requests
 * its entries. Neither list pages or pulls to refresh, and tapping the search bar opens
 * FrgSousuoHitory in NoTitleAct.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.F;
import com.work.geg.ada.AdaFenleiLeft;
import com.work.geg.ada.AdaFenleiRight;
import com.work.geg.model.ModelFenLeiListSon;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgFeiLei extends FraBase {
	public Headlayout mHeadlayout;
	public LinearLayout mLinearLayout_search;
	public AbPullListView mAbPullListView_left,
			mAbPullListView_right;
	private AdaFenleiLeft mAdaFenleiLeft;
	private AdaFenleiRight mAdaFenleiRight;

	/**
	 * Left-pane entries, filled once in loaddata from the three arrays below.
	 */
	private List<ModelFenLeiListSon.ModelContent> datas = new ArrayList<ModelFenLeiListSon.ModelContent>();
	/**
	 * Right-pane entries for the selected cat_id, appended by each category_list reply.
	 */
	private List<ModelFenLeiListSon.ModelContent> datas_1 = new ArrayList<ModelFenLeiListSon.ModelContent>();
	private String cat_id = "";
    /**
     * names_2, nums_2 and imgs_2 are parallel arrays read at the same index. The loop runs to
     * names_2.length, so the other two need at least as many entries, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private	String[]names_2 ={"妈咪宝贝","美妆个护","营养保健","服饰鞋靴","箱包手袋","居家用品","饰品手表"};
    private	String[]nums_2 ={"1","2","3","4","5","6","7"};
    private	int[]imgs_2 ={R.drawable.mu_yin_1,R.drawable.mei_zhuang_1,R.drawable.shi_pin_1,R.drawable.fu_shi_1,R.drawable.xiang_bao_1,R.drawable.jia_ju_1,R.drawable.shipinshoubiao_1};
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_fei_lei);
		initView();
		setOnClick();
		loaddata();
	}

	
	@Override
	public void disposeMsg(int msgId, Object obj) {
		switch (msgId) {
		case 0:
			 cat_id=obj.toString();
			 
				 // The reply appends rather than replaces, so the right pane is cleared first;
				 // without this, entries from the old and new categories would mix.
				 mAdaFenleiRight.clear();
				dataLoad(1);
			break;
		default:
			break;
		}
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mLinearLayout_search =(LinearLayout) findViewById(R.id.mLinearLayout_search);
		mAbPullListView_left = (AbPullListView) findViewById(R.id.mAbPullListView_left);
		mAbPullListView_right = (AbPullListView) findViewById(R.id.mAbPullListView_right);
	}

	public void loaddata() {
		mHeadlayout.setTitle("分类");
		// Both lists have pull-refresh and load-more turned off, so they change only through
		// loaddata and message 0.
		mAbPullListView_left.setPullRefreshEnable(false);
		mAbPullListView_left.setPullLoadEnable(false);
		mAbPullListView_right.setPullRefreshEnable(false);
		mAbPullListView_right.setPullLoadEnable(false); 
		mAdaFenleiRight=new AdaFenleiRight(getContext(), datas_1);
		mAbPullListView_right.setAdapter(mAdaFenleiRight);
		// Example: at i = 0 the entry gets cat_id "1", the first name in names_2 and the image
		// mu_yin_1; at i = 6 it gets "7" and shipinshoubiao_1.
		for(int i =0;i<names_2.length;i++){
			ModelFenLeiListSon.ModelContent mModelContent = new ModelFenLeiListSon.ModelContent();
			mModelContent.setCat_id(nums_2[i]);
			mModelContent.setCat_name(names_2[i]);
			mModelContent.setImg(imgs_2[i]);
			datas.add(mModelContent);
		}
		
		mAdaFenleiLeft = new AdaFenleiLeft(getContext(), datas);
		mAbPullListView_left.setAdapter(mAdaFenleiLeft);
		// Matches the first left entry, so the right pane first shows that category's entries.
		cat_id = "1";
		dataLoad(1);
	}

	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		// Only type 1 is handled. It sends a single request with no page or size, so each category
		// loads in one reply.
		case 1:
			loadData(F.TYPE, F.GOODS,
					new String[] { "act", "cat_id" },
					new String[] { "category_list", cat_id},
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelFenLeiListSon mModelFenLeiListSon = new Gson()
									.fromJson(content, ModelFenLeiListSon.class);
							mAdaFenleiRight.AddAll(mModelFenLeiListSon
									.getInfo());
							// These stop calls have no lasting effect here, because both pull
							// gestures are turned off.
							mAbPullListView_right.stopLoadMore();
							mAbPullListView_right.stopRefresh();
						}
					});
			break;
		default:
			break;
		}
	}

	public void setOnClick() {

		mLinearLayout_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(getActivity(), FrgSousuoHitory.class, NoTitleAct.class);
			}
		});
	}

}
