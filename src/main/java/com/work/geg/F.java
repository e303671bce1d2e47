package com.work.geg;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.work.geg.model.ModelAddressGuanli;
import com.work.geg.model.ModelLoGinUser;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Server endpoints, the logged-in user and small helpers shared by the screens.
 */
public class F {

	/**
	 * Server base address, ending with "/"; each endpoint is BASICURL + name + ".php".
	 */
	public static String BASICURL = System.getProperty("geg.basicurl", "http://127.0.0.1:8090/");
	public static final String TYPE = "POST";
	public static final String GOODS = "goods";
	public static final String FLOW = "flow";
	public static final String USER = "user";
	public static final String OTHER = "other";
	public static final String COMMENT = "comment";

	/**
	 * The address chosen in the address list for the next order.
	 */
	public static ModelAddressGuanli.ModelContent mModelContent;

	private static final String PREFS_USER = "geg_user";
	private static final String KEY_USER = "login";

	private static SharedPreferences getUserPrefs(Context context) {
		return context.getSharedPreferences(PREFS_USER, Context.MODE_PRIVATE);
	}

	/**
	 * The stored login reply; nobody logged in gives a user whose user_id is "".
	 */
	public static ModelLoGinUser getUserInfo(Context context) {
		String json = getUserPrefs(context).getString(KEY_USER, "");
		if (!TextUtils.isEmpty(json)) {
			ModelLoGinUser user = new Gson().fromJson(json, ModelLoGinUser.class);
			if (user != null && user.getInfo() != null) {
				return user;
			}
		}
		return new ModelLoGinUser();
	}

	public static String getUid(Context context) {
		return getUserInfo(context).getInfo().getUser_id();
	}

	public static void saveUserInfo(Context context, String loginReply) {
		getUserPrefs(context).edit().putString(KEY_USER, loginReply).commit();
	}

	public static void clearUserInfo(Context context) {
		getUserPrefs(context).edit().remove(KEY_USER).commit();
	}

	public static void saveUserPic(Context context, String picture) {
		ModelLoGinUser user = getUserInfo(context);
		user.getInfo().setUser_picture(picture);
		saveUserInfo(context, new Gson().toJson(user));
	}

	public static void saveUserJiFen(Context context, String points) {
		ModelLoGinUser user = getUserInfo(context);
		user.getInfo().setPay_points(points);
		saveUserInfo(context, new Gson().toJson(user));
	}

	public static void showToast(Context context, String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void closeSoftKey(Activity activity) {
		View view = activity.getCurrentFocus();
		if (view == null) {
			view = activity.getWindow().getDecorView();
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * The value with two decimals, e.g. 5.0 gives "5.00" and 2.675 gives "2.68".
	 */
	public static String go2Wei(float value) {
		return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP).toPlainString();
	}

	/**
	 * Strikes through the text, as for an old price.
	 */
	public static void SetOld(TextView textView) {
		textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	/**
	 * Unix time in seconds as "yyyy-MM-dd HH:mm:ss"; "" for an empty value.
	 */
	public static String TimeStamp2Date(String timeStamp) {
		return TimeStamp2Date(timeStamp, "yyyy-MM-dd HH:mm:ss");
	}

	/**
	 * Unix time in seconds in the given pattern; "" for an empty value.
	 */
	public static String TimeStamp2Date(String timeStamp, String pattern) {
		if (TextUtils.isEmpty(timeStamp)) {
			return "";
		}
		return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(timeStamp.trim()) * 1000L));
	}

	/**
	 * Writes the picked image at path as a JPEG at the path less its last four characters, the
	 * file the screens then show and upload.
	 */
	public static void saveImage(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null) {
			return;
		}
		try (FileOutputStream out = new FileOutputStream(path.substring(0, path.length() - 4))) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			bitmap.recycle();
		}
	}
}
