/*
 * Binds a product card for two list sources. getView inflates the card and tags it with a
 * MainJinxuan holder, the constructor looks up its image, text and badge views once, and each set
 * overload copies one model's fields into them. The overload for ModelShouYeZheKouJingXuan entries
 * resolves relative thumbnail paths and formats the discount, while the one for ModelFenLeiList
 * entries passes values through as they come. Both draw the old price through F.SetOld and pick
 * the sold-out badge and shipping label from string codes.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.work.geg.F;
import com.work.geg.model.ModelFenLeiList;
import com.work.geg.model.ModelShouYeZheKouJingXuan;
import com.works.geg.R;

public class MainJinxuan {
    private View contentview;
    private Context context;

    @SuppressLint("InflateParams")
	public static View getView(final Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_main_jinxuan, null);
        view.setTag(new MainJinxuan(view));
        return view;
    }

    public MainJinxuan(View contentView) {
        this.contentview = contentView;
        context = contentview.getContext();
        initView();
    }

    private void initView() {
        contentview.setTag(this);
        mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
        mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
        mTextView_guojia = (TextView) contentview.findViewById(R.id.mTextView_guojia);
        mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
        mTextView_old_price = (TextView) contentview.findViewById(R.id.mTextView_old_price);
        mTextView_zhekou = (TextView) contentview.findViewById(R.id.mTextView_zhekou);
        mImageView_qiangguang = (ImageView) contentview.findViewById(R.id.mImageView_qiangguang);
        mImageView_2 = (ImageView) contentview.findViewById(R.id.mImageView_2);
        mMImageView_guoqi = (MImageView) contentview.findViewById(R.id.mMImageView_guoqi);
        mMImageView_logo = (MImageView) contentview.findViewById(R.id.mMImageView_logo);
        mTextView_haiwaizhiyou = (TextView) contentview.findViewById(R.id.mTextView_haiwaizhiyou);
    }

    // 在这里设置项目中的各个控件的数据
    public void set(ModelShouYeZheKouJingXuan.ModelContent item) {
    	// A thumbnail containing "://" is used as is; any other value is treated as a path with
    	// F.BASICURL prepended, so "img/a.jpg" becomes F.BASICURL + "img/a.jpg".
    	if(item.getGoods_thumb().contains("://")){
    		mMImageView.setObj(item.getGoods_thumb());
    	}else{
    		mMImageView.setObj(F.BASICURL+item.getGoods_thumb());
    	}
    	
    	mMImageView_logo.setObj(item.getSite_logo());
    	
    	mTextView_name.setText(item.getGoods_name());
    	mTextView_guojia.setText(item.getBrand_name());
    	mMImageView_guoqi.setObj(item.getBrand_logo());
    	// Price text is the format string followed by the raw price, concatenated with no
    	// separator; the old price below adds a fixed prefix before the same pair.
    	mTextView_price.setText(item.getFormat_shop_price()+item.getShop_price());
    	mTextView_old_price.setText("原价："+item.getFormat_market_price()+item.getMarket_price());
    	F.SetOld(mTextView_old_price);
    	// A null or empty rate clears the label, which a recycled row may still fill.
    	if(!TextUtils.isEmpty(item.getDiscount_rate())){
    		// A rate that already contains a percent sign is shown as sent. Any other rate must
    		// parse with Float.valueOf, which throws NumberFormatException for text such as "abc",
    		// and the float then goes through F.go2Wei.
    		if(item.getDiscount_rate().contains("%")){//直接显示
    			mTextView_zhekou.setText(item.getDiscount_rate());
    		}else{
    			mTextView_zhekou.setText(F.go2Wei(Float.valueOf(item.getDiscount_rate())));
    		}
    	}else{
    		mTextView_zhekou.setText("");
    	}
    	// When the stock count is null neither branch runs, so the sold-out badge keeps the
    	// visibility from the row's previous bind; only the exact string "0" shows it.
    	if(item.getGoods_number()!=null){
	    	if(item.getGoods_number().equals("0")){//卖光光了
	    		mImageView_qiangguang.setVisibility(View.VISIBLE);
	    	}else{
	    		mImageView_qiangguang.setVisibility(View.GONE);
	    	}
    	}
    	
    	// Delivery id "1" selects the overseas label and icon, and any other non-null id the
    	// domestic pair; a null id leaves both as they were.
    	if(item.getDelivery_id()!=null){
	    	if(item.getDelivery_id().equals("1")){//直邮
	    		mTextView_haiwaizhiyou.setText("海外直邮");
	    		mImageView_2.setImageResource(R.drawable.hwzy);
	    	}else{
	    		mTextView_haiwaizhiyou.setText("国内仓储");
	    		mImageView_2.setImageResource(R.drawable.gn);
	    	}
    	}
    }
    
 // 在这里设置项目中的各个控件的数据
    public void set(ModelFenLeiList.ModelContent item) {
    	// Unlike the other overload, the rate is shown raw and the thumbnail gets no server prefix.
    	// A null stock count shows in stock, and a null delivery id domestic warehouse.
    	mTextView_guojia.setText(item.getBrand_name());
    	mMImageView_guoqi.setObj(item.getBrand_logo());
    	mMImageView.setObj(item.getGoods_thumb());
    	mMImageView_logo.setObj(item.getSite_logo());
    	mTextView_name.setText(item.getGoods_name());
    	mTextView_price.setText(item.getFormat_shop_price()+item.getShop_price());
    	mTextView_old_price.setText("原价："+item.getFormat_market_price()+item.getMarket_price());
    	F.SetOld(mTextView_old_price);
    	mTextView_zhekou.setText(item.getDiscount_rate());
    	
    	// Calling equals on the literal keeps a null count from throwing and sends it to the else
    	// branch.
    	if("0".equals(item.getGoods_number())){//卖光光了
    		mImageView_qiangguang.setVisibility(View.VISIBLE);
    	}else{
    		mImageView_qiangguang.setVisibility(View.GONE);
    	}
    	
    	if("1".equals(item.getDelivery_id())){//直邮
    		mTextView_haiwaizhiyou.setText("海外直邮");
    		mImageView_2.setImageResource(R.drawable.hwzy);
    	}else{
    		mTextView_haiwaizhiyou.setText("国内仓储");
    		mImageView_2.setImageResource(R.drawable.gn);
    	}
    }

    public MImageView mMImageView;
    public TextView mTextView_name;
    public TextView mTextView_guojia;
    public TextView mTextView_price;
    public TextView mTextView_old_price;
    public TextView mTextView_zhekou;
    public ImageView mImageView_qiangguang;
    public ImageView mImageView_2;
    public MImageView mMImageView_guoqi;
    public MImageView mMImageView_logo;
    public TextView mTextView_haiwaizhiyou;
}
