/*
 * Drives the user-center screen. change() switches between a login panel and a profile panel,
 * depending on whether the stored user info has a user id, and fills the profile texts from that
 * info. Menu texts open other screens in title-less activities, the avatar opens a photo picker,
 * and the sign-in text calls the server. The picker callback and dataLoad share photoPath: request
 * 0 uploads the file the callback stored, and request 1 signs in for points. Message code 0 and
 * the header's logout button both redraw through change().
 */
package com.work.geg.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.getphoto.PopUpdataPhoto;
import com.work.geg.F;
import com.work.geg.view.Headlayout;
import com.works.geg.R;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class FrgGerenzhongxin extends FraBase {
	public Headlayout mHeadlayout;
	public MImageView mMImageView;
	public TextView mTextView_name;
	public TextView mTextView_phone;
	public TextView mTextView_yue;
	public TextView mTextView_gerenjifen;
	public TextView mTextView_wodedingdan;
	public TextView mTextView_qiandao;
	public TextView mTextView_shoucang;
	public TextView mTextView_wodeyouhuiquan;
	public TextView mTextView_youhuiquan;
	public TextView mTextView_xiaoxi;
	public TextView mTextView_set;
	public TextView mTextView_guanyuwomen;
	public TextView mTextView_lianxiwomen;
	public TextView mTextView_huilv;
	public TextView mTextView_tiaokuan;
	public LinearLayout mLinearLayout_login;
	public LinearLayout mLinearLayout_zhuxiao;
	public TextView mButton_login;
	public TextView mButton_register;
	/**
	 * Assigned by the avatar picker callback before it calls dataLoad(0); request 0 builds its
	 * upload File from this path, so the path must be set first.
	 */
	public String photoPath = "";
	public TextView mTextView_fen;
	public TextView mTextView_woyaomai;
	public TextView mTextView_address;
	@Override
	protected void create(Bundle savedInstanceState) {
		super.create(savedInstanceState);
		setContentView(R.layout.frg_gerenzhongxin);
		initView();
		setOnClick();
		loaddata();

	}

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
		mTextView_name = (TextView) findViewById(R.id.mTextView_name);
		mTextView_phone = (TextView) findViewById(R.id.mTextView_phone);
		mTextView_yue = (TextView) findViewById(R.id.mTextView_yue);
		mTextView_gerenjifen = (TextView) findViewById(R.id.mTextView_gerenjifen);
		mTextView_wodedingdan = (TextView) findViewById(R.id.mTextView_wodedingdan);
		mTextView_qiandao = (TextView) findViewById(R.id.mTextView_qiandao);
		mTextView_shoucang = (TextView) findViewById(R.id.mTextView_shoucang);
		mTextView_wodeyouhuiquan = (TextView) findViewById(R.id.mTextView_wodeyouhuiquan);
		mTextView_youhuiquan = (TextView) findViewById(R.id.mTextView_youhuiquan);
		mTextView_xiaoxi = (TextView) findViewById(R.id.mTextView_xiaoxi);
		mTextView_set = (TextView) findViewById(R.id.mTextView_set);
		mTextView_guanyuwomen = (TextView) findViewById(R.id.mTextView_guanyuwomen);
		mTextView_lianxiwomen = (TextView) findViewById(R.id.mTextView_lianxiwomen);
		mTextView_huilv = (TextView) findViewById(R.id.mTextView_huilv);
		mTextView_tiaokuan = (TextView) findViewById(R.id.mTextView_tiaokuan);
		mLinearLayout_login = (LinearLayout) findViewById(R.id.mLinearLayout_login);
		mLinearLayout_zhuxiao = (LinearLayout) findViewById(R.id.mLinearLayout_zhuxiao);
		mButton_login = (TextView) findViewById(R.id.mButton_login);
		mButton_register = (TextView) findViewById(R.id.mButton_register);
		mTextView_fen = (TextView) findViewById(R.id.mTextView_fen);
		mTextView_woyaomai = (TextView) findViewById(R.id.mTextView_woyaomai);
		mTextView_address = (TextView) findViewById(R.id.mTextView_address);
	}
	
	@Override
	public void disposeMsg(int what, Object obj) {
		switch (what) {
		case 0:
			change();
			break;
		default:
			break;
		}
	}

	public void loaddata() {
		mHeadlayout.setTitle("个人中心");
		change();
		// The header's right button logs out. It clears the stored user and redraws, which falls
		// through to the login panel, and has the cart reload.
		mHeadlayout.setRightOnclicker(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				F.clearUserInfo(getContext());
				change();
				if (Frame.HANDLES.get("FrgCard").size() > 0) {
					Frame.HANDLES.get("FrgCard").get(0).sent(0, null);
				}
			}
		});
	}

	/**
	 * Re-reads the stored user info on every call, so the screen shows whatever was last saved; a
	 * non-empty user id selects the logged-in branch.
	 */
	void change() {
		if (!F.getUserInfo(getContext()).getInfo().getUser_id().equals("")) {
			mHeadlayout.setRText("注销");
			mLinearLayout_login.setVisibility(View.GONE);
			mLinearLayout_zhuxiao.setVisibility(View.VISIBLE);
			mMImageView.setObj(F.getUserInfo(getContext()).getInfo().getUser_picture());
			mMImageView.setCircle(true);
			mTextView_name.setText(F.getUserInfo(getContext()).getInfo().getUser_name());
			mTextView_phone.setText("手机："+F.getUserInfo(getContext()).getInfo().getMobile_phone());
			// The balance text is fixed at zero and is not read from the user info.
			mTextView_yue.setText("余额\n￥0");
			// The points here come from getPay_points(); a sign-in reply later rewrites this text
			// from total_points and saves that value through F.saveUserJiFen.
			mTextView_gerenjifen.setText("个人积分\n"+F.getUserInfo(getContext()).getInfo().getPay_points());
			mTextView_youhuiquan.setText("优惠券\n"+F.getUserInfo(getContext()).getInfo().getCoupon_num());
		}else{
			// The panels are swapped and the logout text cleared. The profile texts set while
			// logged in stay as they were.
			mHeadlayout.setRText("");
			mLinearLayout_login.setVisibility(View.VISIBLE);
			mLinearLayout_zhuxiao.setVisibility(View.GONE);
		}
	}

	@Override
	public void setOnClick() {
		// A view reacts only if it is registered here and also has a case in onClick below, which
		// dispatches by view id.
		mButton_login.setOnClickListener(this);
		mMImageView.setOnClickListener(this);
		mButton_register.setOnClickListener(this);
		mTextView_guanyuwomen.setOnClickListener(this);
		mTextView_lianxiwomen.setOnClickListener(this);
		mTextView_huilv.setOnClickListener(this);
		mTextView_tiaokuan.setOnClickListener(this);
		mTextView_wodedingdan.setOnClickListener(this);
		mTextView_shoucang.setOnClickListener(this);
		mTextView_qiandao.setOnClickListener(this);
		mTextView_xiaoxi.setOnClickListener(this);
		mTextView_set.setOnClickListener(this);
		mTextView_wodeyouhuiquan.setOnClickListener(this);
		mTextView_youhuiquan.setOnClickListener(this);
		mTextView_woyaomai.setOnClickListener(this);
		mTextView_address.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// This entry and mTextView_wodeyouhuiquan both open FrgWodeYouhuiQuan.
		case R.id.mTextView_youhuiquan:
			Helper.startActivity(getContext(), FrgWodeYouhuiQuan.class,NoTitleAct.class);
			break;
		case R.id.mButton_login:
			Helper.startActivity(getContext(),FrgLogin.class,NoTitleAct.class);
			break;
		case R.id.mButton_register:
			Helper.startActivity(getContext(), FrgWoyaomai.class,NoTitleAct.class);
			break;
		case R.id.mMImageView:
			// The popup is anchored on the window's decor view, which needs getContext() to be an
			// Activity; any other context fails the cast with ClassCastException.
			PopUpdataPhoto pup = new PopUpdataPhoto(getContext(), ((Activity) getContext()).getWindow().getDecorView());
			pup.putParams("userType", 1);
			// Equal aspect values and equal output sizes ask the picker for a square result, 640
			// by 640.
			pup.putParams("aspectX", 10);
			pup.putParams("aspectY", 10);
			pup.putParams("outputX", 640);
			pup.putParams("outputY", 640);
			pup.setOnReceiverPhoto(new PopUpdataPhoto.OnReceiverPhoto() {
				@Override
				public void onReceiverPhoto(String picPath, int width, int height) {
					// A null path means no photo came back, so nothing changes and no upload
					// starts.
					if (picPath != null) {
						F.saveImage(picPath);
						// Drops the last four characters of the path, so "/tmp/photo1234" becomes
						// "/tmp/photo". The same trimmed path is displayed, kept in photoPath for
						// the upload, and saved after a successful upload. A path under four
						// characters throws StringIndexOutOfBoundsException.
						mMImageView.setObj("file:"+picPath.substring(0,picPath.length()-4));
						mMImageView.setCircle(true);
						photoPath = picPath.substring(0,picPath.length()-4);
						dataLoad(0);
					}
				}
			});
			pup.show();
			break;
		case R.id.mTextView_wodedingdan:
			Helper.startActivity(getContext(), FrgDingdanGuanli.class,NoTitleAct.class);
			break;
		case R.id.mTextView_qiandao:
			dataLoad(1);
			break;
		case R.id.mTextView_shoucang:
			Helper.startActivity(getContext(), FrgWodeShoucang.class,NoTitleAct.class);
			break;
		case R.id.mTextView_wodeyouhuiquan:
			Helper.startActivity(getContext(), FrgWodeYouhuiQuan.class,NoTitleAct.class);
			break;
		case R.id.mTextView_xiaoxi:
			Helper.startActivity(getContext(), FrgGonggao.class,NoTitleAct.class);
			break;
		case R.id.mTextView_set:
			Helper.startActivity(getContext(), FrgJibenshezhi.class,NoTitleAct.class);
			break;
		case R.id.mTextView_woyaomai:
			Helper.startActivity(getContext(), FrgWodeXinyuanDan.class,NoTitleAct.class);
			break;
		case R.id.mTextView_address:
			Helper.startActivity(getContext(), FrgDizhiguanli.class,NoTitleAct.class);
			break;
		case R.id.mTextView_guanyuwomen:
			Helper.startActivity(getContext(), FrgGuanyuwomen.class,NoTitleAct.class);
			break;
		case R.id.mTextView_lianxiwomen:
			Helper.startActivity(getContext(), FrgLianxiwomen.class,NoTitleAct.class);
			break;
		case R.id.mTextView_huilv:
			Helper.startActivity(getContext(), FrgJinriHuilv.class,NoTitleAct.class);
			break;
		case R.id.mTextView_tiaokuan:
			Helper.startActivity(getContext(), FrgFuWuTiaoKuan.class,NoTitleAct.class);
			break;
		default:
			break;
		}
	}

	@Override
	public void dataLoad(int r) {
		super.dataLoad(r);
		switch (r) {
			case 1:
				// Sign-in sends act=sign with the user id and a fixed 10 points, the same amount
				// that the reply text below shows.
				loadDataCa(F.TYPE, F.USER,new String[] { "act","user_id","points"},new Object[] { "sign",F.getUid(getContext()),"10"}, new HttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						JSONObject mJSONObject = null;
						try {
							mJSONObject = new JSONObject(content);
							if(mJSONObject.has("result")){
								// Results -1 and 1 only choose the toast. Whatever the result, the
								// code below still reads total_points and sign_day.
								switch (mJSONObject.getInt("result")) {
								case -1:
									F.showToast(getContext(), "今天已经签到");
									break;
									case 1:
										F.showToast(getContext(), "签到成功");
										break;
								default:
									break;
								}
							}
							// A missing total_points or sign_day makes getInt throw JSONException,
							// which is caught and logged. Views set before the throw keep their
							// new text, and later steps are skipped. For total_points 120 and
							// sign_day 3, the points text ends in 120, the badge reads 3 days, and
							// "120" is saved.
							mTextView_gerenjifen.setText("个人积分\n"+mJSONObject.getInt("total_points"));
							mTextView_fen.setText("已签到"+mJSONObject.getInt("sign_day")+"天\n+10点积分");
							F.saveUserJiFen(getContext(),""+mJSONObject.getInt("total_points"));
						} catch (JSONException e) {
							e.printStackTrace();
						}
						 
					}
				});
				break;
			case 0:
				// Upload sends act=user_upload with the user id, and with photoPath wrapped as a
				// File under user_picture; the value array is Object[], which lets the File sit
				// beside the strings.
				loadDataCa(F.TYPE, F.USER,new String[] { "act","user_id","user_picture"},new Object[] { "user_upload",F.getUid(getContext()),new File(photoPath)}, new HttpResponseListener() {
					@Override
					public void onSuccess(int statusCode, String content) {
						JSONObject mJSONObject = null;
						try {
							mJSONObject = new JSONObject(content);
							if(mJSONObject.has("result")){
								switch (mJSONObject.getInt("result")) {
								case 1:
									F.showToast(getContext(), "上传成功");
									// The picture path is stored with a file: prefix only on
									// result 1, in the same form the picker callback gave to
									// mMImageView.
									F.saveUserPic(getContext(),"file:"+photoPath);
									break;
								case 0:
									F.showToast(getContext(), "上传失败（比如文件过大）");
									break;
								case -1:
									F.showToast(getContext(), "您好！你还未登录，不能执行此操作，请去个人中心去登录");
									break;
								case -2:
									F.showToast(getContext(), "图片格式错误（JPG，PNG，gif）");
									break;
								// Other result codes, and replies with no result field, show no
								// toast and store nothing.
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
}
