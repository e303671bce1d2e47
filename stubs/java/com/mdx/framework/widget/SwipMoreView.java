// Stand-in for the mdx framework's SwipMoreView: a row whose swipView() slides left to reveal moreView().
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Subclasses build their children after this constructor, so swipView() and moreView() are read at
 * layout and touch time. A drag or fling left (when swipLeftAble()) reveals moreView(), which is
 * invisible while closed. moreView() may lie under swipView() or to its right, past this row's edge;
 * in the second case it slides in together with swipView(). A drag right, a tap outside moreView()
 * or a tap on it (its action) closes the row again, and so does a list taking the row back to show
 * it for another item.
 */
public abstract class SwipMoreView extends FrameLayout {
	private final int mTouchSlop;
	private final int mMinFling;
	private VelocityTracker mVelocity;
	private float mDownX;
	private float mDownY;
	private boolean mDragging;
	private boolean mOpen;
	private float mOffset;

	public SwipMoreView(Context context) {
		super(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		mTouchSlop = configuration.getScaledTouchSlop();
		mMinFling = configuration.getScaledMinimumFlingVelocity();
	}

	public abstract View swipView();

	public abstract View moreView();

	public abstract boolean swipLeftAble();

	public abstract boolean swipRightAble();

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		View more = moreView();
		if (more != null && !mOpen && more.getVisibility() == VISIBLE) {
			more.setVisibility(INVISIBLE);
		}
		mOffset = mOpen ? -moreWidth() : 0;
		applyOffset();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		track(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDragging = false;
			// While open, a touch outside moreView() closes the row and goes no further.
			return mOpen && !isOnMoreView(ev);
		case MotionEvent.ACTION_MOVE:
			float dx = ev.getX() - mDownX;
			float dy = ev.getY() - mDownY;
			if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy) && (mOpen || (dx < 0 && swipLeftAble()))) {
				startDrag();
				return true;
			}
			return false;
		case MotionEvent.ACTION_UP:
			// A tap on the open moreView() goes on to its action, and the row closes behind it.
			if (mOpen && isOnMoreView(ev)) {
				setOpen(false);
			}
			return false;
		default:
			return false;
		}
	}

	@Override
	public void onStartTemporaryDetach() {
		super.onStartTemporaryDetach();
		// A list takes the row back into its scrap here, to bind it to an item again.
		setOpen(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float dx = ev.getX() - mDownX;
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			track(ev);
			mDownX = ev.getX();
			mDownY = ev.getY();
			mDragging = false;
			return mOpen || swipLeftAble();
		case MotionEvent.ACTION_MOVE:
			track(ev);
			if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)
					&& (mOpen || (dx < 0 && swipLeftAble()))) {
				startDrag();
			}
			if (mDragging) {
				float start = mOpen ? -moreWidth() : 0;
				mOffset = Math.max(-moreWidth(), Math.min(0, start + dx));
				applyOffset();
			}
			return true;
		case MotionEvent.ACTION_UP:
			track(ev);
			if (mDragging) {
				mVelocity.computeCurrentVelocity(1000);
				float velocity = mVelocity.getXVelocity();
				if (Math.abs(velocity) >= mMinFling) {
					setOpen(velocity < 0);
				} else {
					setOpen(mOffset < -moreWidth() / 2f);
				}
			} else if (mOpen) {
				setOpen(false);
			}
			mDragging = false;
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (mDragging) {
				setOpen(mOpen);
			}
			mDragging = false;
			return true;
		default:
			return true;
		}
	}

	private void track(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN || mVelocity == null) {
			if (mVelocity != null) {
				mVelocity.recycle();
			}
			mVelocity = VelocityTracker.obtain();
		}
		mVelocity.addMovement(ev);
	}

	private void startDrag() {
		mDragging = true;
		View more = moreView();
		if (more != null) {
			more.setVisibility(VISIBLE);
		}
		if (getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
	}

	private void setOpen(boolean open) {
		mOpen = open;
		View more = moreView();
		if (more != null) {
			more.setVisibility(open ? VISIBLE : INVISIBLE);
		}
		mOffset = open ? -moreWidth() : 0;
		applyOffset();
	}

	private int moreWidth() {
		View more = moreView();
		return more == null ? 0 : more.getWidth();
	}

	private void applyOffset() {
		View swip = swipView();
		View more = moreView();
		if (swip != null) {
			swip.setTranslationX(mOffset);
		}
		if (more != null) {
			more.setTranslationX(0);
			Rect rect = new Rect(0, 0, more.getWidth(), more.getHeight());
			offsetDescendantRectToMyCoords(more, rect);
			if (rect.left >= getWidth() - getPaddingRight()) {
				more.setTranslationX(mOffset);
			}
		}
	}

	private boolean isOnMoreView(MotionEvent ev) {
		View more = moreView();
		if (more == null || more.getVisibility() != VISIBLE) {
			return false;
		}
		Rect rect = new Rect(0, 0, more.getWidth(), more.getHeight());
		offsetDescendantRectToMyCoords(more, rect);
		rect.offset((int) more.getTranslationX(), 0);
		return rect.contains((int) ev.getX(), (int) ev.getY());
	}
}
