/*
 * Shows one cart line and turns user actions into messages for the first handle registered under
 * "FrgCard". set binds an item and a position. The plus and minus buttons change the count on
 * screen at once, but message 2 goes out only after the buttons stay untouched for the delay.
 * Delete sends message 1, and the checkbox sends message 3. setNum writes a count to the last
 * edited item, then redraws the count and line price from the bound item.
 */
package com.work.geg.item;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;
import com.work.geg.F;
import com.work.geg.model.ModelAllCart;
import com.work.geg.model.ModelCardList;
import com.work.geg.model.ModelShouCangData;
import com.works.geg.R;

public class Card extends LinearLayout implements CompoundButton.OnCheckedChangeListener {

	public CheckBox mCheckBox;
	public TextView mTextView_name;
	public MImageView mMImageView_1;
	public MImageView mMImageView_logo;
	public TextView mTextView_guige;
	public ImageButton mImageButton_del;
	public Button mButton_jian;
	public TextView mTextView_num;
	public Button mButton_jia;
	public TextView mTextView_price;

	public ModelCardList.ModelContent item;

	public int position;

	/**
	 * The delay is in milliseconds, and each tap restarts it, so three quick taps send message 2
	 * only once, carrying the final count.
	 */
	private int time = 500;

	private Handler handler = new Handler();

	private Runnable runnable;

	/**
	 * The item whose quantity change waits out the delay; the row may be bound to another item by
	 * then.
	 */
	private ModelCardList.ModelContent edited;

	public Card(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_card, this);

		mCheckBox = (CheckBox) findViewById(R.id.mCheckBox);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mMImageView_1 = (MImageView) findViewById(R.id.mMImageView_1);
		mMImageView_logo = (MImageView) findViewById(R.id.mMImageView_logo);
		mTextView_guige = (TextView) findViewById(R.id.mTextView_guige);
		mImageButton_del = (ImageButton) findViewById(R.id.mImageButton_del);
		mButton_jian = (Button) findViewById(R.id.mButton_jian);
		mTextView_num = (TextView) findViewById(R.id.mTextView_num);
		mButton_jia = (Button) findViewById(R.id.mButton_jia);
		mTextView_price = (TextView) findViewById(R.id.mTextView_price);
		runnable = new Runnable() {
			@Override
			public void run() {
				// * WHAT 1:DEL购物车产品<br>
				// * WHAT 2:修改购物车产品数量<br>
				// * WHAT 3:选中购物车产品
				ModelAllCart mModelAllCart = new ModelAllCart();
				// edited is kept when the change is posted, so a rebind within the delay still
				// sends the item that was changed.
				mModelAllCart.setmCard(Card.this);
				mModelAllCart.setmModelContent(edited);
				Frame.HANDLES.get("FrgCard").get(0).sent(2, mModelAllCart);
			}
		};
		setClick();
	}

	private void setClick() {
		mButton_jia.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Counts are strings, parsed on every tap. The count rises only while it is below
				// goods_number: with goods_num "3" and goods_number "3", the toast shows and
				// nothing is sent.
				if (Integer.valueOf(item.getGoods_num()) < Integer.valueOf(item.getGoods_number())) {
					// Only the value from before the latest tap is kept, so after three taps
					// starting from 1 this field holds 3, not 1.
					item.setOld_goods_num(item.getGoods_num());
					item.setGoods_num(Integer.valueOf(item.getGoods_num()) + 1 + "");
					mTextView_num.setText(item.getGoods_num());
					edited = item;
					// Cancelling the pending post before posting again is what merges rapid taps
					// into one message.
					handler.removeCallbacks(runnable);
					handler.postDelayed(runnable, time);
				} else {
					F.showToast(getContext(), "超出数量");
				}
			}
		});
		mButton_jian.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The count may fall to 0 but not below; at 0 a toast shows and nothing is sent.
				if (Integer.valueOf(item.getGoods_num()) > 0) {
					item.setOld_goods_num(item.getGoods_num());
					item.setGoods_num(Integer.valueOf(item.getGoods_num()) - 1 + "");
					mTextView_num.setText(item.getGoods_num());
					edited = item;
					handler.removeCallbacks(runnable);
					handler.postDelayed(runnable, time);
				} else {
					F.showToast(getContext(), "数量不能小于0");
				}
			}
		});

		mImageButton_del.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				item.setOld_goods_num(item.getGoods_num());
				// * WHAT 1:DEL购物车产品<br>
				// * WHAT 2:修改购物车产品数量<br>
				// * WHAT 3:选中购物车产品
				ModelShouCangData mModelShouCangData = new ModelShouCangData();
				mModelShouCangData.setId(item.getRec_id());
				mModelShouCangData.setPosition(position);
				// Message 1 carries the cart rec_id and the row position rather than the item
				// itself.
				Frame.HANDLES.get("FrgCard").get(0).sent(1, mModelShouCangData);
			}
		});
	}

	public void setNum(String num) {
		// The number goes to the changed item. A row rebound since then shows its own item again.
		edited.setGoods_num(num);
		mTextView_num.setText(item.getGoods_num());
		// The line price is the count times the unit price, both parsed as floats and passed to
		// F.go2Wei after the format prefix. For example, a count of 2 at 12.5 gives 25.0 before
		// formatting.
		mTextView_price.setText(item.getFormat_product_price() + F.go2Wei(Float.valueOf(item.getGoods_num()) * Float.valueOf(item.getProduct_price())));
	}

	public void set(ModelCardList.ModelContent item, int position) {
		this.item = item;
		this.position = position;
		mTextView_name.setText(item.getGoods_name());
		mTextView_guige.setText(item.getAttr_value());
		mTextView_num.setText(item.getGoods_num());
		mTextView_price.setText(item.getFormat_product_price() + F.go2Wei(Float.valueOf(item.getGoods_num()) * Float.valueOf(item.getProduct_price())));
		mMImageView_1.setObj(item.getGoods_thumb());
		// The listener is detached while the stored state is applied, so binding a recycled row
		// does not fire message 3 for it.
		mCheckBox.setOnCheckedChangeListener(null);
		mCheckBox.setChecked(item.isCheked());
		mCheckBox.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The item's flag changes before the message is built, so the item sent already holds the
		// new state.
		item.setCheked(isChecked);
		// * WHAT 1:DEL购物车产品<br>
		// * WHAT 2:修改购物车产品数量<br>
		// * WHAT 3:选中购物车产品
		ModelAllCart mModelAllCart = new ModelAllCart();
		mModelAllCart.setmCard(this);
		mModelAllCart.setmModelContent(item);
		Frame.HANDLES.get("FrgCard").get(0).sent(3, mModelAllCart);
	}
}
