/*
 * Shows a terms-of-service page. It sets up the header's back button and title, then requests the
 * terms text from the server and puts the reply's info field into the page's single text view.
 */
package com.work.geg.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.work.geg.F;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgFuWuTiaoKuan extends FraBase {

	public Headlayout mHeadlayout;
	public TextView mTextView;
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_fuwu_tiaokuan);
		initView();
		setOnClick();
		loaddata();
		
	}
	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mTextView = (TextView) findViewById(R.id.mTextView);
	}
	public void loaddata() {
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setTitle("服务条款");
		// Request 0 is the only request this screen makes; any other code falls through the switch
		// and does nothing.
		dataLoad(0);
	}
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		default:
			break;
		}
	}
	@Override
	public void setOnClick() {
	}

	@Override
	public void dataLoad(int r) {
		super.dataLoad(r);
		switch (r) {
		
			case 0:
				// Sends act=page_service. If the JSON has no info field the text view stays as the
				// layout left it, and malformed JSON is only logged.
				loadData(F.TYPE, F.OTHER,new String[]{"act"}, new String[]{"page_service"}, new HttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						JSONObject mJSONObject = null;
						try {
							mJSONObject = new JSONObject(content);
							if(mJSONObject.has("info")){
								mTextView.setText(mJSONObject.getString("info"));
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

}
