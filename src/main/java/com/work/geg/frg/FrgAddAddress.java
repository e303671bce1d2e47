/*
 * Screen for adding or editing a shipping address by picking province, city and district from
 * server-supplied lists, then typing street, email, recipient name, phone and identity details.
 * When the launching intent carries a ModelAddressGuanli.ModelContent under "data", the form is
 * prefilled and three region_name lookups fill in the region names. Each region pick goes through
 * onClick, which sets type_1, parent_id and mEditText before dataLoad(0), whose response opens
 * showListDialog; the dialog then writes the chosen ids into parent_id_1..3. Saving validates the
 * fields in onClick and then sends everything through dataLoad(1).
 */
package com.work.geg.frg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ab.util.AbStrUtil;
import com.google.gson.Gson;
import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.F;
import com.work.geg.model.ModelAddShouHuoDiZhi;
import com.work.geg.model.ModelAddressGuanli;
import com.work.geg.model.ModelDiQuList;
import com.work.geg.model.ModelIdentity;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新增收货地址
 */
public class FrgAddAddress extends FraBase {
	public Headlayout mHeadlayout;
	public EditText mEditText_provice;
	public EditText mEditText_city;
	public EditText mEditText_area;
	public EditText mEditText_jiedao;

	public EditText mEditText_email;
	public EditText mEditText_shouhuo_name;
	public EditText mEditText_phone;
	public EditText mEditText_card;
	public LinearLayout mLinearLayout_card;

	public Button mButton_save;

	/**
	 * Level of the list being requested: "1" for provinces, "2" for cities, "3" for districts;
	 * showListDialog also reads it to decide which id field the chosen code goes into.
	 */
	public String type_1 = "1";
	/**
	 * Parent region id sent with the list request; it is "1" for the province list and the chosen
	 * province or city id for the lower levels.
	 */
	public String parent_id = "1";

	/**
	 * Region ids chosen for province, city and district; they are sent as-is on save and an empty
	 * value means that level has not been picked yet.
	 */
	public String parent_id_1 = "";
	public String parent_id_2 = "";
	public String parent_id_3 = "";
	/**
	 * Region id read by dataLoad cases 2 to 4 when they build their request.
	 */
	public String region_id = "";
	/**
	 * Stays "" unless the intent's "data" extra supplies an id, and it is sent with the save
	 * request either way.
	 */
	public String address_id="";
	public ModelAddressGuanli.ModelContent mModelContent;

