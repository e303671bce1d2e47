/*
 * Collects an ID card number, the holder's name and photos of both card sides, and hands them back
 * to the screen that opened it. The model from the intent's "model" extra pre-fills the text
 * fields and image views. Picking a photo on either image view starts an upload through dataLoad.
 * A successful upload stores the returned picture URL in img_1 or img_2. The confirm button checks
 * all five values, copies them into that same model, sends it to the handler registered under the
 * intent's "from" key, and closes.
 */
package com.work.geg.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mdx.framework.Frame;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.work.geg.F;
import com.work.geg.model.ModelIdentity;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgShangchuanCard extends FraBase {

	public Headlayout mHeadlayout;
	public MImageView mMImageView_1;
	public MImageView mMImageView_2;
	/**
	 * Hold the server URLs of the uploaded front and back pictures. They are empty until an upload
	 * returns result 1, and pre-filling never sets them, so confirm needs fresh uploads of both
	 * sides even when the model already has pictures.
	 */
	public String img_1 = "", img_2 = "";
	/**
	 * Hold the local file paths last picked for each side; dataLoad reads them to build the upload
	 * file.
	 */
	public String photoPath1 = "";
	public String photoPath2 = "";
	public String from = "";
	public EditText mEditText_name;
	public EditText mEditText_card;
	public ModelIdentity mModelIdentity;

	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		mModelIdentity = (ModelIdentity) getActivity().getIntent()
				.getSerializableExtra("model");
		from = getActivity().getIntent().getStringExtra("from");
		setContentView(R.layout.frg_shangchuan_card);
		initView();
		setOnClick();
		loaddata();
	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mEditText_name = (EditText) findViewById(R.id.mEditText_name);
		mEditText_card = (EditText) findViewById(R.id.mEditText_card);
		mMImageView_1 = (MImageView) findViewById(R.id.mMImageView_1);
		mMImageView_2 = (MImageView) findViewById(R.id.mMImageView_2);
	}

	public void loaddata() {
		mHeadlayout.setTitle("上传身份证");
		// The header's right button acts as the confirm action.
		mHeadlayout.setGoBack(getActivity());
		mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
		mHeadlayout.setRText("确认");
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Checks run in this order and stop at the first failure with a toast: card number
				// empty, card number length, name, front picture URL, back picture URL.
				if(mEditText_card.getText().toString().trim().equals("")){
					F.showToast(getContext(), "请填写身份证号");
					return;
				}
				// The length is counted after trimming, so "  123456789012345678 " passes while a
				// 17-character number is rejected.
				if(mEditText_card.getText().toString().trim().length()!=18){
					F.showToast(getContext(), "请填写18位身份证号");
					return;
				}
				if(mEditText_name.getText().toString().trim().equals("")){
					F.showToast(getContext(), "请填写姓名");
					return;
				}
				if(img_1.equals("")){
					F.showToast(getContext(), "请上传身份证正面照");
					return;
				}
				if(img_2.equals("")){
					F.showToast(getContext(), "请上传身份证反面照");
					return;
				}
				mModelIdentity.setIdentification(mEditText_card.getText().toString()
						.trim());
				mModelIdentity.setIdentification_name(mEditText_name.getText().toString()
						.trim());
				mModelIdentity.setIdentification_front_picture(img_1);
				mModelIdentity.setIdentification_back_picture(img_2);
				// Delivers message 0 with the filled model to the first handler in the list stored
				// under the "from" key, then closes this screen.
				Frame.HANDLES.get(from).get(0).sent(0, mModelIdentity);
				finish();
			}
		});
		// Without a model from the intent the fields start blank.
		if (mModelIdentity != null) {
			mEditText_name.setText(mModelIdentity.getIdentification_name());
			mEditText_card.setText(mModelIdentity.getIdentification());
			mMImageView_1.setObj(mModelIdentity.getIdentification_front_picture());
			mMImageView_2.setObj(mModelIdentity.getIdentification_back_picture());
		}
	}

	@Override
	public void dataLoad(int i) {
		super.dataLoad(i);
		// Case 0 uploads the front picture and case 1 the back picture; any other value does
		// nothing.
		switch (i) {
			case 0 :
				// Sends the act "front_card_upload" with the file at photoPath1. A missing
				// "result", an unlisted code or a JSONException leaves img_1 empty, so confirm
				// keeps refusing.
				loadDataCa(F.TYPE, F.USER, new String[]{"act","front_card_picture"}, new Object[]{"front_card_upload",new File(photoPath1)},
						new HttpResponseListener() {

							@Override
							public void onSuccess(int errorNo, String strMsg) {
								try {
									JSONObject mJSONObject = new JSONObject(
											strMsg);
									// Result -2 means a wrong image format, -1 not logged in and 0
									// a failed upload; only 1 sets img_1 from "front_picture_url".
									if (mJSONObject.has("result")) {
										switch (mJSONObject.getInt("result")) {
											case -2 :
												F.showToast(getContext(),
														"图片格式错误（JPG，PNG，gif）");
												break;
											case -1 :
												F.showToast(getContext(),
														"您好！你还未登录，不能执行此操作，请去个人中心去登录");
												break;
											case 0 :
												F.showToast(getContext(),
														"上传失败（比如文件过大）");
												break;
											case 1 :
												img_1 = mJSONObject
														.getString("front_picture_url");
												break;

											default :
												break;
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
				break;
			case 1 :
				// Mirrors the front upload, using photoPath2 and act "back_card_upload", and reads
				// "back_picture_url" into img_2.
				loadDataCa(F.TYPE, F.USER, new String[]{"act","back_card_picture"}, new Object[]{"back_card_upload",new File(photoPath2)},
						new HttpResponseListener() {

							@Override
							public void onSuccess(int errorNo, String strMsg) {
								try {
									JSONObject mJSONObject = new JSONObject(
											strMsg);
									if (mJSONObject.has("result")) {
										switch (mJSONObject.getInt("result")) {
											case -2 :
												F.showToast(getContext(),
														"图片格式错误（JPG，PNG，gif）");
												break;
											case -1 :
												F.showToast(getContext(),
														"您好！你还未登录，不能执行此操作，请去个人中心去登录");
												break;
											case 0 :
												F.showToast(getContext(),
														"上传失败（比如文件过大）");
												break;
											case 1 :
												img_2 = mJSONObject
														.getString("back_picture_url");
												break;

											default :
												break;
										}
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
				break;
			default :
				break;
		}
	}

	@Override
	public void setOnClick() {
		mMImageView_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Hides the soft keyboard before the picker pops up over the window's decor view.
				F.closeSoftKey(getActivity());
				PopUpdataPhoto pup = new PopUpdataPhoto(getContext(),
						((Activity) getContext()).getWindow().getDecorView());
				// The picker receives an aspect of 15 by 10 and an output of 640 by 640, and both
				// image views use the same values.
				pup.putParams("userType", 1);
				pup.putParams("aspectX", 15);
				pup.putParams("aspectY", 10);
				pup.putParams("outputX", 640);
				pup.putParams("outputY", 640);
				pup.setOnReceiverPhoto(new PopUpdataPhoto.OnReceiverPhoto() {

					@Override
					public void onReceiverPhoto(String photoPath, int w, int h) {
						if (photoPath != null) {
							F.saveImage(photoPath);
							// The image view and the stored path both drop the returned path's
							// last four characters; for a 20-character path the first 16 are kept.
							mMImageView_1.setObj("file:"
									+ photoPath.substring(0, photoPath.length()
											- 4));
							photoPath1 = photoPath.substring(0,
									photoPath.length() - 4);
							// Upload starts as soon as a photo is chosen. Its result decides
							// whether confirm accepts this side; the earlier photo's address goes.
							img_1 = "";
							dataLoad(0);
						}
					}
				});
				pup.show();
			}
		});
		mMImageView_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				F.closeSoftKey(getActivity());
				PopUpdataPhoto pup = new PopUpdataPhoto(getContext(),
						((Activity) getContext()).getWindow().getDecorView());
				pup.putParams("userType", 1);
				pup.putParams("aspectX", 15);
				pup.putParams("aspectY", 10);
				pup.putParams("outputX", 640);
				pup.putParams("outputY", 640);
				pup.setOnReceiverPhoto(new PopUpdataPhoto.OnReceiverPhoto() {

					@Override
					public void onReceiverPhoto(String photoPath, int w, int h) {
						if (photoPath != null) {
							F.saveImage(photoPath);
							mMImageView_2.setObj("file:"
									+ photoPath.substring(0, photoPath.length()
											- 4));
							photoPath2 = photoPath.substring(0,
									photoPath.length() - 4);
							// Clears the back URL before uploading, as the front side does, so an
							// older back picture cannot be confirmed.
							img_2 = "";
							dataLoad(1);
						}
					}
				});
				pup.show();
			}
		});
	}
}
