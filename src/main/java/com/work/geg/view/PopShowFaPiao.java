package com.work.geg.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.work.geg.item.Fapiao;

/**
 * 发票 chooser dropped below the anchor. The chosen text ("个人" or "单位") goes to the screen
 * registered as "from" as message 2; that screen shows it in its invoice field (target).
 */
public class PopShowFaPiao implements View.OnClickListener {

	private View anchor;
	private String from;
	private PopupWindow mPopupWindow;

	public PopShowFaPiao(Context context, View anchor, String from, TextView target) {
		this.anchor = anchor;
		this.from = from;
		View view = Fapiao.getView(context, null);
		Fapiao mFapiao = (Fapiao) view.getTag();
		mFapiao.mTextView_1.setOnClickListener(this);
		mFapiao.mTextView_2.setOnClickListener(this);
		mPopupWindow = new PopupWindow(view, anchor.getWidth() > 0 ? anchor.getWidth()
				: ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		// A background lets a touch outside close the popup.
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mPopupWindow.setOutsideTouchable(true);
	}

	public void show() {
		mPopupWindow.showAsDropDown(anchor);
	}

	@Override
	public void onClick(View v) {
		Frame.HANDLES.get(from).get(0).sent(2, ((TextView) v).getText().toString());
		mPopupWindow.dismiss();
	}
}
