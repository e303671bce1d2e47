/*
 * Binds one category entry to a row. getView inflates the row layout and attaches a FenleiLeft
 * holder as its tag, and the constructor looks up the flag image, the name label and a side
 * indicator. set fills all three from a ModelFenLeiListSon entry, while update changes only the
 * indicator, so a caller holding the tag can toggle it without rebinding the image and name.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.work.geg.model.ModelFenLeiListSon;
import com.works.geg.R;

public class FenleiLeft {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_fenlei_left, null);
        view.setTag(new FenleiLeft(view));
        return view;
    }

    public FenleiLeft(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mMImageView_guoqi = (MImageView) contentview
                .findViewById(R.id.mMImageView_guoqi);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mImageView_left = (ImageView) contentview.findViewById(R.id.mImageView_left);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(ModelFenLeiListSon.ModelContent item, boolean isShow) {
        // GONE rather than INVISIBLE, so a hidden indicator takes no space in the row.
        if(isShow){
        	mImageView_left.setVisibility(View.VISIBLE);
        }else{
        	mImageView_left.setVisibility(View.GONE);
        }
        mMImageView_guoqi.setImageResource(item.getImg());
        mTextView_name.setText(item.getCat_name());
    }
    
    public void update(boolean isShow) {
        if(isShow){
        	mImageView_left.setVisibility(View.VISIBLE);
        }else{
        	mImageView_left.setVisibility(View.GONE);
        }
    }

    public MImageView mMImageView_guoqi;
    public TextView mTextView_name;
    public ImageView mImageView_left;
}
