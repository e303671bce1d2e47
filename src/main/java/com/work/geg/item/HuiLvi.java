/*
 * Binds one ModelHuiLv entry to a row of four labels. getView inflates the layout and tags it with
 * a HuiLvi holder, and the constructor finds the four labels. set writes the entry's code into the
 * first label and its value into the fourth.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.geg.model.ModelHuiLv;
import com.works.geg.R;

public class HuiLvi {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_hui_lvi,
                null);
        view.setTag(new HuiLvi(view));
        return view;
    }

    public HuiLvi(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mTextView_1 = (TextView) contentview.findViewById(R.id.mTextView_1);
        mTextView_2 = (TextView) contentview.findViewById(R.id.mTextView_2);
        mTextView_3 = (TextView) contentview.findViewById(R.id.mTextView_3);
        mTextView_4 = (TextView) contentview.findViewById(R.id.mTextView_4);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(ModelHuiLv.ModelContent item) {
    	// Only labels 1 and 4 are written here; labels 2 and 3 keep the text from the layout or
    	// from any earlier use of the row.
    	mTextView_1.setText(item.getCode());
    	mTextView_4.setText(item.getValue());
    }

    public TextView mTextView_1;
    public TextView mTextView_2;
    public TextView mTextView_3;
    public TextView mTextView_4;
}
