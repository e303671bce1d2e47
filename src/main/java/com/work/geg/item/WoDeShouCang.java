/*
 * Binds one saved-goods entry to a swipeable row. The constructor inflates item_main_wodeshoucang
 * into this view, caches its child views and wires two click handlers. set() fills the views and
 * stores the entry and its list position, and both handlers read these later, so set must run
 * before the row is tapped. A left swipe slides mLinearLayout_content aside to show
 * mLinearLayout_delete, whose button passes the entry's rec_id and position to the handle
 * registered as FrgWodeShoucang.
 */
package com.work.geg.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.SwipMoreView;
import com.work.geg.F;
import com.work.geg.frg.FrgProductDetail;
import com.work.geg.model.ModelShouCangData;
import com.work.geg.model.ModelShouCangList;
import com.works.geg.R;

public class WoDeShouCang extends SwipMoreView {

	public WoDeShouCang(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		// Passing this as root attaches the layout's children directly to the row, so the
		// findViewById calls below search them.
		LayoutInflater.from(getContext()).inflate(R.layout.item_main_wodeshoucang, this);
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mTextView_price = (TextView) findViewById(R.id.mTextView_price);
		mTextView_old_price = (TextView) findViewById(R.id.mTextView_old_price);
		mTextView_zhekou = (TextView) findViewById(R.id.mTextView_zhekou);
		mImageView_qiangguang = (ImageView) findViewById(R.id.mImageView_qiangguang);
		mImageView_2 = (ImageView) findViewById(R.id.mImageView_2);
		mMImageView_guoqi = (MImageView) findViewById(R.id.mMImageView_guoqi);
		mMImageView_logo = (MImageView) findViewById(R.id.mMImageView_logo);
		mTextView_haiwaizhiyou = (TextView) findViewById(R.id.mTextView_haiwaizhiyou);
		mLinearLayout_delete = (LinearLayout) findViewById(R.id.mLinearLayout_delete);
		mLinearLayout_content = (LinearLayout) findViewById(R.id.mLinearLayout_content);
		// Listeners are attached last because setClick uses mLinearLayout_content, which is only
		// assigned just above.
		setClick();
	}

	private void setClick() {
		findViewById(R.id.mButton_delete).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Delete sends message code 0 with the rec_id (not the goods_id) and the row's
				// position to the first handle registered under FrgWodeShoucang.
				ModelShouCangData mModelShouCangData = new ModelShouCangData();
				mModelShouCangData.setId(item.getRec_id());
				mModelShouCangData.setPosition(position);
				Frame.HANDLES.get("FrgWodeShoucang").get(0).sent(0, mModelShouCangData);

			}
		});

		mLinearLayout_content.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the content opens FrgProductDetail inside a NoTitleAct, passing the
				// entry's goods_id under the extra key goods_id.
				Helper.startActivity(getContext(), FrgProductDetail.class, NoTitleAct.class, "goods_id",
						item.getGoods_id());
			}
		});
	}

	public LinearLayout mLinearLayout_content;

	public MImageView mMImageView;

	public TextView mTextView_name;

	public TextView mTextView_price;

	public TextView mTextView_old_price;

	public TextView mTextView_zhekou;

	public ImageView mImageView_qiangguang;

	public ImageView mImageView_2;

	public MImageView mMImageView_guoqi;

	public MImageView mMImageView_logo;

	public TextView mTextView_haiwaizhiyou;
	public LinearLayout mLinearLayout_delete;
	public ModelShouCangList.ModelContent item;

	public int position;

	public void set(ModelShouCangList.ModelContent item, int position) {
		this.item = item;
		this.position = position;
		mMImageView.setObj(item.getGoods_thumb());
		mMImageView_logo.setObj(item.getSite_logo());
		mTextView_name.setText(item.getGoods_name());
		// Price text is the format value followed directly by the number, e.g. "A" and "12" give
		// "A12"; the old price below puts a fixed label in front.
		mTextView_price.setText(new StringBuilder().append(item.getFormat_shop_price()).append(item.getShop_price()).toString());
		mTextView_old_price.setText("原价："+item.getFormat_market_price()+item.getMarket_price());
		F.SetOld(mTextView_old_price);
		mTextView_zhekou.setText(item.getDiscount_rate());
		// Hidden on every bind, whatever the item holds.
		mImageView_qiangguang.setVisibility(View.GONE);
		// delivery_id "1" selects the overseas label, the hwzy icon and the guoqi flag; any other
		// value, such as "2", selects the domestic label, gn and guoqi_z.
		if (item.getDelivery_id().equals("1")) {
			mTextView_haiwaizhiyou.setText("海外直邮");
			mImageView_2.setImageResource(R.drawable.hwzy);
			mMImageView_guoqi.setImageResource(R.drawable.guoqi);
		} else {
			mTextView_haiwaizhiyou.setText("国内仓储");
			mImageView_2.setImageResource(R.drawable.gn);
			mMImageView_guoqi.setImageResource(R.drawable.guoqi_z);
		}
	}

	@Override
	public View swipView() {
		return mLinearLayout_content;
	}

	@Override
	public View moreView() {
		return mLinearLayout_delete;
	}

	@Override
	public boolean swipLeftAble() {
		// Only a leftward swipe is enabled, so the delete panel opens from one side only.
		return true;
	}

	@Override
	public boolean swipRightAble() {
		return false;
	}

}
