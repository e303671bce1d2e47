/*
 * Lets a signed-in user change the password. The button first checks that the old and new fields
 * are not empty. Then dataLoad(0) sends both passwords together with the user id from F.getUid. A
 * result of 1 shows a toast and closes the screen, while any other result shows a toast and leaves
 * it open.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ab.util.AbStrUtil;
import com.work.geg.F;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgResetmima extends FraBase {

	public Headlayout mHeadlayout;
	public EditText mEditText_old, mEditText_new;
	public TextView mButton;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_resetmima);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mEditText_old = (EditText) findViewById(R.id.mEditText_old);
		mEditText_new = (EditText) findViewById(R.id.mEditText_new);
		mButton = (TextView) findViewById(R.id.mButton);

	}

	public void loaddata() {
		mHeadlayout.setTitle("重设密码");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
	}

	@Override
	public void setOnClick() {
		mButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButton:
			// The text is trimmed before AbStrUtil.isEmpty is called, so a value made only of
			// spaces counts as empty.
			if (AbStrUtil.isEmpty(mEditText_old.getText().toString().trim())) {
				F.showToast(getContext(), "请输入旧密码");
			} else if (AbStrUtil.isEmpty(mEditText_new.getText().toString()
					.trim())) {
				F.showToast(getContext(), "请输入新密码");
			} else {
				dataLoad(0);
			}
			break;
		}
	}

	@Override
	public void dataLoad(int tag) {
		super.dataLoad(tag);
		switch (tag) {
		case 0:
			// Keys and values are paired by index, and both passwords are sent trimmed, the same
			// way the empty checks read them.
			loadData(F.TYPE, F.USER, new String[] { "act", "user_id",
					"old_password", "new_password" }, new String[] { "user_pwd",
					F.getUid(getActivity()),
					mEditText_old.getText().toString().trim(),
					mEditText_new.getText().toString().trim() },
					new HttpResponseListener() {
						@Override
						public void onSuccess(int statusCode, String content) {
							try {
								JSONObject mJSONObject = new JSONObject(content);
								// A reply without a result key, or one that fails to parse, closes
								// nothing and shows no message.
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:
										F.showToast(getContext(), "修改成功");
										finish();
										break;
									default:
										F.showToast(getContext(), "");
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

}
