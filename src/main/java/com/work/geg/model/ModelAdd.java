/*
 * Compound layout that inflates item_pt_add into itself and shows the string given to setData in
 * its MImageView, while carrying a separate file string through getFile and setFile.
 */
package com.work.geg.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MImageView;
import com.works.geg.R;

public class ModelAdd extends LinearLayout implements android.view.View.OnClickListener {

    private MImageView mMImageView;
    private String file = "";

    public ModelAdd(Context context) {
        super(context);
        init();
        setonclick();
    }

    public ModelAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setonclick();
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setData(String s) {
        mMImageView.setObj(s);
        mMImageView.reload();
    }

    /**
     * Inflating with this as root attaches the layout as children, which is why findViewById can
     * resolve mMImageView at once; both constructors run this before anything touches the image
     * view.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_pt_add, this);
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
    }

    private void setonclick() {

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
    }
}
