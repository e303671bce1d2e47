/*
 * Holds the child views of an inflated item_main_top layout and fills them from three kinds of
 * model data: a banner list, up to four fixed topic slots plus a strip of extra topic images, and
 * up to three deal slots with countdowns. Construction looks up every child view, tags the root
 * with the holder, starts a background thread that ticks once a second, and attaches the tap
 * listeners. Each tick posts to mHandler, which re-renders the three countdown texts from time1 to
 * time3, the end dates stored by set(ModelShouYeTeHui). Slot taps read the models kept by the
 * latest set calls, so a slot tapped before its data arrives does nothing.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.work.geg.F;
import com.work.geg.ada.AdaBanner;
import com.work.geg.frg.FrgProductDetail;
import com.work.geg.frg.FrgSousuoHitory;
import com.work.geg.frg.FrgWodeXinyuanDan;
import com.work.geg.frg.FrgZhuantiRemai;
import com.work.geg.model.ModelFocus;
import com.work.geg.model.ModelImage;
import com.work.geg.model.ModelShouYeTeHui;
import com.work.geg.model.ModelShouYeZhuanTi;
import com.works.geg.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One instance exists per inflated view and is stored as that view's tag, so code that only holds
 * the view can get the holder back with getTag() and call its set methods.
 */
public class MainTop {
	/**
	 * Root of the inflated layout; every child field below is found inside it, and its Context is
	 * the one used to start each screen.
	 */
	private View contentview;
	private Context context;
	
	public LinearLayout mLinearLayout_search;
	public CirleCurr mCirleCurr;
	
	/**
	 * mTextView_title_1, mTextView_content_1 and mMImageView_1 show topic 0; the three time views
	 * show the countdowns for deal items 0, 1 and 2.
	 */
	public TextView mTextView_title_1;
	public TextView mTextView_time_1;
	public TextView mTextView_time_2;
	public TextView mTextView_time_3;
	public TextView mTextView_content_1;
	public MImageView mMImageView_1;
	
	/**
	 * Deal slots for items 0 to 2: set(ModelShouYeTeHui) toggles their visibility and a tap on
	 * slot n opens item n-1.
	 */
	public RelativeLayout mRelativeLayout_1,mRelativeLayout_2,mRelativeLayout_3;
	
	public TextView mTextView_title_2,mTextView_title_3,mTextView_title_4;
	public MImageView mMImageView_2,mMImageView_3,mMImageView_4;
	public TextView mTextView_content_2,mTextView_content_3,mTextView_content_4;
	/**
	 * Receives the extra topic images that set(ModelShouYeZhuanTi) builds; it is emptied at the
	 * start of each such call.
	 */
	public LinearLayout mLinearLayout_content;
	
	/**
	 * In deal slot n these show the discount rate without its last character, the discount image
	 * and the goods name of item n-1.
	 */
	public TextView mTextView_da_1,mTextView_da_2,mTextView_da_3;
	public MImageView mMImageView_qiang_1,mMImageView_qiang_2,mMImageView_qiang_3;
	public TextView mTextView_remark_1,mTextView_remark_2,mTextView_remark_3;
	
	public LinearLayout mLinearLayout_i_want;
	public LinearLayout mLinearLayout_haitao;
	
	/**
	 * Every construction starts its own ticking thread through initView, which runs until it is
	 * interrupted through mThread.
	 */
	public MainTop(View contentview) {
		this.contentview = contentview;
		this.context = contentview.getContext();
		initView();
	}
	
	@SuppressLint("InflateParams")
	public static View getView(Context context, ViewGroup convertView) {
		View view = LayoutInflater.from(context).inflate(R.layout.item_main_top, null);
		MainTop cache = new MainTop(view);
		view.setTag(cache);
		return view;
	}
	
	private void initView() {
		// Setting the tag here means a holder built straight from the constructor is reachable
		// from its view too, not only one made by getView.
		contentview.setTag(this);
		mLinearLayout_search = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_search);
		mCirleCurr = (CirleCurr) contentview.findViewById(R.id.mCirleCurr);
		
