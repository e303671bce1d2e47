/*
 * Runs the checkout screen. It reads a priced cart summary and the chosen cart record ids from the
 * launching intent, shows the price, shipping and total, fills the delivery address, and submits
 * the order. The address comes from a shared address or from the user's server default. Every
 * server call goes through dataLoad, whose flag picks the request. Replies arrive in listeners
 * that update fields and may chain more flags: coupon use then order submit, or an address then
 * three region-name lookups. Other screens feed back through disposeMsg, and the selected region
 * codes are fields shared by onClick, the list dialog and the address save.
 */
package com.work.geg.frg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.google.gson.Gson;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.F;
import com.work.geg.model.ModelAddShouHuoDiZhi;
import com.work.geg.model.ModelDiQuList;
import com.work.geg.model.ModelHeDuiCardPrice;
import com.work.geg.model.ModelIdentity;
import com.work.geg.model.ModelYouHuiQuanList;
import com.work.geg.view.Headlayout;
import com.work.geg.view.PopShowFaPiao;
import com.works.geg.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgDingdanShengcheng extends FraBase {

	public Headlayout mHeadlayout;

	public EditText mEditText_provice;

	public EditText mEditText_city;

	public EditText mEditText_area;

	public EditText mEditText_jiedao;
	public EditText mEditText_email;
	public EditText mEditText_shouhuo_name;
	public EditText mEditText_phone;
	public EditText mEditText_card;
	/**
	 * Cart record ids from the launching intent, sent as rec_id when the order is submitted.
	 */
	private String rec_ids = "";
	/**
	 * address_id stays empty until a default, shared or saved address supplies one, and the
	 * confirm button refuses to submit while it is empty. order_sn holds the number returned by a
	 * successful submission.
	 */
	private String address_id = "", order_sn = "";

	public TextView mButton_save;

	public TextView mTextView_fapiao;
	public TextView mTextView_youhuiquan;
	public TextView mTextView_sum_price;
	public TextView jiayunfe;
	public TextView mTextView_old_price;
	public TextView mTextView_wuliu;
	public TextView mButton;
	public TextView mTextView_all_price;
	public EditText mTextView_remark;
	public CheckBox mCheckBox;
	public TextView mButton_sure;
	/**
	 * Level and parent code sent with the region-list request (flag 2). Level 1 is province, 2 is
	 * city and 3 is district. onClick sets both before the request, and the dialog reads type_1
	 * again when an item is tapped.
	 */
	public String type_1 = "1";

	public String parent_id = "1";
	/**
	 * Selected province, city and district codes. An empty code means that level is not chosen,
	 * which blocks listing the level below it.
	 */
	public String parent_id_1 = "";
	public String parent_id_2 = "";
	public String parent_id_3 = "";
	/**
	 * Code for the next region-name lookup. Flags 3 to 5 copy it into the request array when
	 * called, so setting it just before each call gives each lookup its own code.
	 */
	public String region_id = "";

	/**
	 * Identity details sent with the address save. They are filled from the chosen address and
	 * replaced when disposeMsg receives what 0.
	 */
	public ModelIdentity mModelIdentity = new ModelIdentity();

	public String[] mItems;

	/**
	 * Price summary from the intent extra. Its hand price drives every total shown or sent, so the
	 * extra must be present before loaddata runs.
	 */
	private ModelHeDuiCardPrice mModelHeDuiCardPrice;
	/**
	 * Coupons picked by the user. Only the first entry's amount and id are used, and a non-empty
	 * list makes the confirm button use the coupon before submitting.
	 */
	public List<ModelYouHuiQuanList.ModelContent> data = new ArrayList<ModelYouHuiQuanList.ModelContent>();

	/**
	 * Coupon amount sent as coupon_amount. loaddata sets it to "-8" for orders under the
	 * free-shipping threshold, and the success path treats an empty value as 0.
	 */
	public String quan_jin = "";
	public LinearLayout mLinearLayout_fapiao;
	/**
	 * Shipping fee added to orders under 88. loaddata empties it for orders of 88 or more, and the
	 * order-success path uses that emptiness to choose between adding shipping and subtracting the
	 * coupon.
	 */
	public String wuli="8.0";

	/**
	 * Reads the intent extras first because loaddata uses them. setOnClick must run before
	 * loaddata: registering a click listener makes a view clickable again, which would undo
	 * loaddata disabling the coupon view for small orders.
	 */
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_dingdan_shengcheng);
		mModelHeDuiCardPrice = (ModelHeDuiCardPrice) getActivity().getIntent()
				.getSerializableExtra("mModelHeDuiCardPrice");
		rec_ids = getActivity().getIntent().getStringExtra("rec_ids");

		initView();
		setOnClick();
		loaddata();
	}

	@Override
	public void disposeMsg(int what, Object object) {
		switch (what) {
		// Identity returned from the ID-card screen. The card field shows it as name,number.
		case 0:
			mModelIdentity = (ModelIdentity) object;
			mEditText_card.setText(mModelIdentity.getIdentification_name()
					+ "," + mModelIdentity.getIdentification());
			break;

		// Coupon list. With a hand price of 100 and a first coupon of 20, the total shows 80.0. A
		// coupon of 100 or more shows a total of 0. Shipping is not added in this branch.
		case 1:
			data = (List<ModelYouHuiQuanList.ModelContent>) object;
			quan_jin = data.get(0).getAmount();
			mTextView_youhuiquan.setText("已选择优惠券" + data.size() + "张");
			if ((Double.valueOf(mModelHeDuiCardPrice.getInfo()
					.getTotal_hand_price())) > Double.valueOf(quan_jin)) {
				mTextView_all_price.setText("总计："
						+ mModelHeDuiCardPrice.getInfo()
								.getFormat_total_hand_price()
						+ (Double.valueOf(mModelHeDuiCardPrice.getInfo()
								.getTotal_hand_price()) - Double
								.valueOf(quan_jin)));
			} else {
				mTextView_all_price.setText("总计："
						+ mModelHeDuiCardPrice.getInfo()
								.getFormat_total_hand_price() + "0");
			}

			break;

		case 2:
			// Invoice text. The same text is later sent as inv_type with the order.
			mTextView_fapiao.setText(object.toString());
			break;

		default:
			break;
		}
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mEditText_provice = (EditText) findViewById(R.id.mEditText_provice);
		mEditText_city = (EditText) findViewById(R.id.mEditText_city);
		mEditText_area = (EditText) findViewById(R.id.mEditText_area);
		mEditText_jiedao = (EditText) findViewById(R.id.mEditText_jiedao);
		mEditText_email = (EditText) findViewById(R.id.mEditText_email);
		mEditText_shouhuo_name = (EditText) findViewById(R.id.mEditText_shouhuo_name);
		mEditText_phone = (EditText) findViewById(R.id.mEditText_phone);
		mEditText_card = (EditText) findViewById(R.id.mEditText_card);
		mButton_save = (TextView) findViewById(R.id.mButton_save);
		mTextView_fapiao = (TextView) findViewById(R.id.mTextView_fapiao);
		mTextView_youhuiquan = (TextView) findViewById(R.id.mTextView_youhuiquan);
		mTextView_sum_price = (TextView) findViewById(R.id.mTextView_sum_price);
		jiayunfe = (TextView) findViewById(R.id.jiayunfe);
		mTextView_old_price = (TextView) findViewById(R.id.mTextView_old_price);
		mTextView_wuliu = (TextView) findViewById(R.id.mTextView_wuliu);
		mButton = (TextView) findViewById(R.id.mButton);
		mTextView_all_price = (TextView) findViewById(R.id.mTextView_all_price);
		mTextView_remark = (EditText) findViewById(R.id.mTextView_remark);
		mCheckBox = (CheckBox) findViewById(R.id.mCheckBox);
		mButton_sure = (TextView) findViewById(R.id.mButton_sure);
		mLinearLayout_fapiao = (LinearLayout) findViewById(R.id.mLinearLayout_fapiao);
	}

	/**
	 * Fills the header, prices and address. A shared address in F.mModelContent is used directly;
	 * otherwise the user's default address is fetched with flag 1.
	 */
	public void loaddata() {

		mHeadlayout.setTitle("订单详情");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		mTextView_sum_price.setText(mModelHeDuiCardPrice.getInfo()
				.getFormat_total_hand_price()
				+ mModelHeDuiCardPrice.getInfo().getTotal_hand_price());

		mTextView_old_price.setText("商品原价：  "
				+ mModelHeDuiCardPrice.getInfo()
						.getFormat_total_reference_price()
				+ mModelHeDuiCardPrice.getInfo().getTotal_reference_price());

		// Orders of 88 or more show the server's shipping fee and the plain hand price as the
		// total. Smaller orders add the fixed 8.0, so 50 gives 58.0, and the coupon view is
		// disabled and greyed.
		if (Double.valueOf(mModelHeDuiCardPrice.getInfo()
				.getTotal_hand_price()) >= 88) {
			mTextView_wuliu.setText(mModelHeDuiCardPrice.getInfo()
					.getFormat_total_shipping_fee()
					+ mModelHeDuiCardPrice.getInfo().getTotal_shipping_fee());
			mTextView_all_price.setText("总计："
					+ mModelHeDuiCardPrice.getInfo()
							.getFormat_total_hand_price()
					+ mModelHeDuiCardPrice.getInfo().getTotal_hand_price());
			jiayunfe.setVisibility(View.INVISIBLE);
			wuli="";
		} else {
			mTextView_wuliu.setText(mModelHeDuiCardPrice.getInfo()
					.getFormat_total_shipping_fee()
					+ wuli);
			mTextView_all_price.setText("总计："
					+ mModelHeDuiCardPrice.getInfo()
							.getFormat_total_hand_price()
					+ (Double.valueOf(mModelHeDuiCardPrice.getInfo()
							.getTotal_hand_price()) + Double.valueOf(wuli)));
			mTextView_youhuiquan.setClickable(false);
			mTextView_youhuiquan
					.setBackgroundResource(R.drawable.shape_gray_2);
			quan_jin = "-8";

		}

		if (F.mModelContent != null) {
			mEditText_shouhuo_name.setText(F.mModelContent.getConsignee());
			mEditText_phone.setText(F.mModelContent.getMobile());
			mEditText_jiedao.setText(F.mModelContent.getAddress());
			mEditText_email.setText(F.mModelContent.getEmail());
			mEditText_card.setText(F.mModelContent.getIdentification_name()
					+ "," + F.mModelContent.getIdentification());

			parent_id_1 = F.mModelContent.getProvince();
			parent_id_2 = F.mModelContent.getCity();
			parent_id_3 = F.mModelContent.getDistrict();

			// Province, city and district arrive as codes, so each is turned into a name by its
			// own lookup. region_id is set just before each of flags 3, 4 and 5.
			region_id = parent_id_1;
			dataLoad(3);

			region_id = parent_id_2;
			dataLoad(4);

			region_id = parent_id_3;
			dataLoad(5);

			address_id = F.mModelContent.getAddress_id();

			mModelIdentity.setIdentification(F.mModelContent
					.getIdentification());
			mModelIdentity.setIdentification_name(F.mModelContent
					.getIdentification_name());
			mModelIdentity.setIdentification_front_picture(F.mModelContent
					.getIdentification_front_picture());
			mModelIdentity.setIdentification_back_picture(F.mModelContent
					.getIdentification_back_picture());
		} else {
			// 获取收货地址
			dataLoad(1);
		}

	}

	/**
	 * Sends one request per flag. Fields read inside a listener hold their values when the reply
	 * arrives, not when the request was sent.
	 */
	@Override
	public void dataLoad(int flag) {
		super.dataLoad(flag);
		switch (flag) {

		// Submits the order with the remark, cart ids, invoice text and coupon amount. Negative
		// and zero results only show a message. A result of 1 opens the success screen or reports
		// payment, then closes this screen and sends message 0 to the first handler registered
		// under FrgCard.
		case 0:
			loadData(F.TYPE, F.FLOW, new String[] { "act", "user_id",
					"address_id", "postscript", "rec_id", "inv_type",
					"coupon_amount" }, new String[] { "cart_done",
					F.getUid(getContext()), address_id,
					mTextView_remark.getText().toString().trim(), rec_ids,
					mTextView_fapiao.getText().toString(), quan_jin },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case -6:
										F.showToast(
												getContext(),
												"插入订单商品失败，系统错误，此时依然会有订单生成，但订单中商品和选中商品数量不相等");
										break;
									case -5:
										F.showToast(getContext(),
												"插入订单失败，系统错误");
										break;
									case -4:
										F.showToast(getContext(),
												"该用户不存在对应的地址");
										break;
									case -3:
										F.showToast(getContext(),
												"购物车中商品超出商品库存");
										break;
									case -2:
										F.showToast(getContext(),
												"该用户的购物车中均已下架");
										break;

									case -1:
										F.showToast(getContext(),
												"您好！你还未登录，不能执行此操作，请去个人中心去登录");
										break;

									case 0:
										F.showToast(getContext(),
												"该用户的购物车中不存在对应商品，非法操作");
										break;

									case 1:
									
										if(mJSONObject.getString("pay_status").equals("0")){
											F.showToast(getContext(), "下单成功");
											order_sn = mJSONObject
													.getString("order_sn");
											
											// A non-empty shipping value means the order was under
											// 88, so money is hand price plus shipping (50 gives
											// 58.0). Otherwise money is hand price minus the
											// coupon (100 and 20 give 80.0).
											if(!TextUtils.isEmpty(wuli)){
												Helper.startActivity(
														getContext(),
														FrgXiadanChenggong.class,
														NoTitleAct.class,
														"order_sn", order_sn,"orderid", mJSONObject.getString("order_id"), "money",
														
														 String.valueOf((Double.valueOf(mModelHeDuiCardPrice.getInfo().getTotal_hand_price()))+Double.valueOf(wuli))
													);
											}else{
												
												Log.v("xxxx", String.valueOf(mModelHeDuiCardPrice.getInfo().getTotal_hand_price()));
												if(TextUtils.isEmpty(quan_jin)){
													quan_jin = "0";
												}
												Helper.startActivity(
														getContext(),
														FrgXiadanChenggong.class,
														NoTitleAct.class,
														"order_sn", order_sn,"orderid", mJSONObject.getString("order_id"), "money",
														 String.valueOf((Double.valueOf(mModelHeDuiCardPrice.getInfo().getTotal_hand_price()))-Double.valueOf(quan_jin))
													);
											}
										
										}else{
											F.showToast(getContext(), "付款成功");
										}
										// Runs after both pay_status branches, so the screen
										// closes and FrgCard is told in either case.
										finish();
										Frame.HANDLES.get("FrgCard")
												.get(0).sent(0, null);
										break;

									default:
										break;
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});

			break;

		case 1:// 获取用户默认的收货地址。

			// A result of 1 fills the form the same way a shared address does and sets address_id,
			// which enables submission. Results -1 and 0 only show a message.
			loadData(F.TYPE, F.USER,
					new String[] { "act", "user_id" },
					new String[] { "address_default", F.getUid(getContext()) },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelAddShouHuoDiZhi mModelAddShouHuoDiZhi = new Gson()
									.fromJson(content,
											ModelAddShouHuoDiZhi.class);

							switch (mModelAddShouHuoDiZhi.getResult()) {
							case -1:
								F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
								break;
							case 0:
								F.showToast(getContext(), "不存在默认收货地址");

								break;

							case 1:

								mEditText_shouhuo_name
										.setText(mModelAddShouHuoDiZhi
												.getConsignee());
								mEditText_phone.setText(mModelAddShouHuoDiZhi
										.getMobile());
								mEditText_jiedao.setText(mModelAddShouHuoDiZhi
										.getAddress());
								mEditText_email.setText(mModelAddShouHuoDiZhi
										.getEmail());
								mEditText_card.setText(mModelAddShouHuoDiZhi
										.getIdentification_name()
										+ ","
										+ mModelAddShouHuoDiZhi
												.getIdentification());

								parent_id_1 = mModelAddShouHuoDiZhi
										.getProvince();
								parent_id_2 = mModelAddShouHuoDiZhi.getCity();
								parent_id_3 = mModelAddShouHuoDiZhi
										.getDistrict();

								region_id = parent_id_1;
								dataLoad(3);

								region_id = parent_id_2;
								dataLoad(4);

								region_id = parent_id_3;
								dataLoad(5);

								address_id = mModelAddShouHuoDiZhi
										.getAddress_id();

								mModelIdentity
										.setIdentification(mModelAddShouHuoDiZhi
												.getIdentification());
								mModelIdentity
										.setIdentification_name(mModelAddShouHuoDiZhi
												.getIdentification_name());
								mModelIdentity
										.setIdentification_front_picture(mModelAddShouHuoDiZhi
												.getIdentification_front_picture());
								mModelIdentity
										.setIdentification_back_picture(mModelAddShouHuoDiZhi
												.getIdentification_back_picture());

								break;

							default:
								break;
							}

						}
					});

			break;

		case 2:// 获取得省达到其他地区的。
			// Lists the regions under parent_id at level type_1 and shows them in the picker. The
			// picker is bound to the mEditText field, which onClick sets just before this call.
			loadData(F.TYPE, F.USER,
					new String[] { "act", "type", "parent_id" }, new String[] {
							"address_get", type_1, parent_id },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							ModelDiQuList mModelDiQuLists = new Gson()
									.fromJson(content, ModelDiQuList.class);
							showListDialog(mModelDiQuLists, mEditText);

						}
					});

			break;

		case 3:// 获取省份。
			// Flags 3, 4 and 5 send the same lookup and differ only in which field receives the
			// returned name. Any result other than 1 leaves that field unchanged.
			loadData(F.TYPE, F.USER,
					new String[] { "act", "region_id" }, new String[] {
							"region_name", region_id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {

							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:
										mEditText_provice.setText(mJSONObject
												.getString("region_name"));
										break;

									default:
										break;
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});

			break;
		// 获取城市。
		case 4:
			loadData(F.TYPE, F.USER,
					new String[] { "act", "region_id" }, new String[] {
							"region_name", region_id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:
										mEditText_city.setText(mJSONObject
												.getString("region_name"));
										break;

									default:
										break;
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});

			break;

		// 获取区域
		case 5:
			loadData(F.TYPE, F.USER,
					new String[] { "act", "region_id" }, new String[] {
							"region_name", region_id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:
										mEditText_area.setText(mJSONObject
												.getString("region_name"));
										break;

									default:
										break;
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});

			break;

		case 6:

			// 地址编辑

			loadData(F.TYPE, F.USER, new String[] { "act", "user_id",
					"address_id", "country", "province", "city", "district",
					"address", "consignee", "mobile", "email",
					"identification", "identification_name",
					"identification_front_picture",
					"identification_back_picture" },
					new String[] { "address_edit", F.getUid(getContext()),
							address_id, "中国", parent_id_1, parent_id_2,
							parent_id_3,
							mEditText_jiedao.getText().toString().trim(),
							mEditText_shouhuo_name.getText().toString().trim(),
							mEditText_phone.getText().toString().trim(),
							mEditText_email.getText().toString().trim(),
							mModelIdentity.getIdentification(),
							mModelIdentity.getIdentification_name(),
							mModelIdentity.getIdentification_front_picture(),
							mModelIdentity.getIdentification_back_picture() },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							ModelAddShouHuoDiZhi mModelAddShouHuoDiZhi = new Gson()
									.fromJson(content,
											ModelAddShouHuoDiZhi.class);
							if (mModelAddShouHuoDiZhi.getResult() == 1) {
								address_id = mModelAddShouHuoDiZhi.getAddress_id();
								F.showToast(getContext(), "保存成功");
							} else {
								F.showToast(getContext(), "保存失败");
							}
						}
					});

			break;

		case 7:
			// Marks the first chosen coupon as used. Only a result of 1 goes on to submit the
			// order with flag 0, so any other result leaves the order unsubmitted.
			loadData(F.TYPE, F.USER,
					new String[] { "act", "rec_id", "user_id" },
					new String[] { "coupon_use", data.get(0).getCoupon_id(),
							F.getUid(getContext()) }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:
										dataLoad(0);
										break;

									default:
										break;
									}
								}

							} catch (JSONException e) {
								e.printStackTrace();
							}

						}
					});

			break;

		default:
			break;
		}
	}

	@Override
	public void setOnClick() {

		// Submission needs an address id and the ticked terms checkbox. When a coupon is chosen,
		// it is used first, and flag 7 then submits the order on success.
		mButton_sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (address_id.equals("")) {
					F.showToast(getContext(), "请选择收货地址");

				} else if (!mCheckBox.isChecked()) {
					F.showToast(getContext(), "请同意条款");
				} else {
					if(data.size()>0){
						dataLoad(7);
					}else{
						dataLoad(0);
					}
				
				}
			}
		});

		// The remaining views share the onClick method below.
		mEditText_provice.setOnClickListener(this);
		mEditText_city.setOnClickListener(this);
		mEditText_area.setOnClickListener(this);
		mEditText_card.setOnClickListener(this);

		mButton_save.setOnClickListener(this);
		mTextView_youhuiquan.setOnClickListener(this);
		mTextView_fapiao.setOnClickListener(this);
		mLinearLayout_fapiao.setOnClickListener(this);
	}

	/**
	 * Field that the next region dialog writes its choice into; onClick sets it before flag 2.
	 */
	public EditText mEditText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// The province list always uses parent 1. The city and district lists need the level above
		// to be chosen; otherwise a message is shown and nothing is requested.
		case R.id.mEditText_provice:// 省份
			type_1 = "1";
			parent_id = "1";
			mEditText = mEditText_provice;
			dataLoad(2);

			break;
		case R.id.mEditText_city:// 城市
			type_1 = "2";
			parent_id = parent_id_1;
			mEditText = mEditText_city;
			if (parent_id.equals("")) {
				F.showToast(getContext(), "请选择省");
			} else {
				dataLoad(2);
			}
			break;
		case R.id.mEditText_area:
			type_1 = "3";
			parent_id = parent_id_2;
			mEditText = mEditText_area;
			if (parent_id.equals("")) {
				F.showToast(getContext(), "请选择市");
			} else {
				dataLoad(2);
			}

			break;

		case R.id.mEditText_card:// 身份证
			// Opens the ID-card screen with the current identity and this screen's name as the
			// from extra.
			Helper.startActivity(getContext(), FrgShangchuanCard.class,
					NoTitleAct.class, "model", mModelIdentity, "from",
					"FrgDingdanShengcheng");
			break;

		case R.id.mButton_save:// 保存
			// Checks each field in order and shows a message for the first one that fails. The ID
			// number must be exactly 18 characters long. Only when all checks pass is the address
			// saved with flag 6 and the keyboard closed.
			if (AbStrUtil.isEmpty(mEditText_provice.getText().toString().trim())) {
				F.showToast(getContext(), "请选择省");
			} else if (AbStrUtil
					.isEmpty(mEditText_city.getText().toString().trim())) {
				F.showToast(getContext(), "请选择市");
			} else if (AbStrUtil.isEmpty(mEditText_area.getText().toString()
					.trim())) {
				F.showToast(getContext(), "请选择区");
			} else if (AbStrUtil.isEmpty(mEditText_jiedao.getText().toString()
					.trim())) {
				F.showToast(getContext(), "请输入街道");
			} else if (AbStrUtil.isEmpty(mEditText_email.getText().toString()
					.trim())) {
				F.showToast(getContext(), "请输入邮箱");
			} else if (AbStrUtil.isEmpty(mEditText_shouhuo_name.getText()
					.toString().trim())) {
				F.showToast(getContext(), "请输入收获人姓名");
			} else if (AbStrUtil.isEmpty(mEditText_phone.getText().toString()
					.trim())) {
				F.showToast(getContext(), "请输入收获人电话");
			} else if (AbStrUtil.isEmpty(mModelIdentity.getIdentification())) {
				F.showToast(getContext(), "请输入身份证");
			} else if (mModelIdentity.getIdentification().length() != 18) {
				F.showToast(getContext(), "请输入18位身份证");
			} else if (AbStrUtil.isEmpty(mModelIdentity
					.getIdentification_name())) {
				F.showToast(getContext(), "请输入身份证姓名");
			} else if (AbStrUtil.isEmpty(mModelIdentity
					.getIdentification_front_picture())) {
				F.showToast(getContext(), "请上传身份证正面");
			} else if (AbStrUtil.isEmpty(mModelIdentity
					.getIdentification_back_picture())) {
				F.showToast(getContext(), "请上传身份证反面");
			} else {
				dataLoad(6);
				F.closeSoftKey(getActivity());
			}
			break;

		case R.id.mTextView_youhuiquan:// 选择优惠券
			// Opens the coupon screen with this screen's name as the from extra.
			Helper.startActivity(getContext(), FrgWodeYouhuiQuan.class,
					NoTitleAct.class, "from", "FrgDingdanShengcheng");
			break;

		case R.id.mLinearLayout_fapiao:
		case R.id.mTextView_fapiao:// 发票
			// Both the invoice row and its text open the popup, which is handed the text view to
			// write the choice into.
			PopShowFaPiao mPopShowFaPiao = new PopShowFaPiao(getContext(),
					mLinearLayout_fapiao, "FrgDingdanShengcheng",
					mTextView_fapiao);
			mPopShowFaPiao.show();
			break;

		default:
			break;
		}
	}

	/**
	 * 地区选择列表框
	 * */
	public void showListDialog(final ModelDiQuList mItems,
			final EditText mEditText) {
		// Builds parallel name and code arrays, so a tap at index which yields both the shown name
		// and the code to store. An empty region list gives a dialog with no items.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("地区列表选择框");
		final String[] datas = new String[mItems.getRegion_name().size()];
		final String[] codes = new String[mItems.getRegion_name().size()];
		for (int i = 0; i < mItems.getRegion_name().size(); i++) {
			datas[i] = mItems.getRegion_name().get(i).getRegion_name();
			codes[i] = mItems.getRegion_name().get(i).getRegion_id();
		}
		builder.setItems(datas, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// type_1 is read when an item is tapped, not when the dialog opens. Another province
				// or city leaves the levels below it to be picked again.
				if (type_1.equals("1")) {
					if (!codes[which].equals(parent_id_1)) {
						FrgDingdanShengcheng.this.parent_id_2 = "";
						FrgDingdanShengcheng.this.parent_id_3 = "";
						mEditText_city.setText("");
						mEditText_area.setText("");
					}
					FrgDingdanShengcheng.this.parent_id_1 = codes[which];
				} else if (type_1.equals("2")) {
					if (!codes[which].equals(parent_id_2)) {
						FrgDingdanShengcheng.this.parent_id_3 = "";
						mEditText_area.setText("");
					}
					FrgDingdanShengcheng.this.parent_id_2 = codes[which];
				} else {
					FrgDingdanShengcheng.this.parent_id_3 = codes[which];
				}

				// Writes into the mEditText parameter passed to this method, which shadows the
				// field of the same name.
				mEditText.setText(datas[which]);
			}
		});
		builder.create().show();
	}

}
