/*
 * Shows search results for a keyword in a paged, pull-to-refresh list, sorted by price or by sales
 * count. Every request is built from four fields: keyword, shop_price, sale_num and page. Each
 * successful reply appends to the adapter and moves page forward. updateData and pull-to-refresh
 * reset paging, clear the list and fetch page 1 again. The cancel text uses updateData to search
 * with new text, and the radio group uses it to change the sort.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ab.view.listener.AbOnListViewListener;
import com.ab.view.pullview.AbPullListView;
import com.google.gson.Gson;
import com.work.geg.F;
import com.work.geg.ada.AdaMainJinxuan;
import com.work.geg.model.ModelShouYeZheKouJingXuan;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class FrgSousuoLiebiao extends FraBase {
	public Headlayout mHeadlayout;
	public EditText mEditText_sousuo;
	public TextView mTextView_cancel;
	public RadioButton mRadioButton_a, mRadioButton_b, mRadioButton_c;
	public RadioGroup mRadioGroup;
	public AbPullListView mAbPullListView;
	private AdaMainJinxuan mAdaMainJinxuan;
	/**
	 * At most one of shop_price and sale_num is non-empty at a time; an empty value means no sort
	 * on that field.
	 */
	private String keyword = "";
	private String shop_price = "";
	private String sale_num = "";

	/**
	 * The page is 1-based and names the next page to request; pageSize also tells whether the last
	 * page has been reached.
	 */
	private int page = 1;
	private int pageSize = 10;
	private List<ModelShouYeZheKouJingXuan.ModelContent> datas = new ArrayList<ModelShouYeZheKouJingXuan.ModelContent>();

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_sousuo_liebiao);
		// The keyword comes from the "keyword" extra, which the search-history screen fills.
		keyword = getActivity().getIntent().getStringExtra("keyword");
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mEditText_sousuo = (EditText) findViewById(R.id.mEditText_sousuo);
		mTextView_cancel = (TextView) findViewById(R.id.mTextView_cancel);
		mRadioButton_a = (RadioButton) findViewById(R.id.mRadioButton_a);
		mRadioButton_b = (RadioButton) findViewById(R.id.mRadioButton_b);
		mRadioButton_c = (RadioButton) findViewById(R.id.mRadioButton_c);
		mAbPullListView = (AbPullListView) findViewById(R.id.mAbPullListView);
		mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
	}

	public void loaddata() {
		mHeadlayout.setTitle(keyword);
		mEditText_sousuo.setText(keyword);
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
		mAdaMainJinxuan = new AdaMainJinxuan(getContext(), datas);
		mAbPullListView.setAdapter(mAdaMainJinxuan);
		dataLoad(0);
	}

	/**
	 * Every change of query or sort goes through here, so paging always restarts at page 1 with an
	 * empty list and load-more turned back on.
	 */
	void updateData(String keyword, String shop_price, String sale_num) {
		this.keyword = keyword;
		this.shop_price = shop_price;
		this.sale_num = sale_num;
		page = 1;
		datas.clear();
		mAdaMainJinxuan.clear();
		mAbPullListView.setPullLoadEnable(true);
		dataLoad(0);
	}

	@Override
	public void dataLoad(int i) {
		super.dataLoad(i);
		switch (i) {
			case 0 :
				// Sends the current keyword, page, page size and both sort fields; "save_unique"
				// is always sent empty.
				loadData(F.TYPE, F.OTHER, new String[]{"act", "user_id",
					"keywords", "save_unique", "page", "size", "shop_price",
					"sale_num"}, new String[]{"search_goods",
					F.getUid(getContext()),

					keyword, "", page + "", pageSize + "", shop_price,
					sale_num}, new HttpResponseListener() {

					@Override
					public void onSuccess(int errorNo, String strMsg) {
						ModelShouYeZheKouJingXuan mModelShouYeZheKouJingXuan = new Gson()
								.fromJson(strMsg,
										ModelShouYeZheKouJingXuan.class);
						mAdaMainJinxuan.AddAll(mModelShouYeZheKouJingXuan.getInfo());
						// The page moves forward only in the success callback, so after page 1
						// returns, the next load-more asks for page 2.
						page++;
						mAbPullListView.stopLoadMore();
						mAbPullListView.stopRefresh();
						// A short page marks the end: for example, 7 results against a pageSize of
						// 10 turn off load-more. If the last page is exactly full, one more
						// request returns fewer items and turns it off then.
						if (mModelShouYeZheKouJingXuan.getInfo().size() < pageSize) {
							mAbPullListView.setPullLoadEnable(false);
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
		mAbPullListView.setAbOnListViewListener(new AbOnListViewListener() {

			@Override
			public void onRefresh() {
				// Refresh does the same reset as updateData but keeps the current keyword and
				// sort.
				page = 1;
				datas.clear();
				mAdaMainJinxuan.clear();
				mAbPullListView.setPullLoadEnable(true);
				dataLoad(0);
			}

			@Override
			public void onLoadMore() {
				// Load-more simply requests the next page, using the page set by the last success.
				dataLoad(0);
			}
		});
		mTextView_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The cancel text runs a new search with the edited text, keeps the current sort
				// and shows the text in the header.
				updateData(mEditText_sousuo.getText().toString().trim(),
						shop_price, sale_num);
				mHeadlayout.setTitle(mEditText_sousuo.getText().toString()
						.trim());
			}
		});
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					// Button a clears both sorts. Button b sorts by sale_num "desc" and clears the
					// price sort. Button c sorts by shop_price "asc" and clears the sales sort.
					case R.id.mRadioButton_a :
						shop_price = "";
						sale_num = "";
						updateData(keyword, shop_price, sale_num);
						break;
					case R.id.mRadioButton_b :
						updateData(keyword, "", "desc");
						break;
					case R.id.mRadioButton_c :
						updateData(keyword, "asc", "");
						break;
					default :
						break;
				}
			}
		});
	}
}
