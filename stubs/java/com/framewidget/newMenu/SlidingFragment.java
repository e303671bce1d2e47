// Stand-in for the framewidget SlidingFragment: a bottom tab bar that shows one of its content fragments
// at a time, with a badge on each tab.
package com.framewidget.newMenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Its view is a content frame above a bar of tabs. The content fragments go into that frame through
 * the activity's FragmentManager; the first tab shows at start, and a tap on a tab shows its fragment.
 * Each tab is a clickable view holding an icon, the title and a badge TextView (hidden by default).
 */
public class SlidingFragment extends Fragment {
	private final Fragment mParent;
	private final List<Tab> mTabs = new ArrayList<Tab>();
	private final int mContentId = View.generateViewId();
	private LinearLayout mBar;
	private int mCurrent;
	private int mMode;

	private static class Tab {
		Fragment fragment;
		String title;
		int icon;
		boolean badgeShown;
		String badgeText = "";
		View view;
		TextView badge;
	}

	public SlidingFragment(Fragment parent) {
		mParent = parent;
	}

	/**
	 * Adds a tab showing fragment; it may be called before this fragment has its view.
	 */
	public void addContentView(Fragment fragment, String title, int icon) {
		Tab tab = new Tab();
		tab.fragment = fragment;
		tab.title = title;
		tab.icon = icon;
		mTabs.add(tab);
		if (mBar != null) {
			addTabView(tab);
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.add(mContentId, fragment);
			transaction.hide(fragment);
			transaction.commit();
		}
	}

	public void setMode(int mode) {
		mMode = mode;
	}

	public void setIsShow(boolean show, int index) {
		Tab tab = mTabs.get(index);
		tab.badgeShown = show;
		if (tab.badge != null) {
			tab.badge.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	public void replaceResDianCounts(int index, String text) {
		Tab tab = mTabs.get(index);
		tab.badgeText = text;
		if (tab.badge != null) {
			tab.badge.setText(text);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		FrameLayout content = new FrameLayout(context);
		content.setId(mContentId);
		root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		mBar = new LinearLayout(context);
		mBar.setOrientation(LinearLayout.HORIZONTAL);
		mBar.setBackgroundColor(Color.WHITE);
		root.addView(mBar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		for (Tab tab : mTabs) {
			addTabView(tab);
		}
		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		for (int i = 0; i < mTabs.size(); i++) {
			Fragment fragment = mTabs.get(i).fragment;
			if (!fragment.isAdded()) {
				transaction.add(mContentId, fragment);
			}
			if (i == mCurrent) {
				transaction.show(fragment);
			} else {
				transaction.hide(fragment);
			}
		}
		transaction.commit();
		markSelected();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mBar = null;
		for (Tab tab : mTabs) {
			tab.view = null;
			tab.badge = null;
		}
	}

	private void addTabView(final Tab tab) {
		Context context = mBar.getContext();
		FrameLayout view = new FrameLayout(context);
		view.setClickable(true);
		LinearLayout box = new LinearLayout(context);
		box.setOrientation(LinearLayout.VERTICAL);
		box.setGravity(Gravity.CENTER);
		box.setPadding(0, dp(4), 0, dp(4));
		ImageView icon = new ImageView(context);
		icon.setImageResource(tab.icon);
		box.addView(icon, new LinearLayout.LayoutParams(dp(24), dp(24)));
		TextView title = new TextView(context);
		title.setText(tab.title);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		title.setGravity(Gravity.CENTER);
		box.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		view.addView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT));
		TextView badge = new TextView(context);
		GradientDrawable dot = new GradientDrawable();
		dot.setColor(Color.RED);
		dot.setCornerRadius(dp(8));
		badge.setBackground(dot);
		badge.setTextColor(Color.WHITE);
		badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
		badge.setGravity(Gravity.CENTER);
		badge.setMinWidth(dp(16));
		badge.setPadding(dp(4), 0, dp(4), 0);
		badge.setText(tab.badgeText);
		badge.setVisibility(tab.badgeShown ? View.VISIBLE : View.GONE);
		FrameLayout.LayoutParams badgeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16),
				Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		badgeParams.leftMargin = dp(24);
		view.addView(badge, badgeParams);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				select(mTabs.indexOf(tab));
			}
		});
		tab.view = view;
		tab.badge = badge;
		mBar.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
	}

	private void select(int index) {
		if (index == mCurrent) {
			return;
		}
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		transaction.hide(mTabs.get(mCurrent).fragment);
		transaction.show(mTabs.get(index).fragment);
		transaction.commit();
		mCurrent = index;
		markSelected();
	}

	private void markSelected() {
		for (int i = 0; i < mTabs.size(); i++) {
			if (mTabs.get(i).view != null) {
				mTabs.get(i).view.setSelected(i == mCurrent);
			}
		}
	}

	private int dp(int value) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mBar.getResources().getDisplayMetrics());
	}
}
