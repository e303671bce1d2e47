/*
 * Hosts the main tabs. It initializes Frontia, swaps a SlidingFragment into the content layout,
 * and adds five tab screens in order, so their indexes run from 0 to 4. disposeMsg uses message 0
 * to show or hide a count badge on tab 3, the cart tab.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.LinearLayout;

import com.baidu.frontia.Frontia;
import com.framewidget.newMenu.SlidingFragment;
import com.works.geg.R;

public class FrgHome extends FraBase {
	public LinearLayout mLinearLayout_content;
	public SlidingFragment mSlidingFragment;
	public FragmentManager fragmentManager;
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		Frontia.init(getContext(), "YOUR_FRONTIA_API_KEY");
		setContentView(R.layout.frg_home);
		initView();
		loaddata();
	}
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			// obj must be a decimal integer string: "2" shows a badge reading 2 on tab 3, while
			// "0" or a negative count hides the badge. A non-numeric value throws
			// NumberFormatException.
			int num = Integer.valueOf(obj.toString());
			if (num>0) {
				mSlidingFragment.setIsShow(true, 3);
				mSlidingFragment.replaceResDianCounts(3, obj.toString());
			}else{
				mSlidingFragment.setIsShow(false, 3);
			}
			break;
		}
	}

	private void initView() {
		mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
	}
	public void loaddata() {
		mSlidingFragment = new SlidingFragment(this);
		fragmentManager = getActivity().getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		mSlidingFragment = new SlidingFragment(this);
		// 用 mSlidingFragment 替换 mLinearLayout_content 中的内容
		fragmentTransaction.replace(R.id.mLinearLayout_content, mSlidingFragment);
		fragmentTransaction.commit();
		// The order of these calls fixes each tab's index; adding or reordering tabs shifts the
		// screen that disposeMsg's hard-coded 3 refers to.
		mSlidingFragment.addContentView(new FrgMain(), "首页", R.drawable.btn_check_1);
		mSlidingFragment.addContentView(new FrgFeiLei(), "分类", R.drawable.btn_check_2);
		mSlidingFragment.addContentView(new FrgZhuanti(), "专题", R.drawable.btn_check_3);
		mSlidingFragment.addContentView(new FrgCard(), "购物车", R.drawable.btn_check_4);
		
		mSlidingFragment.addContentView(new FrgGerenzhongxin(), "个人中心", R.drawable.btn_check_5);
		mSlidingFragment.setMode(0);
	}
	@Override
	public void setOnClick() {
	}
	
}
