// Stand-in for the mdx framework's PopUpdataPhoto: lets the user take a photo or pick one from the gallery,
// and hands the picture, copied into the app's cache dir, to an OnReceiverPhoto.
package com.mdx.framework.widget.getphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.mdx.framework.activity.NoTitleAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The context must be the host activity; a NoTitleAct hands the camera or gallery result back here.
 * The path handed to OnReceiverPhoto is "(cache dir)/photo_(time).jpg".
 */
public class PopUpdataPhoto {
	private static final int REQUEST_CAMERA = 0x3a01;
	private static final int REQUEST_GALLERY = 0x3a02;

	private final Context mContext;
	private final Map<String, Object> mParams = new LinkedHashMap<String, Object>();
	private OnReceiverPhoto mOnReceiverPhoto;
	private File mPhotoFile;

	public interface OnReceiverPhoto {
		void onReceiverPhoto(String path, int width, int height);
	}

	public PopUpdataPhoto(Context context, View anchor) {
		mContext = context;
	}

	/**
	 * Settings such as aspectX/aspectY and outputX/outputY, passed as extras to the camera and the
	 * gallery.
	 */
	public void putParams(String key, Object value) {
		mParams.put(key, value);
	}

	public void setOnReceiverPhoto(OnReceiverPhoto onReceiverPhoto) {
		mOnReceiverPhoto = onReceiverPhoto;
	}

	public void show() {
		new AlertDialog.Builder(mContext).setItems(new String[] { "拍照", "从相册选择" },
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						mPhotoFile = new File(mContext.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
						if (which == 0) {
							Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
							start(intent, REQUEST_CAMERA);
						} else {
							Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
							intent.setType("image/*");
							start(intent, REQUEST_GALLERY);
						}
					}
				}).show();
	}

	private void start(Intent intent, int requestCode) {
		for (Map.Entry<String, Object> param : mParams.entrySet()) {
			if (param.getValue() instanceof Integer) {
				intent.putExtra(param.getKey(), ((Integer) param.getValue()).intValue());
			} else {
				intent.putExtra(param.getKey(), String.valueOf(param.getValue()));
			}
		}
		if (mContext instanceof NoTitleAct) {
			((NoTitleAct) mContext).waitForPhoto(this);
		}
		((Activity) mContext).startActivityForResult(intent, requestCode);
	}

	/**
	 * Takes the result of the camera or gallery request; returns false for any other request.
	 */
	public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
			return false;
		}
		if (resultCode != Activity.RESULT_OK) {
			return true;
		}
		try {
			if (requestCode == REQUEST_GALLERY) {
				if (data == null || data.getData() == null) {
					return true;
				}
				InputStream in = mContext.getContentResolver().openInputStream(data.getData());
				try {
					copy(in, mPhotoFile);
				} finally {
					in.close();
				}
			} else if (mPhotoFile.length() == 0 && data != null && data.getParcelableExtra("data") instanceof Bitmap) {
				// A camera that ignores EXTRA_OUTPUT returns a small bitmap instead.
				OutputStream out = new FileOutputStream(mPhotoFile);
				try {
					((Bitmap) data.getParcelableExtra("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
				} finally {
					out.close();
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
			return true;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(mPhotoFile.getAbsolutePath(), options);
		if (options.outWidth > 0 && mOnReceiverPhoto != null) {
			mOnReceiverPhoto.onReceiverPhoto(mPhotoFile.getAbsolutePath(), options.outWidth, options.outHeight);
		}
		return true;
	}

	private static void copy(InputStream in, File file) throws IOException {
		OutputStream out = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
		} finally {
			out.close();
		}
	}
}
