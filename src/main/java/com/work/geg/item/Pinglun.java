/*
 * Binds a comment entry to a row. getView inflates the layout and tags it with a Pinglun holder,
 * and the constructor finds the avatar and three labels. set copies the user picture, user name,
 * content and add time from a ModelPingLunList entry.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.work.geg.F;
import com.work.geg.model.ModelPingLunList;
import com.works.geg.R;

public class Pinglun {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_pinglun,
                null);
        view.setTag(new Pinglun(view));
        return view;
    }

    public Pinglun(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
        mTextView_content = (TextView) contentview.findViewById(R.id.mTextView_content);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(ModelPingLunList.ModelContent item) {
    	// The user picture value goes to setObj unchanged, without the F.BASICURL prefix that
    	// MainJinxuan adds for relative thumbnails.
    	mMImageView.setObj(item.getUser_picture());//头像
    	mTextView_name.setText(item.getUser_name());
    	mTextView_content.setText(item.getContent());
    	// Uses the two-argument form, passing a date-and-time pattern down to seconds along with
    	// the add time; Gonggao calls the single-argument form.
    	mTextView_time.setText(F.TimeStamp2Date(item.getAdd_time(),"yyyy-MM-dd HH:mm:ss"));
    }

    public MImageView mMImageView;
    public TextView mTextView_name;
    public TextView mTextView_time;
    public TextView mTextView_content;
}
