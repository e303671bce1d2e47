/*
 * Logs a user in: a tap on the button checks both fields, then dataLoad(0) posts user_login with
 * the trimmed values; a reply with result 1 is stored, two other screens are signalled, the
 * keyboard is hidden and the screen closes, while any other result shows an error toast. Message 0
 * from registration can fill the fields first.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.work.geg.F;
import com.work.geg.model.ModelData;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with a phone number or user name and a password. A successful login stores the reply
 * through F, tells the personal centre to redraw and the cart to reload.
 */
public class FrgLogin extends FraBase {

	public Headlayout mHeadlayout;
	public EditText mEditText_name, mEditText_password;
	public Button mButton_login;
	public TextView mTextView_register;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_login);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mEditText_name = (EditText) findViewById(R.id.mEditText_name);
		mEditText_password = (EditText) findViewById(R.id.mEditText_password);
		mButton_login = (Button) findViewById(R.id.mButton_login);
		mTextView_register = (TextView) findViewById(R.id.mTextView_register);
	}

	public void loaddata() {
		mHeadlayout.setTitle("登录");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
	}

	/**
	 * Message 0 comes from FrgRegister after a registration: its phone number and password fill
	 * the two fields.
	 */
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			// The cast requires the sender to pass a ModelData; getEmail is what goes into the
			// name field.
			ModelData mModelData = (ModelData) obj;
			mEditText_name.setText(mModelData.getEmail());
			mEditText_password.setText(mModelData.getPas());
			break;
		default:
			break;
		}
	}

	@Override
	public void setOnClick() {
		mButton_login.setOnClickListener(this);
		mTextView_register.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButton_login:
			// Both checks trim, as the request does, so a field of only spaces counts as empty; at
			// most one toast is shown, the name being checked first.
			if (mEditText_name.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入账号");
			} else if (mEditText_password.getText().toString().trim()
					.equals("")) {
				F.showToast(getContext(), "请输入密码");
			} else {
				dataLoad(0);
			}
			break;
		case R.id.mTextView_register:
			Helper.startActivity(getContext(), FrgRegister.class, NoTitleAct.class);
			break;
		}
	}

	@Override
	public void dataLoad(int tag) {
		super.dataLoad(tag);
		switch (tag) {
		case 0:
			// The field values are read when the request is built, so edits made after the tap are
			// not sent.
			loadData(F.TYPE, F.USER, new String[] { "act", "user_name",
					"password" }, new String[] { "user_login",
					mEditText_name.getText().toString().trim(),
					mEditText_password.getText().toString().trim() },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								// A reply without a result key does nothing at all; any result
								// other than 1 is treated as wrong credentials.
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:
										// The whole raw reply is stored, which is what
										// F.getUserInfo later parses into a ModelLoGinUser and
										// what F.getUid reads.
										F.saveUserInfo(getContext(), content);
										F.showToast(getContext(), "登录成功");
										// Each screen is signalled only if it has registered a
										// handle, and only its first handle gets message 0 with no
										// payload.
										if (Frame.HANDLES.get("FrgGerenzhongxin").size() > 0) {
											Frame.HANDLES.get("FrgGerenzhongxin").get(0).sent(0, null);
										}
										if (Frame.HANDLES.get("FrgCard").size() > 0) {
											Frame.HANDLES.get("FrgCard").get(0).sent(0, null);
										}
										// Run before finish, while the activity still has a
										// focused view or window for F.closeSoftKey to use.
										F.closeSoftKey(getActivity());
										finish();
										break;
									default:
										F.showToast(getContext(), "账号或密码错误");
										break;
									}
								}
							} catch (JSONException e) {
								// A reply that is not JSON is only logged; no toast is shown and
								// the screen stays open.
								e.printStackTrace();
							}
						}
					});
			break;
		}
	}

}