		mTextView_title_1 = (TextView) contentview.findViewById(R.id.mTextView_title_1);
		mTextView_time_1 = (TextView) contentview.findViewById(R.id.mTextView_time_1);
		mTextView_time_2 = (TextView) contentview.findViewById(R.id.mTextView_time_2);
		mTextView_time_3 = (TextView) contentview.findViewById(R.id.mTextView_time_3);
		mTextView_content_1 = (TextView) contentview.findViewById(R.id.mTextView_content_1);
		mMImageView_1 = (MImageView) contentview.findViewById(R.id.mMImageView_1);
		
		mRelativeLayout_1 = (RelativeLayout) contentview.findViewById(R.id.mRelativeLayout_1);
		mRelativeLayout_2 = (RelativeLayout) contentview.findViewById(R.id.mRelativeLayout_2);
		mRelativeLayout_3 = (RelativeLayout) contentview.findViewById(R.id.mRelativeLayout_3);
		
		mTextView_title_2 = (TextView) contentview.findViewById(R.id.mTextView_title_2);
		mTextView_content_2 = (TextView) contentview.findViewById(R.id.mTextView_content_2);
		mMImageView_2 = (MImageView) contentview.findViewById(R.id.mMImageView_2);
		
		mTextView_title_3 = (TextView) contentview.findViewById(R.id.mTextView_title_3);
		mTextView_content_3 = (TextView) contentview.findViewById(R.id.mTextView_content_3);
		mMImageView_3 = (MImageView) contentview.findViewById(R.id.mMImageView_3);
		
		mTextView_title_4 = (TextView) contentview.findViewById(R.id.mTextView_title_4);
		mTextView_content_4 = (TextView) contentview.findViewById(R.id.mTextView_content_4);
		mMImageView_4 = (MImageView) contentview.findViewById(R.id.mMImageView_4);
		
