package com.unionpay.mobile.android.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Builds a tip view whose close icon is sized from the measured height of the given text;
 * tipTextView stays null until buildContent builds the content.
 */
public final class a {
    TextView tipTextView = null;
    int d;
    Context context = null;
    d b = null;

    public a(Context context, String str) {
        this.context = context;
        // The close icon is a square twice the text height, so a string measuring 20 px tall gives
        // a 40 x 40 icon.
        this.d = textHeight(str) * 2;
        b callback = new b(this);
        TextPaint textPaint = b().getPaint();
        if (textPaint != null && str != null) {
            Rect rect = new Rect();
            textPaint.getTextBounds(str, 0, str.length(), rect);
            rect.width();
        }
        int textHeight = textHeight(str);
        this.b = new d(textHeight, callback);
    }

    /**
     * Returns the pixel height of the text bounds under the 14sp style from b(), or 0 when the
     * branch is skipped.
     */
    private int textHeight(String str) {
        int i = 0;
        TextPaint textPaint = b().getPaint();
        if (textPaint != null && str != null) {
            Rect rect = new Rect();
            textPaint.getTextBounds(str, 0, str.length(), rect);
            i = rect.height();
        }
        return i;
    }

    // Builds the tip content: a close icon on the right and the scrollable text to its left
    static View buildContent(a owner, int iconId) {
        RelativeLayout layout = new RelativeLayout(owner.context);
        layout.setBackgroundColor(-503584328);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Drawable drawable = com.unionpay.mobile.android.resource.c.a(owner.context).a(iconId);
        ImageView closeView = new ImageView(owner.context);
        // The icon needs an id so the scroll view can be placed to its left.
        closeView.setId(closeView.hashCode());
        if (drawable != null) {
            closeView.setBackgroundDrawable(drawable);
        } else {
            // Falls back to the platform delete icon when the resource lookup returns null.
            closeView.setBackgroundResource(android.R.drawable.ic_delete);
        }
        closeView.setOnClickListener(new c(owner));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(owner.d, owner.d);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layout.addView(closeView, closeParams);
        // Each call replaces tipTextView, so later text updates go only to the most recently
        // built content.
        owner.tipTextView = owner.b();
        ScrollView scrollView = new ScrollView(owner.context);
        scrollView.addView(owner.tipTextView);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        textParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        textParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        textParams.addRule(RelativeLayout.LEFT_OF, closeView.getId());
        textParams.leftMargin = com.unionpay.mobile.android.global.a.c;
        layout.addView(scrollView, textParams);
        return layout;
    }

    final TextView b() {
        TextView textView = new TextView(this.context);
        textView.setTextColor(-10466801);
        textView.setTextSize(14.0f);
        return textView;
    }

    public final void a(View view, String str) {
        // Text is changed only when both it and the text view exist; the b.a(view) call runs
        // either way.
        if (!(str == null || this.tipTextView == null)) {
            this.tipTextView.setText(str);
        }
        this.b.a(view);
    }

    /**
     * Returns false while b or its a() is null, so it is safe to call before anything is shown.
     */
    public final boolean a() {
        if (this.b == null || this.b.a() == null) {
            return false;
        }
        return this.b.a().isShowing();
    }
}
