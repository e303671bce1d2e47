/*
 * Fills a parameter row from a ModelProductDetail. getView inflates the layout and tags it with a
 * ProductCanshu holder, and the constructor finds four labels. set joins every product value of
 * the detail's info into one comma-separated string shown in the first label.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.work.geg.model.ModelProductDetail;
import com.works.geg.R;

public class ProductCanshu {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_product_canshu, null);
        view.setTag(new ProductCanshu(view));
        return view;
    }

    public ProductCanshu(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mTextView_pinpai = (TextView) contentview.findViewById(R.id.mTextView_pinpai);
        mTextView_china = (TextView) contentview.findViewById(R.id.mTextView_china);
        mTextView_caizhi = (TextView) contentview.findViewById(R.id.mTextView_caizhi);
        mTextView_english = (TextView) contentview.findViewById(R.id.mTextView_english);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(ModelProductDetail item) {
    	String data = "";
    	// Appends each value followed by a comma; with values "A" and "B" the loop yields "A,B,"
    	// and the trim below turns it into "A,B".
    	for(int i=0;i<item.getInfo().getProduct_info().size();i++){
    		data+=item.getInfo().getProduct_info().get(i).getProduct_value()+",";
    	}
    	// The guard keeps substring from running on an empty list, where data stays "" and the
    	// label is cleared.
    	if(data.length()>0){
    		data = data.substring(0, data.length()-1);
    	}
    	mTextView_pinpai.setText(data);
    }

    public TextView mTextView_pinpai;
    public TextView mTextView_china;
    public TextView mTextView_caizhi;
    public TextView mTextView_english;
}
