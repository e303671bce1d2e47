// Stand-in for the mdx framework's MImageView: an ImageView that shows an image named by a source string:
// an http(s) URL (loaded off the main thread), "file:" + path, or "ASSETS:" + asset name.
package com.mdx.framework.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class MImageView extends ImageView {
	private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "MImageView");
			thread.setDaemon(true);
			return thread;
		}
	});
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private Object mSource;
	private boolean mCircle;
	private final Path mClip = new Path();

	public MImageView(Context context) {
		super(context);
	}

	public MImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Shows the image named by src; null clears the image.
	 */
	public void setObj(Object src) {
		if (src == null || !src.equals(mSource)) {
			setImageDrawable(null);
		}
		mSource = src;
		reload();
	}

	public void setCircle(boolean circle) {
		mCircle = circle;
		invalidate();
	}

	/**
	 * Loads the current source again.
	 */
	public void reload() {
		final Object src = mSource;
		if (src == null) {
			return;
		}
		final String name = src.toString();
		if (name.startsWith("http://") || name.startsWith("https://")) {
			LOADER.execute(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = loadUrl(name);
					MAIN.post(new Runnable() {
						@Override
						public void run() {
							if (bitmap != null && src.equals(mSource)) {
								setImageBitmap(bitmap);
							}
						}
					});
				}
			});
		} else if (name.startsWith("file:")) {
			String path = name.substring("file:".length());
			while (path.startsWith("//")) {
				path = path.substring(1);
			}
			show(BitmapFactory.decodeFile(path));
		} else if (name.startsWith("ASSETS:")) {
			try {
				InputStream in = getContext().getAssets().open(name.substring("ASSETS:".length()));
				try {
					show(BitmapFactory.decodeStream(in));
				} finally {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void show(Bitmap bitmap) {
		if (bitmap != null) {
			setImageBitmap(bitmap);
		}
	}

	private static Bitmap loadUrl(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			try {
				InputStream in = connection.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} finally {
				connection.disconnect();
			}
		} catch (IOException e) {
			Log.w("MImageView", url + ": " + e);
			return null;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!mCircle) {
			super.onDraw(canvas);
			return;
		}
		float width = getWidth();
		float height = getHeight();
		mClip.reset();
		mClip.addCircle(width / 2, height / 2, Math.min(width, height) / 2, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(mClip);
		super.onDraw(canvas);
		canvas.restore();
	}
}
