/*
 * Binds one order to a list row and turns its controls into navigation or messages. set stores the
 * item and the adapter, fills the texts, and picks the status labels and button look from
 * pay_status and shipping_status. The logistics text opens a tracking screen once the order has
 * shipped. The status button either opens a pay screen or confirms receipt and notifies every
 * handle under "FrgDingdanGuanli". The click handlers read item and the adapter, so set must run
 * before any tap.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.work.geg.F;
import com.work.geg.ada.AdaDingdanGuanli;
import com.work.geg.frg.FrgWuliuGenzpng;
import com.work.geg.frg.FrgXiadanChenggong;
import com.work.geg.model.ModelDingDanGuanLiList;
import com.work.geg.model.ModelShouCangData;
import com.work.geg.view.TiXingListener;
import com.works.geg.R;

public class DingdanGuanli {

	private View contentview;
	private Context context;

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup v) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_dingdan_guanli, null);
		view.setTag(new DingdanGuanli(view));
		return view;
	}

	public DingdanGuanli(View view) {
		this.contentview = view;
		this.context = contentview.getContext();
		initView();
	}

	public ModelDingDanGuanLiList.ModelContent item;
	public TextView mTextView_dingdan_hao;
	public TextView mTextView_wuliu;
	public TextView mTextView_money;
	public MImageView mMImageView_1;
	public TextView mTextView_name;
	public TextView mTextView_time;
	// //状态1
	public TextView mTextView_zhuangtai;
	// //状态2
	public TextView mButton_zhuangtai;
	public ImageView dd_del;
	public MImageView guoqi;

	public AdaDingdanGuanli mAdaDingdanGuanli;

	/**
	 * Set from pay_status on each bind, and -1 before that; Integer.valueOf throws on a status
	 * that is not numeric.
	 */
	public int type = -1;

	private void initView() {
		this.contentview.setTag(this);
		mTextView_dingdan_hao = (TextView) contentview.findViewById(R.id.mTextView_dingdan_hao);
		mTextView_wuliu = (TextView) contentview.findViewById(R.id.mTextView_wuliu);
		mTextView_money = (TextView) contentview.findViewById(R.id.mTextView_money);
		mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
		mTextView_name = (TextView) contentview.findViewById(R.id.mTextView_name);
		mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);
		mTextView_zhuangtai = (TextView) contentview.findViewById(R.id.mTextView_zhuangtai);
		mButton_zhuangtai = (TextView) contentview.findViewById(R.id.mButton_zhuangtai);
		dd_del = (ImageView) contentview.findViewById(R.id.dd_del);
		guoqi = (MImageView) contentview.findViewById(R.id.guoqi);
		setonClick();
	}

	private void setonClick() {
		mTextView_wuliu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// When shipping_status is "0", the row shows the not-shipped text and the tap does
				// nothing.
				if (!item.getShipping_status().equals("0"))
					Helper.startActivity(context, FrgWuliuGenzpng.class, NoTitleAct.class, "order_id", item.getOrder_id(), "rec_id", item.getRec_id());
			}
		});
		mButton_zhuangtai.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// A pay status of "0" or "1" leads to the pay screen, with the order number, the
				// id and the total.
				if (item.getPay_status().equals("0") || item.getPay_status().equals("1")) {
					// * 去支付
					Helper.startActivity(context, FrgXiadanChenggong.class, NoTitleAct.class, "order_sn", item.getOrder_sn(), "orderid", item.getOrder_id(), "money", item.getTotal_hand_price());
				} else {
					// For any other pay status, the tap confirms receipt only once; when
					// shipping_status is already "2", it does nothing.
					if (!item.getShipping_status().equals("2")) {
						// * 确认收货
						item.setShipping_status("2");
						// The status was changed on the item first, so this redraw shows the
						// completed label before the message is handled.
						mAdaDingdanGuanli.notifyDataSetChanged();
						TiXingListener mTiXingListener = new TiXingListener() {

							@Override
							public void goData() {

							}
						};
						mTiXingListener.setId(item.getOrder_id());
						// This listener only carries the order id, and its goData does nothing.
						// Message 0 goes to every handle under that name, not only the first.
						Frame.HANDLES.sentAll("FrgDingdanGuanli", 0, mTiXingListener);
					}
				}
			}
		});
		dd_del.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// * WHAT 1:del<br>
				ModelShouCangData mModelShouCangData = new ModelShouCangData();
				// Delete identifies the order by order_sn, while the other actions use order_id.
				mModelShouCangData.setId(item.getOrder_sn());
				Frame.HANDLES.get("FrgDingdanGuanli").get(0).sent(1, mModelShouCangData);
			}
		});
	}

	public void set(ModelDingDanGuanLiList.ModelContent item, AdaDingdanGuanli mAdaDingdanGuanli) {
		this.item = item;
		Log.v("item", item.getbrand_logo() + "");
		Log.v("item", item.getGoods_thumb() + "");
		this.mAdaDingdanGuanli = mAdaDingdanGuanli;
		mTextView_dingdan_hao.setText("订单号：" + item.getOrder_sn());
		mTextView_money.setText(item.getFormat_total_hand_price() + item.getTotal_hand_price());
		mTextView_name.setText(item.getGoods_name());
		// add_time goes through F.TimeStamp2Date and is shown as a date only.
		mTextView_time.setText("下单时间：" + F.TimeStamp2Date(item.getAdd_time(), "yyyy-MM-dd"));
		mMImageView_1.setObj(item.getGoods_thumb());
		guoqi.setObj(item.getbrand_logo());
		type = Integer.valueOf(item.getPay_status());
		// For a pay status outside "0" to "2", neither the status text nor the button is set here,
		// so a reused row keeps its previous labels.
		if (item.getPay_status().equals("0")) {
			mTextView_zhuangtai.setText("未付款");
			mButton_zhuangtai.setText("去结算");
			mButton_zhuangtai.setBackgroundResource(R.drawable.dingdan_1);
		} else if (item.getPay_status().equals("1")) {
			mTextView_zhuangtai.setText("付款中");
			mButton_zhuangtai.setText("去结算");
			mButton_zhuangtai.setBackgroundResource(R.drawable.dingdan_1);
		} else if (item.getPay_status().equals("2")) {
			// A paid order shows as completed when shipping_status is "2"; otherwise it offers the
			// confirm-receipt button.
			if (item.getShipping_status().equals("2")) {
				mButton_zhuangtai.setText("交易完成");
				mButton_zhuangtai.setBackgroundResource(R.drawable.dingdan_4);
			} else {
				mButton_zhuangtai.setText("确认收货");
				mButton_zhuangtai.setBackgroundResource(R.drawable.dingdan_3);
			}
			mTextView_zhuangtai.setText("已付款");
		}
		if (item.getShipping_status().equals("0")) {
			mTextView_wuliu.setText("未发货");
		} else {
			mTextView_wuliu.setText("查看物流");
		}
	}
}
