/*
 * Binds a notice entry to a row. getView inflates the layout and tags it with a Gonggao holder,
 * whose constructor finds the content and time labels, and set fills them from a ModelGongGaoList
 * entry.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.geg.F;
import com.work.geg.model.ModelGongGaoList;
import com.works.geg.R;

public class Gonggao {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_gonggao,
                null);
        view.setTag(new Gonggao(view));
        return view;
    }

    public Gonggao(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
        mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(ModelGongGaoList.ModelContent item) {
    	mTextView_content.setText(item.getTitle());
    	// The label shows the string F.TimeStamp2Date returns for the raw add time, using its
    	// single-argument form; Pinglun calls the form that also takes a pattern.
    	mTextView_time.setText(F.TimeStamp2Date(item.getAdd_time()));
    }

    public TextView mTextView_content;
    public TextView mTextView_time;
}