		mLinearLayout_content = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_content);
		
		mTextView_da_1 = (TextView) contentview.findViewById(R.id.mTextView_da_1);
		mMImageView_qiang_1 = (MImageView) contentview.findViewById(R.id.mMImageView_qiang_1);
		mTextView_remark_1 = (TextView) contentview.findViewById(R.id.mTextView_remark_1);
		
		mTextView_da_2 = (TextView) contentview.findViewById(R.id.mTextView_da_2);
		mMImageView_qiang_2 = (MImageView) contentview.findViewById(R.id.mMImageView_qiang_2);
		mTextView_remark_2 = (TextView) contentview.findViewById(R.id.mTextView_remark_2);
		
		mTextView_da_3 = (TextView) contentview.findViewById(R.id.mTextView_da_3);
		mMImageView_qiang_3 = (MImageView) contentview.findViewById(R.id.mMImageView_qiang_3);
		mTextView_remark_3 = (TextView) contentview.findViewById(R.id.mTextView_remark_3);
		
		
		mLinearLayout_i_want = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_i_want);
		mLinearLayout_haitao = (LinearLayout) contentview.findViewById(R.id.mLinearLayout_haitao);
		
		
		
		// refreshes the countdown texts once a second, until the thread is interrupted
		mThread = new Thread(new Runnable() {
			
			@Override
			public void run() {
				for ( ; ;){
					try {
						// The sleep comes before the first message, so the countdown texts first
						// change about one second after construction.
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						// The home screen interrupts it when it is destroyed.
						return;
					}
					// The thread touches no view itself; it only posts an empty message so that
					// the view updates run on mHandler's thread.
					mHandler.sendEmptyMessage(0);
				}
			}
		});
		// The thread is started before any set call, so early ticks run with the initial "" time
		// strings.
		mThread.start();
		
		setClick();
	}
	
	/**
	 * Public so the owner can stop the ticks: an interrupt during sleep ends run(), and one that
	 * lands while a message is being sent leaves the interrupt flag set, so the next sleep throws
	 * at once.
	 */
	public Thread mThread;

	/**
	 * The no-argument Handler binds to the Looper of the thread that constructs MainTop. Field
	 * initializers run before the constructor body, so this handler already exists when initView
	 * starts the thread.
	 */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Each tick reads time1 to time3 as they are at that moment, so a new
			// set(ModelShouYeTeHui) shows up within a second; all three texts are refreshed
			// whether or not their slots are visible.
			mTextView_time_1.setText(getTime(F.TimeStamp2Date(time1)));
			mTextView_time_2.setText(getTime(F.TimeStamp2Date(time2)));
			mTextView_time_3.setText(getTime(F.TimeStamp2Date(time3)));
		};
	};
	
	
	
	/**
	 * Called last in initView because every listener is attached to a field that the lookups above
	 * must already have filled.
	 */
	private void setClick() {
		mLinearLayout_i_want.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgWodeXinyuanDan.class, NoTitleAct.class);
			}
		});
		mLinearLayout_haitao.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes the fixed id string "16" under the same "id" key that the topic slots use
				// for their topic ids.
				Helper.startActivity(context, FrgZhuantiRemai.class, NoTitleAct.class, "id", "16");
			}
		});
		mLinearLayout_search.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Helper.startActivity(context, FrgSousuoHitory.class, NoTitleAct.class);
			}
		});
		mRelativeLayout_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Slot n opens item n-1 only when the list has more than n-1 items, so a hidden
				// slot, or one tapped before the list arrives, never indexes past it.
				if (mModelShouYeTeHui != null && mModelShouYeTeHui.getInfo().size()>0) {
					// The item's goods id is passed to the detail screen under the key "goods_id".
					Helper.startActivity(context, FrgProductDetail.class, NoTitleAct.class, "goods_id", mModelShouYeTeHui.getInfo().get(0).getGoods_id());
				}
			}
		});
		mRelativeLayout_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mModelShouYeTeHui != null && mModelShouYeTeHui.getInfo().size()>1) {
					Helper.startActivity(context, FrgProductDetail.class, NoTitleAct.class, "goods_id", mModelShouYeTeHui.getInfo().get(1).getGoods_id());
				}
			}
		});
		mRelativeLayout_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mModelShouYeTeHui != null && mModelShouYeTeHui.getInfo().size()>2) {
					Helper.startActivity(context, FrgProductDetail.class, NoTitleAct.class, "goods_id", mModelShouYeTeHui.getInfo().get(2).getGoods_id());
				}
			}
		});
		
		mMImageView_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Topic slots 1 to 4 read fixed indices 0 to 3 of the latest model passed to
				// set(ModelShouYeZhuanTi), and open nothing until it holds that many topics.
				if (mModelShouYeZhuanTi != null && mModelShouYeZhuanTi.getInfo().size()>0) {
					Helper.startActivity(context, FrgZhuantiRemai.class, NoTitleAct.class, "id", mModelShouYeZhuanTi.getInfo().get(0).getTopic_id());
				}
			}
		});
		mMImageView_2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mModelShouYeZhuanTi != null && mModelShouYeZhuanTi.getInfo().size()>1) {
					Helper.startActivity(context, FrgZhuantiRemai.class, NoTitleAct.class, "id", mModelShouYeZhuanTi.getInfo().get(1).getTopic_id());
				}
			}
		});
		mMImageView_3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mModelShouYeZhuanTi != null && mModelShouYeZhuanTi.getInfo().size()>2) {
					Helper.startActivity(context, FrgZhuantiRemai.class, NoTitleAct.class, "id", mModelShouYeZhuanTi.getInfo().get(2).getTopic_id());
				}
			}
		});
		mMImageView_4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mModelShouYeZhuanTi != null && mModelShouYeZhuanTi.getInfo().size()>3) {
					Helper.startActivity(context, FrgZhuantiRemai.class, NoTitleAct.class, "id", mModelShouYeZhuanTi.getInfo().get(3).getTopic_id());
				}
			}
		});
	}

	/**
	 * A non-empty list gets a fresh AdaBanner each call; an empty list hides the banner with GONE,
	 * so it takes no layout space.
	 */
	public void set(ModelFocus mModelFocus) {
		if ( mModelFocus.getInfo().size() > 0) {
			mCirleCurr.setAdapter(new AdaBanner(context, mModelFocus.getInfo()));
		} else {
			mCirleCurr.setVisibility(View.GONE);
		}
	}
	
	public ModelShouYeZhuanTi mModelShouYeZhuanTi;
	/**
	 * Stores the model for the fixed-slot taps, fills as many of the four fixed slots as there are
	 * topics, then rebuilds the extra image strip.
	 */
	public void set(final ModelShouYeZhuanTi mModelShouYeZhuanTi) {
		this.mModelShouYeZhuanTi = mModelShouYeZhuanTi;
		// Each case repeats the slots of the smaller cases, so a list of n topics fills fixed
		// slots 1 to min(n, 4) from indices 0 upward.
		switch (mModelShouYeZhuanTi.getInfo().size()) {
		case 0:
			break;
		case 1:
			mTextView_title_1.setText(mModelShouYeZhuanTi.getInfo().get(0).getTitle());
			mTextView_content_1.setText(mModelShouYeZhuanTi.getInfo().get(0).getDescription());
			mMImageView_1.setObj(mModelShouYeZhuanTi.getInfo().get(0).getTopic_img());
			break;
		case 2:
			mTextView_title_1.setText(mModelShouYeZhuanTi.getInfo().get(0).getTitle());
			mTextView_content_1.setText(mModelShouYeZhuanTi.getInfo().get(0).getDescription());
			mMImageView_1.setObj(mModelShouYeZhuanTi.getInfo().get(0).getTopic_img());
			
			mTextView_title_2.setText(mModelShouYeZhuanTi.getInfo().get(1).getTitle());
			mTextView_content_2.setText(mModelShouYeZhuanTi.getInfo().get(1).getDescription());
			mMImageView_2.setObj(mModelShouYeZhuanTi.getInfo().get(1).getTopic_img());
			break;
		case 3:
			mTextView_title_1.setText(mModelShouYeZhuanTi.getInfo().get(0).getTitle());
			mTextView_content_1.setText(mModelShouYeZhuanTi.getInfo().get(0).getDescription());
			mMImageView_1.setObj(mModelShouYeZhuanTi.getInfo().get(0).getTopic_img());
			
			mTextView_title_2.setText(mModelShouYeZhuanTi.getInfo().get(1).getTitle());
			mTextView_content_2.setText(mModelShouYeZhuanTi.getInfo().get(1).getDescription());
			mMImageView_2.setObj(mModelShouYeZhuanTi.getInfo().get(1).getTopic_img());
			
			mTextView_title_3.setText(mModelShouYeZhuanTi.getInfo().get(2).getTitle());
			mTextView_content_3.setText(mModelShouYeZhuanTi.getInfo().get(2).getDescription());
			mMImageView_3.setObj(mModelShouYeZhuanTi.getInfo().get(2).getTopic_img());
			break;
		// Covers four or more topics; topics after index 3 reach the screen only through the image
		// strip below.
		default:
			mTextView_title_1.setText(mModelShouYeZhuanTi.getInfo().get(0).getTitle());
			mTextView_content_1.setText(mModelShouYeZhuanTi.getInfo().get(0).getDescription());
			mMImageView_1.setObj(mModelShouYeZhuanTi.getInfo().get(0).getTopic_img());
			
			mTextView_title_2.setText(mModelShouYeZhuanTi.getInfo().get(1).getTitle());
			mTextView_content_2.setText(mModelShouYeZhuanTi.getInfo().get(1).getDescription());
			mMImageView_2.setObj(mModelShouYeZhuanTi.getInfo().get(1).getTopic_img());
			
			mTextView_title_3.setText(mModelShouYeZhuanTi.getInfo().get(2).getTitle());
			mTextView_content_3.setText(mModelShouYeZhuanTi.getInfo().get(2).getDescription());
			mMImageView_3.setObj(mModelShouYeZhuanTi.getInfo().get(2).getTopic_img());
			
			mTextView_title_4.setText(mModelShouYeZhuanTi.getInfo().get(3).getTitle());
			mTextView_content_4.setText(mModelShouYeZhuanTi.getInfo().get(3).getDescription());
			mMImageView_4.setObj(mModelShouYeZhuanTi.getInfo().get(3).getTopic_img());
			break;
		}
		// With more than four topics, only topics from index 4 onward are added here, since the
		// four fixed slots above already show 0..3. With four or fewer, every topic is added here
		// as well. mLinearLayout_content is cleared first, so a later call replaces what an earlier
		// one added.
		mLinearLayout_content.removeAllViews();
		if (mModelShouYeZhuanTi.getInfo().size()>4) {
			for (int i = 4 ; i < mModelShouYeZhuanTi.getInfo().size(); i ++) {
				ModelImage mModelImage = new ModelImage(context);
				mModelImage.setData(mModelShouYeZhuanTi.getInfo().get(i).getTopic_img());
				// The index is copied into a final local so that each listener opens its own
				// topic. The listener reads the method parameter, which shadows the field, so it
				// keeps the list of this call even after a later set.
				final int position = i;
				mModelImage.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Helper.startActivity(context, FrgZhuantiRemai.class, NoTitleAct.class, "id", mModelShouYeZhuanTi.getInfo().get(position).getTopic_id());
					}
				});
				mLinearLayout_content.addView(mModelImage);
			}
		} else {
			// Example: with three topics, fixed slots 1 to 3 show topics 0 to 2, and the strip
			// gets three more images for the same topics 0, 1 and 2.
			for (int i = 0 ; i < mModelShouYeZhuanTi.getInfo().size(); i ++) {
				ModelImage mModelImage = new ModelImage(context);
				mModelImage.setData(mModelShouYeZhuanTi.getInfo().get(i).getTopic_img());
				final int position = i;
				mModelImage.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Helper.startActivity(context, FrgZhuantiRemai.class, NoTitleAct.class, "id", mModelShouYeZhuanTi.getInfo().get(position).getTopic_id());
					}
				});
				mLinearLayout_content.addView(mModelImage);
			}
		}
	}
	
	/**
	 * Latest deal list; the three slot taps read it and check its size before indexing.
	 */
	public ModelShouYeTeHui mModelShouYeTeHui;
	/**
	 * End dates of deal items 0 to 2 in the form F.TimeStamp2Date accepts; each tick formats them
	 * through getTime, and they stay "" until set(ModelShouYeTeHui) fills them.
	 */
	public String time1= "";
	public String time2= "";
	public String time3= "";
	/**
	 * Stores the model for the slot taps, copies up to three end dates into time1 to time3 for the
	 * ticking countdown, and shows one slot per item.
	 */
	public void set(ModelShouYeTeHui mModelShouYeTeHui) {
		this.mModelShouYeTeHui = mModelShouYeTeHui;
		// Slots are hidden with INVISIBLE, not GONE, so the row keeps its layout space. More than
		// three items fill the three slots with the first three.
		switch (mModelShouYeTeHui.getInfo().size()) {
		case 0:
			mRelativeLayout_1.setVisibility(View.INVISIBLE);
			mRelativeLayout_2.setVisibility(View.INVISIBLE);
			mRelativeLayout_3.setVisibility(View.INVISIBLE);
			break;
		case 1:
			// Only the slots being shown get a new end date here; the others keep their time
			// fields as they were.
			time1 = mModelShouYeTeHui.getInfo().get(0).getPromote_end_date();
			mRelativeLayout_1.setVisibility(View.VISIBLE);
			mRelativeLayout_2.setVisibility(View.INVISIBLE);
			mRelativeLayout_3.setVisibility(View.INVISIBLE);
			if (!TextUtils.isEmpty(mModelShouYeTeHui.getInfo().get(0).getDiscount_rate())) {
				// The rate is shown without its last character, so a four-character rate "8.5X"
				// shows as "8.5". An empty or null rate is skipped, leaving the text view as it
				// was.
				mTextView_da_1.setText(mModelShouYeTeHui.getInfo().get(0).getDiscount_rate().substring(0, mModelShouYeTeHui.getInfo().get(0).getDiscount_rate().length()-1));
			}
			mTextView_remark_1.setText(mModelShouYeTeHui.getInfo().get(0).getGoods_name());
			mMImageView_qiang_1.setObj(mModelShouYeTeHui.getInfo().get(0).getDiscount_img());
			break;
		case 2:
			time1 = mModelShouYeTeHui.getInfo().get(0).getPromote_end_date();
			time2 = mModelShouYeTeHui.getInfo().get(1).getPromote_end_date();
			mRelativeLayout_1.setVisibility(View.VISIBLE);
			mRelativeLayout_2.setVisibility(View.VISIBLE);
			mRelativeLayout_3.setVisibility(View.INVISIBLE);
			if (!TextUtils.isEmpty(mModelShouYeTeHui.getInfo().get(0).getDiscount_rate())) {
				mTextView_da_1.setText(mModelShouYeTeHui.getInfo().get(0).getDiscount_rate().substring(0, mModelShouYeTeHui.getInfo().get(0).getDiscount_rate().length()-1));
			}
			mTextView_remark_1.setText(mModelShouYeTeHui.getInfo().get(0).getGoods_name());
			mMImageView_qiang_1.setObj(mModelShouYeTeHui.getInfo().get(0).getDiscount_img());
			if (!TextUtils.isEmpty(mModelShouYeTeHui.getInfo().get(1).getDiscount_rate())) {
				mTextView_da_2.setText(mModelShouYeTeHui.getInfo().get(1).getDiscount_rate().substring(0, mModelShouYeTeHui.getInfo().get(1).getDiscount_rate().length()-1));
			}
			mTextView_remark_2.setText(mModelShouYeTeHui.getInfo().get(1).getGoods_name());
			mMImageView_qiang_2.setObj(mModelShouYeTeHui.getInfo().get(1).getDiscount_img());
			break;
		// Three or more items share this branch: slots 1 to 3 show items 0 to 2, and items from
		// index 3 on are not shown.
		case 3:
		default:
			time1 = mModelShouYeTeHui.getInfo().get(0).getPromote_end_date();
			time2 = mModelShouYeTeHui.getInfo().get(1).getPromote_end_date();
			time3 = mModelShouYeTeHui.getInfo().get(2).getPromote_end_date();
			mRelativeLayout_1.setVisibility(View.VISIBLE);
			mRelativeLayout_2.setVisibility(View.VISIBLE);
			mRelativeLayout_3.setVisibility(View.VISIBLE);
			if (!TextUtils.isEmpty(mModelShouYeTeHui.getInfo().get(0).getDiscount_rate())) {
				mTextView_da_1.setText(mModelShouYeTeHui.getInfo().get(0).getDiscount_rate().substring(0, mModelShouYeTeHui.getInfo().get(0).getDiscount_rate().length()-1));
			}
			mTextView_remark_1.setText(mModelShouYeTeHui.getInfo().get(0).getGoods_name());
			mMImageView_qiang_1.setObj(mModelShouYeTeHui.getInfo().get(0).getDiscount_img());
			if (!TextUtils.isEmpty(mModelShouYeTeHui.getInfo().get(1).getDiscount_rate())) {
				mTextView_da_2.setText(mModelShouYeTeHui.getInfo().get(1).getDiscount_rate().substring(0, mModelShouYeTeHui.getInfo().get(1).getDiscount_rate().length()-1));
			}
			mTextView_remark_2.setText(mModelShouYeTeHui.getInfo().get(1).getGoods_name());
			mMImageView_qiang_2.setObj(mModelShouYeTeHui.getInfo().get(1).getDiscount_img());
			if (!TextUtils.isEmpty(mModelShouYeTeHui.getInfo().get(2).getDiscount_rate())) {
				mTextView_da_3.setText(mModelShouYeTeHui.getInfo().get(2).getDiscount_rate().substring(0, mModelShouYeTeHui.getInfo().get(2).getDiscount_rate().length()-1));
			}
			mTextView_remark_3.setText(mModelShouYeTeHui.getInfo().get(2).getGoods_name());
			mMImageView_qiang_3.setObj(mModelShouYeTeHui.getInfo().get(2).getDiscount_img());
			break;
		}
	}	
	
	// Time left until the given date, as whole hours, or as minutes when under an hour.
	private String getTime(String time) {
		// Stays "" and is returned as is when the input is empty or cannot be parsed.
		String day = "";
		if (!TextUtils.isEmpty(time)) {
			long l = 0;
			// The pattern must match the whole leading date-time, such as "2000-01-01 12:00:00";
			// parsing uses the device's default time zone, and a new formatter is made each call.
			SimpleDateFormat formatter = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm:ss");
			Date d;
			try {
				d = formatter.parse(time);
				// Milliseconds left, clamped so that an end date in the past counts as zero.
				l = Math.max(0, d.getTime() - new Date().getTime());
				long days = l / (24 * 60 * 60 * 1000);
				// This is the total number of hours, not hours within the day: 2 days and 3 hours
				// left gives 51, shown as "51小时".
				long hours = l / (60 * 60 * 1000);
				// The minute count is used only when hours is below 1, where days and hours are
				// both 0, so it reduces to l / 60000: 45 minutes 30 seconds left gives 45, shown
				// as "45分".
				long minu = (l - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000) / (60 * 1000);
				long s = (l - days * 24 * 60 * 60 * 1000 - hours * 60 * 60 * 1000 - minu * 60 * 1000) / 1000;
				// A past end date counts as no time left and gives "0分". A parse failure returns
				// "".
				if (hours < 1) {
					day = minu + "分";
				} else {
					day = hours + "小时";
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		return day;
	}
}
