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
 * Builds a tip view whose close icon is sized from the measured height of the given text; c_2
 * stays null until access$2500 builds the content.
 */
public final class a {
    TextView c_2 = null;
    int d;
    Context a_4 = null;
    d b = null;

    public a(Context context2, String str) {
        this.a_4 = context2;
        // The close icon is a square twice the text height, so a string measuring 20 px tall gives
        // a 40 x 40 icon.
        this.d = a(str) * 2;
        b callback = new b(this);
        TextPaint textPaint = b().getPaint();
        if (textPaint != null && str != null) {
            Rect rect = new Rect();
            textPaint.getTextBounds(str, 0, str.length(), rect);
            rect.width();
        }
        int textHeight = a(str);
        this.b = new d(textHeight, callback);
    }

    /**
     * Returns the pixel height of the text bounds under the 14sp style from b(), or 0 when the
     * branch is skipped.
     */
    private int a(String str) {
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
    static View access$2500(a owner, int iconId) {
        RelativeLayout layout = new RelativeLayout(owner.a_4);
        layout.setBackgroundColor(-503584328);
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        Drawable drawable = com.unionpay.mobile.android.resource.c.a(owner.a_4).a(iconId);
        ImageView closeView = new ImageView(owner.a_4);
        // The icon needs an id so the scroll view can be placed to its left with rule 0 (LEFT_OF).
        closeView.setId(closeView.hashCode());
        if (drawable != null) {
            closeView.setBackgroundDrawable(drawable);
        } else {
            // Falls back to the platform delete icon when the resource lookup returns null.
            closeView.setBackgroundResource(android.R.drawable.ic_delete);
        }
        closeView.setOnClickListener(new c(owner));
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(owner.d, owner.d);
        // Rule 11 pins the icon to the parent's right edge and rule 15 centers it vertically.
        closeParams.addRule(11, -1);
        closeParams.addRule(15, -1);
        layout.addView(closeView, closeParams);
        // Each call replaces c_2, so later text updates go only to the most recently built
        // content.
        owner.c_2 = owner.b();
        ScrollView scrollView = new ScrollView(owner.a_4);
        scrollView.addView(owner.c_2);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(-2, -2);
        textParams.addRule(9, -1);
        textParams.addRule(15, -1);
        textParams.addRule(0, closeView.getId());
        textParams.leftMargin = com.unionpay.mobile.android.global.a.c;
        layout.addView(scrollView, textParams);
        return layout;
    }

    final TextView b() {
        TextView textView = new TextView(this.a_4);
        textView.setTextColor(-10466801);
        textView.setTextSize(14.0f);
        return textView;
    }

    public final void a(View view, String str) {
        // Text is changed only when both it and the text view exist; the b.a(view) call runs
        // either way.
        if (!(str == null || this.c_2 == null)) {
            this.c_2.setText(str);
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
