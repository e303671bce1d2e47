/*
 * Wraps an image row: getView inflates the layout and tags the view with an Image holder, whose
 * constructor finds a RelativeLayout container and an MImageView.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mdx.framework.widget.MImageView;
import com.works.geg.R;

public class Image {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_image, null);
        view.setTag(new Image(view));
        return view;
    }

    public Image(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mLinearLayout = (RelativeLayout) contentview.findViewById(R.id.mLinearLayout);
        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(String item) {
    	// Hands the fixed asset string ASSETS:b.png to the image view's setObj, the same string
    	// for every row.
    	mMImageView.setObj("ASSETS:b.png");
    }

    /**
     * The view with this id must be a RelativeLayout, or the cast in initView throws
     * ClassCastException.
     */
    public RelativeLayout mLinearLayout;
    public MImageView mMImageView;
}
