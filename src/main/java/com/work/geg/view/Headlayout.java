/*
 * Builds a horizontal title bar in code from an image button, a title that takes the leftover
 * width and a right-hand text. The public setters only change text, backgrounds, visibility and
 * click handling on these three views, so they may be called in any order after construction.
 */
package com.work.geg.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏: back button on the left, centred title, right text. The left button stays invisible until
 * a background or a back target is given, the right text until setRText; both keep their space so
 * the title stays centred.
 */
public class Headlayout extends LinearLayout {

	private ImageButton mButton_left;
	private TextView mTextView_title;
	private TextView mTextView_right;

	public Headlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	private void initView() {
		setOrientation(LinearLayout.HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// A background from the layout XML is kept.
		if (getBackground() == null) {
			setBackgroundColor(Color.parseColor("#E5383B"));
		}
		// 48dp equals the left button's 36dp plus its two 6dp margins, so the title gets equal
		// room on both sides and sits centred in the bar.
		int side = dp(48);

		mButton_left = new ImageButton(getContext());
		mButton_left.setVisibility(View.INVISIBLE);
		LayoutParams lpLeft = new LayoutParams(dp(36), dp(36));
		lpLeft.leftMargin = dp(6);
		lpLeft.rightMargin = dp(6);
		addView(mButton_left, lpLeft);

		mTextView_title = new TextView(getContext());
		mTextView_title.setGravity(Gravity.CENTER);
		mTextView_title.setTextColor(Color.WHITE);
		mTextView_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		mTextView_title.setSingleLine(true);
		mTextView_title.setEllipsize(TextUtils.TruncateAt.END);
		addView(mTextView_title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

		mTextView_right = new TextView(getContext());
		mTextView_right.setGravity(Gravity.CENTER);
		mTextView_right.setTextColor(Color.WHITE);
		mTextView_right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
		mTextView_right.setSingleLine(true);
		mTextView_right.setVisibility(View.INVISIBLE);
		addView(mTextView_right, new LayoutParams(side, LayoutParams.MATCH_PARENT));
	}

	private int dp(int value) {
		// Scales by the screen density, and the int cast drops the fraction: 6dp at density 1.75
		// is 10.5, stored as 10.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}

	public void setTitle(String title) {
		mTextView_title.setText(title);
	}

	/**
	 * The left button finishes the given activity.
	 */
	public void setGoBack(final Activity activity) {
		mButton_left.setVisibility(View.VISIBLE);
		// Each call replaces the earlier listener, so only the activity passed last gets finished.
		mButton_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * Showing the button gives it no click action; only setGoBack attaches one.
	 */
	public void setLeftBackground(int resid) {
		mButton_left.setBackgroundResource(resid);
		mButton_left.setVisibility(View.VISIBLE);
	}

	public void setRText(String text) {
		mTextView_right.setText(text);
		mTextView_right.setVisibility(View.VISIBLE);
	}

	public void setRightOnclicker(View.OnClickListener listener) {
		// Does not make the text visible, and an INVISIBLE view gets no touches, so clicks only
		// arrive after setRText.
		mTextView_right.setOnClickListener(listener);
	}
}
