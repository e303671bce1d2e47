/*
 * Collects feedback text and posts it to the F.USER endpoint with act "personal_msg". create binds
 * the views, attaches the button handler and sets up the header. A click sends the request only
 * when the trimmed text is non-empty; otherwise it shows a toast. The response's integer result
 * field decides the outcome: 1 closes the keyboard and finishes the screen, and any other value
 * shows a failure toast.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.work.geg.F;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgYijianfankui extends FraBase {

	public Headlayout mHeadlayout;
	public EditText mEditText;
	public Button mButton;;
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_yijianfankui);

		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mEditText = (EditText) findViewById(R.id.mEditText);
		mButton = (Button) findViewById(R.id.mButton);


	}

	public void loaddata() {
		mHeadlayout.setTitle("意见反馈");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.fanhui);
	}

	@Override
	public void setOnClick() {
		mButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Because of trim, input made only of spaces counts as empty and gets the prompt
				// toast instead of a request.
				if(mEditText.getText().toString().trim().equals("")){
					F.showToast(getContext(), "请输入反馈意见");
				}else{
					dataLoad(0);
				}
			}
		});
	}

	@Override
	public void dataLoad(int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			// The message is read from the field again when the request is built, and it is
			// trimmed in the same way as in the emptiness check.
			loadData(F.TYPE, F.USER, new String[] { "act", "user_id",
					"msg_content" }, new String[] { "personal_msg",
					F.getUid(getContext()), mEditText.getText().toString().trim() },
					new HttpResponseListener() {

						@Override
						public void onSuccess(int statusCode, String content) {

							try {
								JSONObject mJSONObject = new JSONObject(content);

								// A response without a result key shows no toast and leaves the
								// screen open.
								if (mJSONObject.has("result")) {
									switch (mJSONObject.getInt("result")) {
									case 1:
										F.showToast(getContext(), "添加成功");
										// The keyboard is closed before finish, while the activity
										// is still available.
										F.closeSoftKey(getActivity());
										finish();
										break;

									default:
										F.showToast(getContext(), "添加失败 ");
										break;
									}
								}
							} catch (JSONException e) {
								// A body that does not parse as JSON is only logged, and the user
								// sees nothing.
								e.printStackTrace();
							}

						}
					});
			break;
		}
	}

}
