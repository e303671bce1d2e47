/*
 * Holds the views of a product row that also carries a delete area. getView inflates the layout
 * and tags it with a MainWodeshoucang holder. The constructor looks up the delete container and
 * button, the content container, and the product image, text and badge views. set binds only the
 * three MImageViews, giving each the same asset string, so the labels keep their layout text.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.works.geg.R;

public class MainWodeshoucang {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_main_wodeshoucang, null);
        view.setTag(new MainWodeshoucang(view));
        return view;
    }

    public MainWodeshoucang(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mLinearLayout_delete = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_delete);
        // Public, like every view field here, so code that reads the holder from the row's tag can
        // reach the delete button and both containers directly.
        mButton_delete = (Button) contentview.findViewById(R.id.mButton_delete);
        mLinearLayout_content = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_content);
        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        mImageView_qiangguang = (ImageView) contentview.findViewById(R.id.mImageView_qiangguang);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
        mTextView_old_price = (TextView) contentview.findViewById(R.id.mTextView_old_price);
        mTextView_zhekou = (TextView) contentview.findViewById(R.id.mTextView_zhekou);
        mMImageView_guoqi = (MImageView) contentview.findViewById(R.id.mMImageView_guoqi);
        mImageView_2 = (ImageView) contentview.findViewById(R.id.mImageView_2);
        mTextView_haiwaizhiyou = (TextView) contentview.findViewById(R.id.mTextView_haiwaizhiyou);
        // Each findViewById result is cast to the declared type, so a layout whose view with that
        // id has another class throws ClassCastException when the holder is built.
        mMImageView_logo = (MImageView) contentview.findViewById(R.id.mMImageView_logo);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(String item) {
    	// The product image, the flag image and the logo all receive ASSETS:b.png, the same string
    	// used by Image.set.
    	mMImageView.setObj("ASSETS:b.png");
    	mMImageView_guoqi.setObj("ASSETS:b.png");
    	mMImageView_logo.setObj("ASSETS:b.png");
    }

    public LinearLayout mLinearLayout_delete;
    public Button mButton_delete;
    public LinearLayout mLinearLayout_content;
    public MImageView mMImageView;
    public ImageView mImageView_qiangguang;
    public TextView mTextView_name;
    public TextView mTextView_price;
    public TextView mTextView_old_price;
    public TextView mTextView_zhekou;
    public MImageView mMImageView_guoqi;
    public ImageView mImageView_2;
    public TextView mTextView_haiwaizhiyou;
    public MImageView mMImageView_logo;
}
