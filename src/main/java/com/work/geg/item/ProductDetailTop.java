/*
 * Builds and binds the top block of a product detail screen: a view holder inflates the layout,
 * finds its widgets and wires their listeners, and set fills them from a ModelProductDetail. Tab
 * changes and clicks on mButton_shoucang are posted as numbered messages to the first handler
 * registered under "FrgProductDetail". Share, kefu and add-card clicks open a bottom dialog or
 * another screen directly. The add-card panel is built once per holder and reused, and mDialog
 * holds whichever bottom dialog was opened last, so dismiss acts only on that one.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.banner.CirleCurr;
import com.work.geg.F;
import com.work.geg.ada.AdaBannerProduct;
import com.work.geg.frg.FrgPtDetail;
import com.work.geg.model.ModelProductDetail;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailTop implements View.OnClickListener {

	private Context context;
	private View contentview;

	public TextView mTextView_price, mTextView_pro_name, mTextView_old_price, mTextView_count, mTextView_weight,
			mTextView_daoshoujia, mTextView_bianyi, mTextView_yunfei, mTextView_guonei, mTextView_pro_code;
	public ImageButton mButton_shoucang, mButton_share;
	public TextView mTextView_centent, mButton_add_card;

	public CirleCurr mCirleCurr;
	public Button mButton_kefu;

	/**
	 * Inflates with no parent and ignores the parent argument, so the layout's root params only
	 * apply once the caller adds the view. The holder is kept as the view's tag for callers to
	 * read back with getTag.
	 */
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_product_detail_top, null);
		ProductDetailTop holder = new ProductDetailTop(view);
		view.setTag(holder);
		return view;
	}

	/**
	 * Takes the context from the view, so showDialog later needs that view to have been inflated
	 * from a NoTitleAct.
	 */
	public ProductDetailTop(View contentview) {
		this.contentview = contentview;
		context = contentview.getContext();
		initView();

	}

	private void initView() {
		contentview.setTag(this);
		mCirleCurr = (CirleCurr) contentview.findViewById(R.id.mCirleCurr);
		mButton_shoucang = (ImageButton) contentview.findViewById(R.id.mButton_shoucang);
		mButton_share = (ImageButton) contentview.findViewById(R.id.mButton_share);

		mTextView_pro_name = (TextView) contentview.findViewById(R.id.mTextView_pro_name);
		mTextView_guonei = (TextView) contentview.findViewById(R.id.mTextView_guonei);
		mTextView_bianyi = (TextView) contentview.findViewById(R.id.mTextView_bianyi);

		mTextView_pro_code = (TextView) contentview.findViewById(R.id.mTextView_pro_code);
		mButton_kefu = (Button) contentview.findViewById(R.id.mButton_kefu);

		mTextView_price = (TextView) contentview.findViewById(R.id.mTextView_price);
		mTextView_weight = (TextView) contentview.findViewById(R.id.mTextView_weight);
		mTextView_count = (TextView) contentview.findViewById(R.id.mTextView_count);
		mTextView_old_price = (TextView) contentview.findViewById(R.id.mTextView_old_price);
		mTextView_yunfei = (TextView) contentview.findViewById(R.id.mTextView_yunfei);
		mTextView_daoshoujia = (TextView) contentview.findViewById(R.id.mTextView_daoshoujia);
		mTextView_centent = (TextView) contentview.findViewById(R.id.mTextView_centent);
		mButton_add_card = (TextView) contentview.findViewById(R.id.mButton_add_card);

		mRadioGroup = (RadioGroup) contentview.findViewById(R.id.mRadioGroup);
		mRadioButton_a = (RadioButton) contentview.findViewById(R.id.mRadioButton_a);
		mRadioButton_b = (RadioButton) contentview.findViewById(R.id.mRadioButton_b);
		mRadioButton_c = (RadioButton) contentview.findViewById(R.id.mRadioButton_c);
		// One add-card panel per holder: it is created here with no parent and moved into a new
		// dialog on each add-card click, so its chosen spec and count carry over between openings.
		mShowAddCard = ShowAddCard.getView(context, null);

		setClick();

	}

	private void setClick() {
		mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Each of the three radio ids sends message 0 with its index 0, 1 or 2; a checked
				// id outside these cases, such as a cleared group, sends nothing.
				switch (checkedId) {
				case R.id.mRadioButton_a:
					Frame.HANDLES.get("FrgProductDetail").get(0).sent(0, 0);
					break;
				case R.id.mRadioButton_b:
					Frame.HANDLES.get("FrgProductDetail").get(0).sent(0, 1);
					break;
				case R.id.mRadioButton_c:
					Frame.HANDLES.get("FrgProductDetail").get(0).sent(0, 2);
					break;
				}

			}
		});

		// All four clickable views share this class's onClick, which tells them apart by view id.
		mButton_shoucang.setOnClickListener(this);
		mButton_share.setOnClickListener(this);
		mButton_kefu.setOnClickListener(this);
		mButton_add_card.setOnClickListener(this);

	}

	public void set(ModelProductDetail item) {
		// Hides the banner when the gallery is empty; otherwise passes the gallery both as models
		// and as a parallel list of image URLs built in the same order.
		if (item.getInfo().getGoods_gallery().size() > 0) {
			mCirleCurr.setVisibility(View.VISIBLE);
			List<String> dataList = new ArrayList<String>();
			for (int i = 0; i < item.getInfo().getGoods_gallery().size(); i++) {
				dataList.add(item.getInfo().getGoods_gallery().get(i).getImg_url());
			}
			mCirleCurr.setAdapter(new AdaBannerProduct(context, item.getInfo().getGoods_gallery(), dataList));
		} else {
			mCirleCurr.setVisibility(View.GONE);

		}
		mTextView_pro_name.setText(item.getInfo().getGoods_name());
		mTextView_pro_code.setText("货号：" + item.getInfo().getGoods_sn());
		// Each price is its format string followed directly by the raw value, with no separator.
		mTextView_price.setText(item.getInfo().getFormat_shop_price() + item.getInfo().getShop_price());
		mTextView_old_price.setText(item.getInfo().getFormat_market_price() + item.getInfo().getMarket_price());
		F.SetOld(mTextView_old_price);
		mTextView_weight.setText("重量：" + item.getInfo().getGoods_weight() + "kg");
		mTextView_yunfei.setText("国内运费：" + item.getInfo().getFormat_international_shipping()
				+ item.getInfo().getInternational_shipping());
		mTextView_count.setText("库存：" + item.getInfo().getGoods_number() + "件");
		mTextView_daoshoujia.setText("到手价约：" + item.getInfo().getFormat_hand_price() + item.getInfo().getHand_price());
		mTextView_guonei.setText("国内售价：" + item.getInfo().getFormat_cost_price() + item.getInfo().getCost_price());
		// The amount is cost price minus hand price, both converted with Double.valueOf, e.g. cost
		// 120 and hand 99.5 give 20.5, shown after the cost price's format string.
		mTextView_bianyi.setText("便宜：" + item.getInfo().getFormat_cost_price()
				+ (Double.valueOf(item.getInfo().getCost_price()) - Double.valueOf(item.getInfo().getHand_price())));
		// The button's view id is overwritten with 1 when is_collect is "0" and 2 otherwise, so
		// onClick can tell the two states apart. Before set runs the button keeps its layout id,
		// which no onClick case matches.
		if (item.getInfo().getIs_collect().equals("0")) {
			mButton_shoucang.setImageResource(R.drawable.guzhu);
			mButton_shoucang.setId(1);
		} else {
			mButton_shoucang.setImageResource(R.drawable.shoucang_1);
			mButton_shoucang.setId(2);
		}
		((ShowAddCard) mShowAddCard.getTag()).set(item);

	}

	/**
	 * Puts the button in the id-2 state, with the same image and id that set uses when is_collect
	 * is not "0".
	 */
	public void setShouCang() {
		mButton_shoucang.setImageResource(R.drawable.shoucang_1);
		mButton_shoucang.setId(2);
	}

	/**
	 * Puts the button back in the id-1 state that set shows when is_collect is "0".
	 */
	public void setFeiShouCang() {
		mButton_shoucang.setImageResource(R.drawable.guzhu);
		mButton_shoucang.setId(1);
	}

	@Override
	public void onClick(View v) {
		// Cases 1 and 2 are the two ids that set assigns to mButton_shoucang; each forwards
		// message 1 or 2 with no payload.
		switch (v.getId()) {
		case 1:
			Frame.HANDLES.get("FrgProductDetail").get(0).sent(1, null);
			break;
		case 2:
			Frame.HANDLES.get("FrgProductDetail").get(0).sent(2, null);
			break;
		case R.id.mButton_share:
			// ShowShare.getView is called again in each branch; when the view it returns already
			// has a parent, the last dialog in mDialog is shown again instead of building another.
			if (ShowShare.getView(context, null).getParent() != null) {
				mDialog.show();
			} else {
				showDialog(ShowShare.getView(context, null));
			}
			break;
		case R.id.mButton_kefu:
			// Opens FrgPtDetail inside NoTitleAct, passing a fixed chat page under the extra key
			// "url".
			Helper.startActivity(context, FrgPtDetail.class, NoTitleAct.class, "url",
					"http://meiqia.com/chat/YOUR_MEIQIA_CHAT_ID");

			break;
		case R.id.mButton_add_card:
			// A panel that still has a parent is inside an earlier dialog, which mDialog may no
			// longer be (the share panel replaces it). It leaves that dialog for a new one, since
			// adding a parented view to a new dialog would throw IllegalStateException.
			if (mShowAddCard.getParent() != null) {
				((ViewGroup) mShowAddCard.getParent()).removeView(mShowAddCard);
			}
			showDialog(mShowAddCard);

			break;

		}

	}

	/**
	 * Replaces mDialog with a new dialog on each call, so the earlier reference is dropped. The
	 * window is widened to the full display width and pinned to the bottom. The cast requires
	 * context to be a NoTitleAct, or it throws ClassCastException.
	 */
	public void showDialog(View view) {
		mDialog = new Dialog(context, R.style.dialog_1);
		mDialog.setContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		WindowManager windowManager = ((NoTitleAct) context).getWindowManager();
		Display display = windowManager.getDefaultDisplay();
		WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
		lp.width = display.getWidth(); // 设置宽度
		lp.gravity = Gravity.BOTTOM;
		mDialog.getWindow().setAttributes(lp);
		mDialog.show();
		mDialog.setCanceledOnTouchOutside(true);

	}

	/**
	 * Root view of the add-card panel; its ShowAddCard holder is read back through getTag.
	 */
	public View mShowAddCard;
	public RadioGroup mRadioGroup;
	public RadioButton mRadioButton_a, mRadioButton_b, mRadioButton_c;
	/**
	 * Last dialog built by showDialog; null until then.
	 */
	public Dialog mDialog;

	/**
	 * Dismisses only the dialog opened last; mDialog is null until showDialog has run, so calling
	 * this earlier throws NullPointerException.
	 */
	public void dismiss() {
		mDialog.dismiss();

	}

	/**
	 * If the first button is already checked, checking it again would not fire the group listener,
	 * so message 0 with index 0 is sent directly. Otherwise, checking the group's first child
	 * fires the listener, which sends the message for that child's id.
	 */
	public void checked() {
		if (mRadioButton_a.isChecked()) {
			Frame.HANDLES.get("FrgProductDetail").get(0).sent(0, 0);
		} else {
			mRadioGroup.check(mRadioGroup.getChildAt(0).getId());
		}

	}

}
