/*
 * Drives the header of a topic detail view: a banner plus a countdown label, filled from a
 * ModelZhuanTiDeTail in set and refreshed about once a second. A background thread started from
 * the constructor posts an empty message to mHandler each second. The handler then recomputes the
 * remaining time from the shared time string. The holder is stored as the view's tag so a caller
 * of getView can fetch it and call set.
 */
package com.work.geg.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.banner.CirleCurr;
import com.work.geg.F;
import com.work.geg.ada.AdaBannerZhuanTi;
import com.work.geg.model.ModelZhuanTiDeTail;
import com.works.geg.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ZhutiTop {

	private View contentview;
	private Context context;
	public CirleCurr mCirleCurr;
	public TextView mTextView_time;
	/**
	 * Written by set and read on every tick; while it is still empty, getTime returns "" and the
	 * label shows only the prefix.
	 */
	public String time = "";
	public Thread mThread;

	public ZhutiTop(View contentview) {
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}

	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup parent) {
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.item_zhuti_top, null);
		ZhutiTop ht = new ZhutiTop(contentview);
		contentview.setTag(ht);
		return contentview;
	}

	/**
	 * Built during field initialization, which runs before the constructor body calls initView, so
	 * the ticking thread always finds a handler. The no-argument Handler delivers its messages on
	 * the thread that created this object.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mTextView_time.setText("倒计时" + getTime(time));
		}
	};

	private void initView() {
		contentview.setTag(this);
		mCirleCurr = (CirleCurr) contentview.findViewById(R.id.mCirleCurr);
		mTextView_time = (TextView) contentview.findViewById(R.id.mTextView_time);

		// Sends an empty message about once a second, until the topic screen interrupts it when
		// it is destroyed.
		mThread = new Thread(new Runnable() {

			@Override
			public void run() {
				while (true) {
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						return;
					}
					mHandler.sendEmptyMessage(0);
				}
			}
		});
		mThread.start();
	}

	/**
	 * Splits end time minus now into whole days, hours, minutes and seconds. For example, 90061000
	 * ms gives z=1, then h=1, f=1 and m=1, so the result is 1天1小时1分1秒. An empty or unparsable time
	 * returns "", and an end time already past yields parts that are zero or negative.
	 */
	private String getTime(String time) {
		String res = "";
		if (!TextUtils.isEmpty(time)) {
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
			try {
				Date date = df.parse(time);
				long time1 = date.getTime();

				Date date1 = new Date();
				long time2 = date1.getTime();

				long l = time1 - time2;
				long hou = 1000 * 60 * 60 * 24;
				long z = (l / hou);

				long h = (l - 1000 * 60 * 60 * 24 * z) / (1000 * 60 * 60);

				long f = (l - 1000 * 60 * 60 * 24 * z - 1000 * 60 * 60 * h)
						/ (1000 * 60);

				long m = (l - 1000 * 60 * 60 * 24L * z - 1000 * 60 * 60L * h
						- 1000 * 60L * f) / 1000;

				res = z + "天" + h + "小时" + f + "分" + m + "秒";

			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return res;
	}

	public void set(ModelZhuanTiDeTail item) {

		// The banner adapter takes a list, so the single detail picture is wrapped in a
		// one-element list.
		List<String> res = new ArrayList<String>();
		res.add(item.getDetail_pic());

		mCirleCurr.setAdapter(new AdaBannerZhuanTi(context, res));

		// The converted string must match the yyyy-MM-dd HH:mm:ss pattern in getTime, or the label
		// shows only the prefix.
		time = F.TimeStamp2Date(item.getEnd_time());
		// Sets the label right away instead of waiting up to a second for the next tick.
		mTextView_time.setText("倒计时" + getTime(time));

	}

}
