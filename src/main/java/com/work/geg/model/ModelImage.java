/*
 * Custom LinearLayout that inflates R.layout.item_image into itself and forwards an image URL
 * string to the MImageView found in that layout.
 */
package com.work.geg.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MImageView;
import com.works.geg.R;

public class ModelImage extends LinearLayout {

    private MImageView mMImageView;

    public ModelImage(Context context) {
        super(context);
        init();
        setonclick();
    }

    public ModelImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setonclick();
    }

    /**
     * Relies on init having run in the constructor; findViewById gives null if the layout has no
     * R.id.mMImageView, and this call would then throw.
     */
    public void setData(String url) {
        mMImageView.setObj(url);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_image, this);
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
    }


    private void setonclick() {

    }

}
