/*
 * Gives activity subclasses a shared progress dialog, HTTP request helpers, a camera-or-gallery
 * photo picker and minute-precision time checks. create builds the progress dialog, which
 * HttpResponseListener shows when a request starts and cancels when it finishes, so requests using
 * that listener must begin after create has run. Photo picking writes the image to a Uri the
 * caller supplies and returns through startActivityForResult with CAMERA_WITH_DATA or
 * PHOTO_PICKED_WITH_DATA. The interface callbacks and dataLoad overloads are empty so subclasses
 * override only what they need, while setOnClick must be implemented.
 */
package com.work.geg.frg;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.http.AbStringHttpResponseListener;
import com.mdx.framework.activity.MActivity;
import com.mdx.framework.widget.MImageView;
import com.work.geg.util.HttpUtil;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class ActBase extends MActivity implements
		AdapterView.OnItemSelectedListener, View.OnClickListener , AdapterView.OnItemClickListener{
	/**
	 * Created in create and shared by every HttpResponseListener instance, which shows it on
	 * request start and cancels it on finish; it is null until create runs.
	 */
	public ProgressDialog mProgressDialog;
	protected LinearLayout titlebar;
	protected Button titlebar_left;
	protected TextView titlebar_name;
	protected TextView titlebar_right;
	private String Wx_APP_ID = "YOUR_WX_APP_ID";
	/**
	 * Request codes passed to startActivityForResult so a subclass can tell which returned result
	 * belongs to which request; dialog_zhao uses 1001 for the camera and 1002 for the gallery.
	 */
	public static final int GETCODE = 1000;
	public static final int CAMERA_WITH_DATA = 1001;
	public static final int PHOTO_PICKED_WITH_DATA = 1002;
	public static final int CAMERA_WITH_DATA_JianCai = 1003;
	/**
	 * Built once when the class loads, from the external storage root at that moment plus the
	 * fixed name te.jpg.
	 */
	public static final String IMAGE_FILE_LOCATION = Environment
			.getExternalStorageDirectory() + "/te.jpg";
	/**
	 * Dialog entries in order: index 0 launches the camera and index 1 the gallery, matching the
	 * switch cases in dialog_zhao.
	 */
	public String[] photo={"拍照","从相册查找"};
	public int duration;

	@Override
	protected void create(Bundle savedInstanceState) {
		// Tags the screen with its runtime class name, so each subclass gets its own id without
		// overriding create.
		setId(this.getClass().getSimpleName());
		mProgressDialog = new ProgressDialog(getActivity());
		mProgressDialog.setMessage("请稍后...");
	}

	public abstract void setOnClick();

	/**
	 * The dataLoad overloads are empty hooks; subclasses override whichever signature fits, and
	 * the base does nothing for the rest.
	 */
	public void dataLoad() {

	}

	;

	public void dataLoad(int key) {
	}

	;

	public void dataLoad(View view) {
	};

	public void dataLoad(int key, Object obj) {
	};

	public void dataLoad(int key, Object obj, View view) {
	};

	public void dataLoad(int key, Object obj, View view, Object obj2) {
	};

	public void dataLoad(int key, Object obj, View view, Object obj2,
			String loadState) {
	}

	/**
	 * Forwards to HttpUtil with this screen as context; the three loaders differ only in payload:
	 * parallel name and String value arrays here, Object values in loadDataCa, and a single JSON
	 * string in loadDataP2Json.
	 */
	public void loadData(String CLASS, String method, String[] parm_name,
			String[] parm_value, AbStringHttpResponseListener response) {
		HttpUtil.requestData(getActivity(), CLASS, method, parm_name,
				parm_value, response);
	}

	public void loadDataCa(String CLASS, String method, String[] parm_name,
			Object[] parm_value, AbStringHttpResponseListener response) {
		HttpUtil.requestDataCa(getActivity(), CLASS, method, parm_name,
				parm_value, response);
	}

	public void loadDataP2Json(String CLASS, String method, String json,
			AbStringHttpResponseListener response) {
		HttpUtil.requestDataP2Json(getActivity(), CLASS, method, json, response);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	@Override
	public void onClick(View v) {

	}
/**
 * 图片加载
 * @param mMMImageView
 * @param path
 */
	public void whophoto(MImageView mMMImageView, String path) {
		// setObj and setCircle come before reload so the reload picks up the new source and the
		// circular crop.
		mMMImageView.setObj("file:/" + path);
		mMMImageView.setCircle(true);
		mMMImageView.reload();
	}
	
	/**
	 * 选择照相还是  相册
	 * @param imageUri_ri
	 */
	public void dialog_zhao(final Uri imageUri_ri) {
		new AlertDialog.Builder(getActivity())
				.setTitle("逛一逛")
				.setIcon(android.R.drawable.ic_media_play)
				.setItems(photo, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which is the index into photo; any other index matches no case and does
						// nothing.
						switch (which) {
						case 0:// 相机
							Intent camera = new Intent(
									MediaStore.ACTION_IMAGE_CAPTURE);
							// The camera app writes the full image to imageUri_ri, so the caller
							// reads the file there rather than from the returned intent.
							camera.putExtra(MediaStore.EXTRA_OUTPUT,
									imageUri_ri);
							startActivityForResult(camera, CAMERA_WITH_DATA);
							break;
						case 1:// 从图册找
							// Only the gallery branch checks storage; the camera branch launches
							// regardless.
							if (ExistSDCard()) {
								Intent intent = new Intent(
										Intent.ACTION_GET_CONTENT, null);
								intent.setType("image/*");
								// These extras ask the picker for a square 350 by 350 JPEG written
								// to imageUri_ri; return-data false keeps the bitmap out of the
								// result intent.
								intent.putExtra("crop", "true");
								intent.putExtra("aspectX", 1);
								intent.putExtra("aspectY", 1);
								intent.putExtra("outputX", 350);
								intent.putExtra("outputY", 350);
								intent.putExtra("scale", true);
								intent.putExtra("return-data", false);
								intent.putExtra(MediaStore.EXTRA_OUTPUT,
										imageUri_ri);
								intent.putExtra("outputFormat",
										Bitmap.CompressFormat.JPEG.toString());
								intent.putExtra("noFaceDetection", true);
								startActivityForResult(intent,
										PHOTO_PICKED_WITH_DATA);
							} else {
								Toast.makeText(getActivity(), "sd卡不存在", Toast.LENGTH_SHORT)
										.show();
							}
							break;
						}
					}
				}).show();
	}

	Uri imageUri = Uri.fromFile(new File(IMAGE_FILE_LOCATION));

	public boolean ExistSDCard() {
		// Only the fully mounted state counts; a read-only mount or a removed card returns false.
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Shared by all instances; formats the current time down to the minute, so seconds are dropped
	 * before comparing.
	 */
	private static SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	
	/**
	 * @return 判断传入的字符串时间和系统时间大小
	 */
	public static boolean isDateBefore(String time2) {
		// Returns true while the current minute is earlier than or equal to time2, and false if
		// time2 is null, unparseable or earlier. Example: if time2 is the current minute the
		// equals test returns true; one minute earlier returns false.
		Date date1 = new Date();
		String time_now = formatter.format(date1);
		// time_now is reparsed through the same pattern so both sides are minute-precision Dates.
		if (time2 != null&&getDateByFormat(time_now,"yyyy-MM-dd HH:mm")!=null&&getDateByFormat(time2,"yyyy-MM-dd HH:mm")!=null) {
			if (getDateByFormat(time_now,"yyyy-MM-dd HH:mm").before(getDateByFormat(time2,"yyyy-MM-dd HH:mm"))||getDateByFormat(time_now,"yyyy-MM-dd HH:mm").equals(getDateByFormat(time2,"yyyy-MM-dd HH:mm"))) {//操作未过期
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	} 
	/***
	  * 根据日期格式转换时间
	  */
	 public static Date getDateByFormat(String strDate,String fomatter){
	     // Uses a new formatter for the given pattern; on ParseException the trace is printed and
	     // null is returned, so callers must check for null.
	     SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat(fomatter);
	     Date date=null;
	     try {
	          date = mSimpleDateFormat.parse(strDate);        
	      
	      } catch (ParseException e) {
	         e.printStackTrace();
	      }
	         return date;
	 }

	 public class HttpResponseListener extends AbStringHttpResponseListener{
	        @Override
	        public void onStart() {
	        	super.onStart();
	            // Shows the dialog built in create, so this listener depends on create having run.
	            mProgressDialog.show();
	        }
	        
	        /**
	         * 完成后调用，失败，成功
	         */
	        @Override
	        public void onFinish() {
	        	super.onFinish();
	        	// Called after both success and failure, so the dialog closes either way.
	        	mProgressDialog.cancel();
	        } 
	        
	        @Override
	        public void onFailure(int statusCode, String content,
	        		Throwable error) {
	        	super.onFailure(statusCode, content, error);
	            // Shows the response text, not the exception message.
	            Toast.makeText(ActBase.this.getContext(), content, Toast.LENGTH_SHORT).show();
	            error.printStackTrace();
	        }
	 }

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
	{
		
	}
	
}