	public String[] mItems;
	/**
	 * Identity data sent on save; it is checked in the save branch instead of the text in
	 * mEditText_card, which only shows "name,number".
	 */
	public ModelIdentity mModelIdentity = new ModelIdentity();

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_add_address);
		initView();
		setOnClick();
		loaddata();
	}

	/**
	 * Message 0 carries a ModelIdentity that replaces the current one and is shown in the card
	 * field as name and number joined by a comma.
	 */
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:// 身份证信息返回

			mModelIdentity = (ModelIdentity) obj;
			mEditText_card.setText(mModelIdentity.getIdentification_name() + ","
					+ mModelIdentity.getIdentification());

			break;

		}

	};

	/**
	 * Target field for the region dialog, set by onClick before each list request so the picked
	 * name lands in the field that was tapped.
	 */
	public EditText mEditText;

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
		mLinearLayout_card = (LinearLayout) findViewById(R.id.mLinearLayout_card);
		mButton_save = (Button) findViewById(R.id.mButton_save);

	}

	/**
	 * The title is always "新增地址"; the rest of this method runs only when an existing address was
	 * passed in.
	 */
	public void loaddata() {
		mHeadlayout.setTitle("新增地址");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);

		mModelContent = (ModelAddressGuanli.ModelContent) getActivity().getIntent().getSerializableExtra("data");
		if (mModelContent != null) {

			mEditText_shouhuo_name.setText(mModelContent.getConsignee());
			mEditText_phone.setText(mModelContent.getMobile());

			mEditText_jiedao.setText(mModelContent.getAddress());
			mEditText_email.setText(mModelContent.getEmail());
			mEditText_card.setText(mModelContent.getIdentification_name() + "," + mModelContent.getIdentification());

			// Only ids are stored, so the province, city and district fields start empty and are
			// filled by the lookups below.
			parent_id_1 = mModelContent.getProvince();
			parent_id_2 = mModelContent.getCity();
			parent_id_3 = mModelContent.getDistrict();

			// 根据已有的地区id查询省、市、区名字
			region_id = parent_id_1;
			// Each request copies region_id into its parameter array when it is sent, so
			// reassigning it right after does not change the earlier request, and each callback
			// writes a different field, so the responses may arrive in any order.
			dataLoad(2);
			region_id = parent_id_2;
			dataLoad(3);
			region_id = parent_id_3;
			dataLoad(4);
			
			// Copying the identity fields lets an edit be saved without going through the identity
			// screen again.
			address_id=mModelContent.getAddress_id();
			mModelIdentity.setIdentification(mModelContent.getIdentification());
			mModelIdentity.setIdentification_name(mModelContent.getIdentification_name());
			mModelIdentity.setIdentification_front_picture(mModelContent.getIdentification_front_picture());
			mModelIdentity.setIdentification_back_picture(mModelContent.getIdentification_back_picture());
		}
	}

	/**
	 * Key 0 loads a region list, key 1 saves, and keys 2, 3 and 4 look up one region name for the
	 * province, city and district field respectively.
	 */
	@Override
	public void dataLoad(int key) {
		super.dataLoad(key);
		switch (key) {
		case 0:// 地区联动
			// Uses the values of type_1 and parent_id at call time, and on success the list opens
			// in a dialog tied to whichever field mEditText names.
			loadData(F.TYPE, F.USER, new String[] { "act", "type", "parent_id" },
					new String[] { "address_get", type_1, parent_id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							Gson mGson = new Gson();
							ModelDiQuList mModelDiQuLists = mGson.fromJson(content, ModelDiQuList.class);
							showListDialog(mModelDiQuLists, mEditText);
						}
					});
			break;

		case 1:// 保存地址
			// The country is fixed to "中国"; the three region values are ids, not the names shown
			// in the fields.
			loadData(F.TYPE, F.USER, new String[] { "act", "user_id", "address_id", "country", "province", "city",
					"district", "address", "consignee", "mobile", "email", "identification", "identification_name",
					"identification_front_picture", "identification_back_picture" },
					new String[] { "address_edit", F.getUid(getContext()), address_id, "中国", parent_id_1, parent_id_2, parent_id_3,
							mEditText_jiedao.getText().toString().trim(),
							mEditText_shouhuo_name.getText().toString().trim(),
							mEditText_phone.getText().toString().trim(), mEditText_email.getText().toString().trim(),
							mModelIdentity.getIdentification(), mModelIdentity.getIdentification_name(),

							mModelIdentity.getIdentification_front_picture(),
							mModelIdentity.getIdentification_back_picture() }, new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							Gson mGson = new Gson();
							ModelAddShouHuoDiZhi mModelAddShouHuoDiZhi = mGson.fromJson(content,
									ModelAddShouHuoDiZhi.class);
							// Only a result of 1 counts as success; then message 1 goes to the
							// first handle registered as "FrgDizhiguanli" and this screen closes.
							if (mModelAddShouHuoDiZhi.getResult() == 1) {
								F.showToast(getContext(), "操作成功");
								Frame.HANDLES.get("FrgDizhiguanli").get(0).sent(1, null);
								finish();
							} else {
								F.showToast(getContext(), "操作失败");
							}
						}
					});
			break;
		case 2:// 根据地区id查询地区名字

			// A response without "result", or with a result other than 1, leaves the field
			// unchanged, and malformed JSON is only printed.
			loadData(F.TYPE, F.USER, new String[] { "act", "region_id" },
					new String[] { "region_name", region_id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:

										mEditText_provice.setText(mJSONObject.getString("region_name"));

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
		case 3:// 根据地区id查询地区名字

			loadData(F.TYPE, F.USER, new String[] { "act", "region_id" },
					new String[] { "region_name", region_id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:

										mEditText_city.setText(mJSONObject.getString("region_name"));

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
		case 4:// 根据地区id查询地区名字

			loadData(F.TYPE, F.USER, new String[] { "act", "region_id" },
					new String[] { "region_name", region_id }, new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:

										mEditText_area.setText(mJSONObject.getString("region_name"));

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
		}
	}

	@Override
	public void setOnClick() {
		mEditText_provice.setOnClickListener(this);
		mEditText_city.setOnClickListener(this);
		mEditText_area.setOnClickListener(this);

		mEditText_card.setOnClickListener(this);
		mLinearLayout_card.setOnClickListener(this);

		mButton_save.setOnClickListener(this);

	}

	/**
	 * The city and area lists need the level above them already picked; for example, with
	 * parent_id_1 still "" a city tap shows "请选择省" and sends no request.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mEditText_provice:
			type_1 = "1";
			parent_id = "1";
			mEditText = mEditText_provice;
			dataLoad(0);
			break;
		case R.id.mEditText_city:

			type_1 = "2";
			parent_id = parent_id_1;

			mEditText = mEditText_city;
			if (parent_id.equals("")) {
				F.showToast(getContext(), "请选择省");
			} else
				dataLoad(0);
			break;
		case R.id.mEditText_area:
			type_1 = "3";
			parent_id = parent_id_2;
			mEditText = mEditText_area;
			if (parent_id.equals("")) {
				F.showToast(getContext(), "请选择市");
			} else
				dataLoad(0);
			break;
		case R.id.mEditText_card:
		// The card field and its surrounding layout both open the identity screen with the current
		// mModelIdentity.
		case R.id.mLinearLayout_card:
			Helper.startActivity(getContext(), FrgShangchuanCard.class, NoTitleAct.class, "model", mModelIdentity, "from",
					"FrgAddAddress");
			break;

		case R.id.mButton_save:

			// Checks run in order and stop at the first failure, whose toast is the only one
			// shown.
			if (AbStrUtil.isEmpty(mEditText_provice.getText().toString().trim())) {
				F.showToast(getContext(), "请选择省");
			} else if (AbStrUtil.isEmpty(mEditText_city.getText().toString().trim())) {
				F.showToast(getContext(), "请选择市");
			} else if (AbStrUtil.isEmpty(mEditText_area.getText().toString().trim())) {
				F.showToast(getContext(), "请选择区");
			} else if (AbStrUtil.isEmpty(mEditText_jiedao.getText().toString().trim())) {
				F.showToast(getContext(), "请输入街道");
			} else if (AbStrUtil.isEmpty(mEditText_email.getText().toString().trim())) {
				F.showToast(getContext(), "请输入邮箱");
			} else if (AbStrUtil.isEmpty(mEditText_shouhuo_name.getText().toString().trim())) {
				F.showToast(getContext(), "请输入收获人姓名");
			} else if (AbStrUtil.isEmpty(mEditText_phone.getText().toString().trim())) {
				F.showToast(getContext(), "请输入收获人电话");
			} else if (mEditText_phone.getText().toString().trim().length() != 11) {
				F.showToast(getContext(), "电话号码应为11位");

			}
			else if (AbStrUtil.isEmpty(mModelIdentity.getIdentification())) {
				F.showToast(getContext(), "请输入身份证");

			} else if (mModelIdentity.getIdentification().length() != 18) {
				F.showToast(getContext(), "请输入18位身份证");

			} else if (AbStrUtil.isEmpty(mModelIdentity.getIdentification_name())) {
				F.showToast(getContext(), "请输入身份证姓名");
			} else if (AbStrUtil.isEmpty(mModelIdentity.getIdentification_front_picture())) {
				F.showToast(getContext(), "请上传身份证正面");
			} else if (AbStrUtil.isEmpty(mModelIdentity.getIdentification_back_picture())) {
				F.showToast(getContext(), "请上传身份证反面");
			} else {
				// Reached only when every check above passes.
				dataLoad(1);
				F.closeSoftKey(getActivity());
			}
			break;

		}
	}

	/**
	 * The mEditText parameter hides the field of the same name, so the dialog writes to the field
	 * captured when the list response arrived.
	 */
	public void showListDialog(ModelDiQuList mItems, final EditText mEditText) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("地区列表选择框");
		// datas and codes are parallel: entry i of each comes from the same list item, so the
		// clicked index which picks both the shown name and its id.
		final String[] datas = new String[mItems.getRegion_name().size()];

		final String[] codes = new String[mItems.getRegion_name().size()];
		for (int i = 0; i < mItems.getRegion_name().size(); i++) {

			datas[i] = mItems.getRegion_name().get(i).getRegion_name();
			codes[i] = mItems.getRegion_name().get(i).getRegion_id();
		}
		builder.setItems(datas, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				// Another province or city leaves the levels below it to be picked again.
				if (type_1.equals("1")) {
					if (!codes[which].equals(parent_id_1)) {
						parent_id_2 = "";
						parent_id_3 = "";
						mEditText_city.setText("");
						mEditText_area.setText("");
					}
					// For example, picking a different province while a city and district are set
					// clears both ids and texts, while picking the same province again keeps them.
					parent_id_1 = codes[which];

				} else if (type_1.equals("2")) {
					if (!codes[which].equals(parent_id_2)) {
						parent_id_3 = "";
						mEditText_area.setText("");
					}
					parent_id_2 = codes[which];

				} else {
					// Any level other than "1" or "2" is stored as the district.
					parent_id_3 = codes[which];

				}

				mEditText.setText(datas[which]);
			}
		});
		builder.create().show();
	}
}
