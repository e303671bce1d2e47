// Stand-in for the mdx framework's MFragment: a support Fragment that builds its view in create(Bundle) and
// receives the messages sent to the id it registers with setId.
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.handle.MHandler;

public abstract class MFragment extends Fragment {
	private final MHandler mHandler = new MHandler() {
		@Override
		public void handleMessage(Message msg) {
			disposeMsg(msg.what, msg.obj);
		}
	};
	private String mHandlerId;
	private View mRootView;
	private ViewGroup mParent;
	private boolean mCreated;

	/**
	 * Runs once, from the first onCreateView, while the fragment is attached.
	 */
	protected abstract void create(Bundle savedInstanceState);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (!mCreated) {
			mCreated = true;
			mParent = container;
			create(savedInstanceState);
			mParent = null;
		}
		if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
			((ViewGroup) mRootView.getParent()).removeView(mRootView);
		}
		return mRootView;
	}

	public void setContentView(int layout) {
		mRootView = LayoutInflater.from(getActivity()).inflate(layout, mParent, false);
	}

	public View findViewById(int id) {
		return mRootView == null ? null : mRootView.findViewById(id);
	}

	/**
	 * The host activity.
	 */
	public Context getContext() {
		return getActivity();
	}

	public void finish() {
		FragmentActivity activity = getActivity();
		if (activity != null) {
			activity.finish();
		}
	}

	/**
	 * Registers this fragment's handler under id in Frame.HANDLES, in place of an earlier id.
	 */
	public void setId(String id) {
		if (mHandlerId != null) {
			Frame.HANDLES.remove(mHandlerId, mHandler);
		}
		mHandlerId = id;
		Frame.HANDLES.add(id, mHandler);
	}

	public void disposeMsg(int what, Object obj) {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHandlerId != null) {
			Frame.HANDLES.remove(mHandlerId, mHandler);
		}
		mHandler.removeCallbacksAndMessages(null);
	}
}
