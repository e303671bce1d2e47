/*
 * Binds the name, description and picture strip of a product detail view. getView inflates the
 * layout and tags it with a ProductDetail holder, and the constructor finds the text views and
 * content container and prepares ten BannerTop rows. Each set call rebuilds the container from the
 * ten image fields of the detail's info, attaching only the rows whose image string is non-empty.
 * It then hands every image string to its BannerTop holder, and the ten banner views persist
 * across calls to be re-added on each bind.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.work.geg.model.ModelProductDetail;
import com.works.geg.R;

/**
 * 商品名称等信息
 */
public class ProductDetail {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_product_detail, null);
        view.setTag(new ProductDetail(view));
        return view;
    }

    public ProductDetail(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mTextView_pinpai = (TextView) contentview.findViewById(R.id.mTextView_pinpai);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mTextView_remark = (TextView) contentview.findViewById(R.id.mTextView_remark);
        mTextView_tedian = (TextView) contentview.findViewById(R.id.mTextView_tedian);
        mLinearLayout_content = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_content);
        // Ten banner rows are inflated once per holder and reused by every set, so rebinding never
        // inflates new views. The casts in set rely on each view's tag being a BannerTop holder.
        view_1 = BannerTop.getView(context, null);
        view_2 = BannerTop.getView(context, null);
        view_3 = BannerTop.getView(context, null);
        view_4 = BannerTop.getView(context, null);
        view_5 = BannerTop.getView(context, null);
        view_6 = BannerTop.getView(context, null);
        view_7 = BannerTop.getView(context, null);
        view_8 = BannerTop.getView(context, null);
        view_9 = BannerTop.getView(context, null);
        view_10 = BannerTop.getView(context, null);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(ModelProductDetail item) {
    	// The brand label is hidden on every bind, so its text is not updated here.
    	mTextView_pinpai.setVisibility(View.GONE);
    	// The name is prefixed with a fixed bracketed label and a space before the goods name.
    	mTextView_name.setText("【名称】 "+item.getInfo().getGoods_name());
    	mTextView_remark.setText(item.getInfo().getGoods_desc());
    	
    	// Clearing first is required because the same ten views are re-added each time. Adding a
    	// view that still has a parent throws IllegalStateException, so without this a second bind
    	// would fail or keep stale rows.
    	mLinearLayout_content.removeAllViews();
    	// Rows are appended in index order, skipping empty or null images, so with only img_1 and
    	// img_3 set the container holds view_1 then view_3 with no gap.
    	if(!TextUtils.isEmpty(item.getInfo().getImg_1())){mLinearLayout_content.addView(view_1);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_2())){mLinearLayout_content.addView(view_2);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_3())){mLinearLayout_content.addView(view_3);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_4())){mLinearLayout_content.addView(view_4);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_5())){mLinearLayout_content.addView(view_5);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_6())){mLinearLayout_content.addView(view_6);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_7())){mLinearLayout_content.addView(view_7);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_8())){mLinearLayout_content.addView(view_8);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_9())){mLinearLayout_content.addView(view_9);}
    	if(!TextUtils.isEmpty(item.getInfo().getImg_10())){mLinearLayout_content.addView(view_10);}
    	
    	((BannerTop)view_1.getTag()).set(item.getInfo().getImg_1());
    	((BannerTop)view_2.getTag()).set(item.getInfo().getImg_2());
    	((BannerTop)view_3.getTag()).set(item.getInfo().getImg_3());
    	((BannerTop)view_4.getTag()).set(item.getInfo().getImg_4());
    	((BannerTop)view_5.getTag()).set(item.getInfo().getImg_5());
    	((BannerTop)view_6.getTag()).set(item.getInfo().getImg_6());
    	((BannerTop)view_7.getTag()).set(item.getInfo().getImg_7());
    	((BannerTop)view_8.getTag()).set(item.getInfo().getImg_8());
    	((BannerTop)view_9.getTag()).set(item.getInfo().getImg_9());
    	((BannerTop)view_10.getTag()).set(item.getInfo().getImg_10());
    }

    public TextView mTextView_pinpai;
    public TextView mTextView_name;
    public TextView mTextView_remark;
    public TextView mTextView_tedian;
    public LinearLayout mLinearLayout_content;
    
    /**
     * Banner rows in image order, created in initView; every one is bound by set, even when it is
     * left out of the container for an empty image.
     */
    View view_1;
    View view_2;
    View view_3;
    View view_4;
    View view_5;
    View view_6;
    View view_7;
    View view_8;
    View view_9;
    View view_10;
}
