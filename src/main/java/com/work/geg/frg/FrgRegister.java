/*
 * Collects a phone number or email, user name, password and verification code for a registration
 * screen, then sends one of three requests picked by the tag passed to dataLoad. Tag 0 registers
 * by mobile number, tag 1 registers through a third-party account, and tag 2 asks the server for a
 * verification code. onClick checks the fields and only then calls dataLoad or starts a Frontia
 * authorization. A successful authorization stores the account id and login type in fields that
 * dataLoad(1) reads. A Handler-driven runnable counts down on btn_yzm after a code request
 * succeeds, and onDestroy removes it.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.FrontiaUser;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaAuthorizationListener;
import com.mdx.framework.Frame;
import com.work.geg.F;
import com.work.geg.model.ModelData;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgRegister extends FraBase {

	public Headlayout mHeadlayout;
	public EditText mEditText_email, mEditText_name, mEditText_password,
			mEditText_yzm;
	public CheckBox mCheckBox;
	public Button mButton_register, mButton_reglogin;
	public ImageButton mButton_sina_login, mButton_qq_login;
	private FrontiaAuthorization mAuthorization;
	/**
	 * Id of the authorized third-party account, set only in the authorization success callbacks
	 * and sent as user_key by dataLoad(1); it stays empty until an authorization succeeds.
	 */
	private String user_key = "";
	/**
	 * Set to "weibo" or "qq" by the matching success callback and sent with user_key so the server
	 * knows which account type the id belongs to.
	 */
	private String login_type = "";

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		// The layout must be set before initView looks up views, and initView must run before
		// setOnClick, which attaches listeners to the views it found.
		setContentView(R.layout.frg_register);
		// Kept so startWeiBo and startQQZone can both authorize through the same object.
		mAuthorization = Frontia.getAuthorization();
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);

		mEditText_email = (EditText) findViewById(R.id.mEditText_email);
		mEditText_name = (EditText) findViewById(R.id.mEditText_name);
		mEditText_password = (EditText) findViewById(R.id.mEditText_password);
		mCheckBox = (CheckBox) findViewById(R.id.mCheckBox);
		mButton_register = (Button) findViewById(R.id.mButton_register);
		mButton_reglogin = (Button) findViewById(R.id.mButton_reglogin);
		mButton_sina_login = (ImageButton) findViewById(R.id.mButton_sina_login);
		mButton_qq_login = (ImageButton) findViewById(R.id.mButton_qq_login);
		// btn_yzm is declared further down next to the countdown; it has to be found here because
		// setOnClick attaches a listener to it.
		btn_yzm = (TextView) findViewById(R.id.btn_yzm);
		mEditText_yzm = (EditText) findViewById(R.id.mEditText_yzm);

	}

	public void loaddata() {
		mHeadlayout.setTitle("注册");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
	}

	/**
	 * Only a successful authorization makes the account current, saves its id with login type
	 * "weibo" and sends the third-party registration through dataLoad(1); failure and cancel only
	 * show a toast.
	 */
	private void startWeiBo() {
		mAuthorization.authorize(getActivity(),
				FrontiaAuthorization.MediaType.SINAWEIBO.toString(),
				new FrontiaAuthorizationListener.AuthorizationListener() {
					@Override
					public void onSuccess(FrontiaUser result) {

						Frontia.setCurrentAccount(result);
						String s = "social id: " + result.getId() + "\n"
								+ "token: " + result.getAccessToken() + "\n"
								+ "expired: " + result.getExpiresIn();
						String oppenid = result.getId();

						user_key = oppenid;
						login_type = "weibo";
						dataLoad(1);
					}

					@Override
					public void onFailure(int errorCode, String errorMessage) {
						F.showToast(getContext(), "失败");
					}

					@Override
					public void onCancel() {
						F.showToast(getContext(), "取消");
					}
				});
	}

	/**
	 * Same flow as startWeiBo, but with the QZone media type and login type "qq".
	 */
	private void startQQZone() {
		mAuthorization.authorize(getActivity(),
				FrontiaAuthorization.MediaType.QZONE.toString(),
				new FrontiaAuthorizationListener.AuthorizationListener() {
					@Override
					public void onSuccess(FrontiaUser result) {

						Frontia.setCurrentAccount(result);
						String s = "social id: " + result.getId() + "\n"
								+ "token: " + result.getAccessToken() + "\n"
								+ "expired: " + result.getExpiresIn();
						String oppenid = result.getId();

						user_key = oppenid;
						login_type = "qq";
						dataLoad(1);
					}

					@Override
					public void onFailure(int errorCode, String errorMessage) {
						F.showToast(getContext(), "失败");
					}

					@Override
					public void onCancel() {
						F.showToast(getContext(), "取消");
					}
				});
	}

	@Override
	public void setOnClick() {
		mButton_register.setOnClickListener(this);
		mButton_reglogin.setOnClickListener(this);
		mButton_sina_login.setOnClickListener(this);
		mButton_qq_login.setOnClickListener(this);
		btn_yzm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Checks run in field order and stop at the first empty value, so each tap shows at most
		// one toast; the agreement checkbox is checked only after every field is filled.
		case R.id.mButton_register:
			if (mEditText_email.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入手机号");
			} else if (mEditText_name.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入用户名");
			} else if (mEditText_password.getText().toString().trim()
					.equals("")) {
				F.showToast(getContext(), "请输入密码");
			} else if (mEditText_yzm.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入验证码");
			} else if (!mCheckBox.isChecked()) {
				F.showToast(getContext(), "请同意服务条款");
			} else {
				dataLoad(0);
			}
			break;
		// Third-party registration checks the same fields as mobile registration except the
		// verification code, because dataLoad(1) does not send one.
		case R.id.mButton_sina_login:// 微博
			if (mEditText_email.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入邮箱");
			} else if (mEditText_name.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入用户名");
			} else if (mEditText_password.getText().toString().trim()
					.equals("")) {
				F.showToast(getContext(), "请输入密码");
			} else if (!mCheckBox.isChecked()) {
				F.showToast(getContext(), "请同意服务条款");
			} else {
				startWeiBo();
			}

			break;
		case R.id.mButton_qq_login:// qq
			if (mEditText_email.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入邮箱");
			} else if (mEditText_name.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入用户名");
			} else if (mEditText_password.getText().toString().trim()
					.equals("")) {
				F.showToast(getContext(), "请输入密码");
			} else if (!mCheckBox.isChecked()) {
				F.showToast(getContext(), "请同意服务条款");
			} else {
				startQQZone();
			}
			break;
		// Requesting a code needs only the first field, since dataLoad(2) sends just that value.
		case R.id.btn_yzm:
			if (mEditText_email.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入手机号");
			} else {
				dataLoad(2);
			}
			break;
		case R.id.mButton_reglogin:
			finish();
			break;
		}
	}

	@Override
	public void dataLoad(int tag) {
		super.dataLoad(tag);
		// Any tag other than 0, 1 or 2 sends nothing beyond the superclass call.
		switch (tag) {
		case 0:
			// Keys and values are paired by index, so an entry added to one array needs a matching
			// entry at the same position in the other.
			loadData(F.TYPE, F.USER, new String[] { "act", "mobile",
					"user_name", "password", "code" }, new String[] {
					"user_mobile_register",
					mEditText_email.getText().toString().trim(),
					mEditText_name.getText().toString().trim(),
					mEditText_password.getText().toString().trim(),
					mEditText_yzm.getText().toString().trim() },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								Log.v("content", content);
								JSONObject mJSONObject = new JSONObject(content);
								// A reply without a result key, or with a code not handled below,
								// leaves the screen as it is with no message; a parse error is
								// only printed.
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case -4:
										F.showToast(getContext(), "手机号不正确");
										break;
									case -3:
										F.showToast(getContext(), "验证码不正确");
										break;
									case -2:
										F.showToast(getContext(), "手机号已经注册");
										break;
									case -1:
										F.showToast(getContext(), "用户名重复");
										break;
									case 0:
										F.showToast(getContext(), "无效的用户名");
										break;
									case 1:
										F.showToast(getContext(), "注册成功");
										// After closing the screen, the typed first field and
										// password go as a ModelData to the first handle
										// registered under "FrgLogin", so such a handle must
										// already be registered.
										finish();
										ModelData mModelData = new ModelData();
										mModelData.setEmail(mEditText_email
												.getText().toString().trim());
										mModelData
												.setPas(mEditText_password
														.getText().toString()
														.trim());
										Frame.HANDLES.get("FrgLogin").get(0)
												.sent(0, mModelData);
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
			break;
		case 1:
			// user_picture is sent empty; the other values come from user_key and login_type, set
			// by the authorization callback, and from the text fields.
			loadData(F.TYPE, F.USER, new String[] { "act", "user_key",
					"user_picture", "user_name", "login_type", "user_pass",
					"user_email" }, new String[] { "user_thirdlogin", user_key,
					"", mEditText_name.getText().toString().trim(), login_type,
					mEditText_password.getText().toString().trim(),
					mEditText_email.getText().toString().trim() },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case -2:
										F.showToast(getContext(), "邮箱重复");
										break;
									case -1:
										F.showToast(getContext(), "用户名重复");
										break;
									case 0:
										F.showToast(getContext(), "输入非法字符");
										break;
									case 1:
										F.showToast(getContext(), "注册成功");
										finish();
										break;
									}
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
			break;
		case 2:// 获取验证码
			loadData(F.TYPE, F.USER, new String[] { "act", "mobile" },
					new String[] { "getverifycode",
							mEditText_email.getText().toString().trim() },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								// This reply reports its status under error rather than result, so
								// a reply without error shows nothing.
								if (mJSONObject.has("error")) {
									switch (mJSONObject.getInt("error")) {
									case -2:
										F.showToast(getContext(), "手机号已经注册过");
										break;
									case -1:
										F.showToast(getContext(), "手机号不正确");
										break;
									case 1:
										// The button stays unclickable until the countdown ends;
										// the first tick runs 10 ms later.
										btn_yzm.setClickable(false);
										handler.postDelayed(runnable, 10);
										F.showToast(getContext(), "获取成功");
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
	public void onDestroy() {
		super.onDestroy();
		// The countdown stops with the screen.
		handler.removeCallbacks(runnable);
	}

	public TextView btn_yzm;
	/**
	 * Starting at 61 makes the first tick show 60; it drops by one each second down to 1, and the
	 * tick after that resets it to 61 and makes the button clickable again.
	 */
	private int times = 61;
	/**
	 * A Handler made with no arguments is bound to the looper of the thread that creates this
	 * object, and the countdown ticks run on that thread.
	 */
	private Handler handler = new Handler();
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (times > 1) {
				times--;
				btn_yzm.setText("获取验证码 (" + times + "s)");
				// The runnable reposts itself so the next tick follows one second later.
				handler.postDelayed(this, 1000);
			} else {
				times = 61;
				btn_yzm.setClickable(true);
				btn_yzm.setText("获取验证码 ");
			}
		}
	};

}
