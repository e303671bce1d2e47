/*
 * Holds the single name label of a category row: getView inflates the row and tags it with a
 * FenleiRight, and set writes the entry's category name into that label.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.geg.model.ModelFenLeiListSon;
import com.works.geg.R;

public class FenleiRight {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_fenlei_right, null);
        view.setTag(new FenleiRight(view));
        return view;
    }

    public FenleiRight(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(ModelFenLeiListSon.ModelContent item) {
        mTextView_name.setText(item.getCat_name());
    }

    public TextView mTextView_name;
}
