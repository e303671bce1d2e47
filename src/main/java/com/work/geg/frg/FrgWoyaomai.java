/*
 * Form for adding a wish: a picture, a name, an optional link and a description. Tapping the
 * ModelAdd tile opens a photo picker. The returned file is previewed and uploaded at once with
 * wish_picture_upload, and the server's URL is kept in img_url. Submit checks that img_url, the
 * name and the description are non-empty, then sends wish_add with the trimmed fields and that
 * URL. On success it closes itself and sends message 0 to the handler registered as
 * FrgWodeXinyuanDan, so that list reloads.
 */
package com.work.geg.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.work.geg.F;
import com.work.geg.model.ModelAdd;
import com.work.geg.view.FixGridLayout;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgWoyaomai extends FraBase {

	public Headlayout mHeadlayout;
	public FixGridLayout mFixGridLayout;
	public EditText mEditText_name,mEditText_url,mEditText_remark;
	public Button mButton_sub;
	public TextView mTextView_shangchuan;

	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_woyaomai);
		initView();
		setOnClick();
		loaddata();
	}

	public ModelAdd mModelAdd;
	
	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mFixGridLayout = (FixGridLayout) findViewById(R.id.mFixGridLayout);
		mEditText_name = (EditText) findViewById(R.id.mEditText_name);
		mEditText_url = (EditText) findViewById(R.id.mEditText_url);
		mEditText_remark = (EditText) findViewById(R.id.mEditText_remark);
		mButton_sub = (Button) findViewById(R.id.mButton_sub);
		mTextView_shangchuan = (TextView) findViewById(R.id.mTextView_shangchuan);
		
		// The add tile is created here and placed in mFixGridLayout by loaddata. It must exist
		// before setOnClick attaches its listener.
		mModelAdd = new ModelAdd(getContext());
	}

	public void loaddata() {
		mHeadlayout.setTitle("我想买");
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		
		mFixGridLayout.addView(mModelAdd);
	}

	public void setOnClick() {
		mTextView_shangchuan.setOnClickListener(this);
		mButton_sub.setOnClickListener(this);
		mModelAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The picker is anchored to the host activity's decor view, so getContext() must
				// be an Activity for the cast to succeed.
				PopUpdataPhoto pup = new PopUpdataPhoto(getContext(), ((Activity) getContext())
						.getWindow().getDecorView());
				pup.putParams("userType", 1);
				// The crop asks for a 10:10 ratio and a 640 by 640 output, which gives a square
				// picture.
				pup.putParams("aspectX", 10);
				pup.putParams("aspectY", 10);
				pup.putParams("outputX", 640);
				pup.putParams("outputY", 640);
				pup.setOnReceiverPhoto(new PopUpdataPhoto.OnReceiverPhoto() {

					@Override
					public void onReceiverPhoto(String photoPath, int width, int height) {
						if (photoPath != null) {
							F.saveImage(photoPath);
							// The last four characters are cut from the path: a 20-character path
							// keeps characters 0 to 15. The path must be at least four characters
							// long, or substring throws.
							mModelAdd.setData("file:" + photoPath.substring(0, photoPath.length()-4));
							FrgWoyaomai.this.photoPath = photoPath.substring(0, photoPath.length()-4);
							// The earlier photo's address goes, so submit waits for this upload.
							img_url = "";
							dataLoad(0);
						}
					}
				});
				pup.show();
			}
		});
	}
	/**
	 * Trimmed path of the picked photo. dataLoad(0) reads it as the file to upload.
	 */
	public String photoPath = "";
	/**
	 * Empty until an upload answers with result 1. Submit is refused while it is empty.
	 */
	public String img_url = "";
	public void dataLoad(final int type) {
		super.dataLoad(type);
		switch (type) {
		case 0:
			loadDataCa(F.TYPE, F.USER, new String[] { "act", "wish_picture" }, new Object[] { "wish_picture_upload", new File(photoPath)}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject=new JSONObject(content);
						if (mJSONObject.has("result")) {
							switch (mJSONObject.getInt("result")) {
							case -2:
								F.showToast(getContext(), "图片格式错误（JPG，PNG，gif）");
								break;
							case -1:
								F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
								break;
							case 1:
								// Only this case sets the URL. On -2, -1, other codes or an
								// unparseable body, img_url stays empty and submit keeps asking
								// for a photo.
								img_url = mJSONObject.getString("wish_picture_url");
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

		case 1:
			loadDataCa(F.TYPE, F.USER, new String[] { "act", "user_id", "wish_name", "wish_url","wish_pro","wish_picture" }, new Object[] { "wish_add", F.getUid(getContext()), mEditText_name.getText().toString().trim(), 
					mEditText_url.getText().toString().trim(), mEditText_remark.getText().toString().trim(), img_url}, new HttpResponseListener() {
				
				@Override
				public void onSuccess(int statusCode, String content) {
					try {
						JSONObject mJSONObject=new JSONObject(content);
						if (mJSONObject.has("result")) {
							switch (mJSONObject.getInt("result")) {
							case -1:
								F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
								break;
							case 1:
								F.showToast(getContext(), "添加成功");
								finish();
								// The list screen is told to reload after this screen finishes.
								// get(0) requires a handler to be registered under that key.
								Frame.HANDLES.get("FrgWodeXinyuanDan").get(0).sent(0, null);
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

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mButton_sub:
			// The link field is not checked, so it may be sent empty.
			if (img_url.equals("")) {
				F.showToast(getContext(), "请上传照片");
			} else if (mEditText_name.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入宝贝名字");
			} else if (mEditText_remark.getText().toString().trim().equals("")) {
				F.showToast(getContext(), "请输入宝贝描述");
			} else {
				dataLoad(1);
				F.closeSoftKey(getActivity());
			}
			break;

		default:
			break;
		}
	}
}
