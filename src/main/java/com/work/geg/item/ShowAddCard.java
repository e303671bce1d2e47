/*
 * Holds a panel for choosing one product spec and a quantity, then posts the choice as a
 * ModelSubCard in message 3 to the first handler under "FrgProductDetail". set must run before the
 * increase or confirm button is pressed, since both listeners read item. set also fills the spec
 * grid with one checkbox per product_info entry. num, pid and mCheckBox_moren are shared between
 * the checkbox and button listeners and keep the current count, chosen spec and last-touched
 * checkbox.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;
import com.work.geg.F;
import com.work.geg.model.ModelProductDetail;
import com.work.geg.model.ModelSubCard;
import com.work.geg.view.FixGridLayout;
import com.works.geg.R;

public class ShowAddCard {
	private Context context;
	private View contentview;
	public MImageView mMImageView;
	public TextView mTextView_1, mTextView_2, mTextView_3;
	public FixGridLayout mFixGridLayout;
	public ImageButton mButton_jian, mButton_jia;
	public EditText mEditText_shuliang;
	public Button mButton_sure;
	public TextView mTextView_kucun;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_show_add_card, null);
		ShowAddCard holder = new ShowAddCard(view);
		view.setTag(holder);
		return view;
	}

	public ShowAddCard(View contentview) {
		this.contentview = contentview;
		context = contentview.getContext();
		initView();
	}

	private void initView() {
		contentview.setTag(this);
		mMImageView = (MImageView) contentview.findViewById(R.id.mMImageView);
		mTextView_1 = (TextView) contentview.findViewById(R.id.mTextView_1);
		mTextView_2 = (TextView) contentview.findViewById(R.id.mTextView_2);
		mTextView_3 = (TextView) contentview.findViewById(R.id.mTextView_3);
		mFixGridLayout = (FixGridLayout) contentview.findViewById(R.id.mFixGridLayout);
		mButton_jian = (ImageButton) contentview.findViewById(R.id.mButton_jian);
		mEditText_shuliang = (EditText) contentview.findViewById(R.id.mEditText_shuliang);
		mButton_jia = (ImageButton) contentview.findViewById(R.id.mButton_jia);
		mTextView_kucun = (TextView) contentview.findViewById(R.id.mTextView_kucun);
		mButton_sure = (Button) contentview.findViewById(R.id.mButton_sure);
		setClick();
	}
	private void setClick() {
		mButton_jia.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Increases only while below stock, with goods_number converted by
				// Integer.valueOf; e.g. stock 3 and num 3 leave the field unchanged.
				if(num<Integer.valueOf(item.getInfo().getGoods_number())){
					num++;
				mEditText_shuliang.setText(num+"");
				}
			}
		});
		mButton_jian.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Decreases down to 0, so a count of 0 can be shown. num follows only these
				// buttons; typed text does not update it.
				if(num>0){
					num--;
				mEditText_shuliang.setText(num+"");
				}
			}
		});
		mButton_sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Goods with specs need one chosen; goods without specs submit with an empty
				// product id. The count sent is the field's trimmed text, not num.
				if(pid.equals("")&&item.getInfo().getProduct_info().size()>0){
					F.showToast(context, "请选择一个有规格的商品");
				}else{
					ModelSubCard mModelSubCard=new ModelSubCard();
					mModelSubCard.setGoods_id(item.getInfo().getGoods_id());
					mModelSubCard.setProduct_id(pid);
					mModelSubCard.setGoods_num(mEditText_shuliang.getText().toString().trim());
					Frame.HANDLES.get("FrgProductDetail").get(0).sent(3, mModelSubCard);
				}
			
			}
		});

	}

	public ModelProductDetail item;

	public void set(final ModelProductDetail item) {
		this.item = item;
		// The first gallery image is shown only when the gallery is not empty; otherwise the image
		// keeps what it had.
		if (item.getInfo().getGoods_gallery().size() > 0) {
			mMImageView.setObj(item.getInfo().getGoods_gallery().get(0).getImg_url());
		}
		mTextView_1.setText(item.getInfo().getGoods_name());
		mTextView_kucun.setText("库存：" + item.getInfo().getGoods_number());
		mTextView_3.setText("重量：" + item.getInfo().getGoods_weight() + "         运费："
				+ item.getInfo().getFormat_international_shipping() + item.getInfo().getInternational_shipping());

		mTextView_2.setText(item.getInfo().getFormat_shop_price() + item.getInfo().getShop_price() + "（"
				+ item.getInfo().getFormat_market_price() + item.getInfo().getMarket_price() + "）");

		// Each spec gets its own inflated checkbox, and position captures the index for that
		// checkbox's listener.
		for (int i = 0; i < item.getInfo().getProduct_info().size(); i++) {
			View view = LayoutInflater.from(context).inflate(R.layout.item_yuanjiao, null);

			final int position = i;
			final CheckBox mCheckBox = (CheckBox) view.findViewById(R.id.mCheckBox);
			mCheckBox.setText(item.getInfo().getProduct_info().get(i).getProduct_value());
			mFixGridLayout.addView(view);
			mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Emulates single selection. Checking a new box unchecks the previous one
					// first, and that box's listener sets pid to "" and restores the shop price.
					// Control then returns here, where the new box's price and product id
					// overwrite those, so pid ends on the new spec.
					if (mCheckBox_moren != null) {
						if (mCheckBox_moren != mCheckBox)
							mCheckBox_moren.setChecked(false);
					}
					mTextView_2.setText(item.getInfo().getProduct_info().get(position).getFormat_product_price()
							+ item.getInfo().getProduct_info().get(position).getProduct_price() + "（"
							+ item.getInfo().getFormat_market_price() + item.getInfo().getMarket_price() + "）");
					mCheckBox_moren = mCheckBox;
					// Unchecking the current box clears pid and restores the shop price.
					if (isChecked) {
						pid = item.getInfo().getProduct_info().get(position).getProduct_id();
					} else {
						pid = "";
						mTextView_2.setText(item.getInfo().getFormat_shop_price() + item.getInfo().getShop_price()
								+ "（" + item.getInfo().getFormat_market_price() + item.getInfo().getMarket_price() + "）");
					}
				}
			});
		}

	}

	/**
	 * Last checkbox whose state changed; null until the first change.
	 */
	public CheckBox mCheckBox_moren;
	/**
	 * Count changed by the two buttons; starts at 1.
	 */
	public int num=1;
	/**
	 * Empty means no spec is chosen.
	 */
	public String pid="";
}
