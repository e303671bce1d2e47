// Stand-in for the mdx framework's CirleCurr: a banner that shows its adapter's pages one at a time and
// moves on to the next page by itself.
package com.mdx.framework.widget.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

public class CirleCurr extends FrameLayout {
	private static final long INTERVAL = 4000;
	private int mCurrent;
	private boolean mAttached;
	private final Runnable mAdvance = new Runnable() {
		@Override
		public void run() {
			if (getChildCount() > 1) {
				showPage((mCurrent + 1) % getChildCount());
			}
			postDelayed(this, INTERVAL);
		}
	};

	public CirleCurr(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the pages with the adapter's views and starts again at the first one.
	 */
	public void setAdapter(BaseAdapter adapter) {
		removeCallbacks(mAdvance);
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		}
		showPage(0);
		if (mAttached) {
			postDelayed(mAdvance, INTERVAL);
		}
	}

	private void showPage(int index) {
		mCurrent = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		mAttached = true;
		removeCallbacks(mAdvance);
		postDelayed(mAdvance, INTERVAL);
	}

	@Override
	protected void onDetachedFromWindow() {
		mAttached = false;
		removeCallbacks(mAdvance);
		super.onDetachedFromWindow();
	}
}
