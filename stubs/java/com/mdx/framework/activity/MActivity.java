// Stand-in for the mdx framework's MActivity: a FragmentActivity that builds itself in create(Bundle) and
// receives the messages sent to the id it registers with setId.
package com.mdx.framework.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.mdx.framework.Frame;
import com.mdx.framework.utility.handle.MHandler;

public abstract class MActivity extends FragmentActivity {
	private final MHandler mHandler = new MHandler() {
		@Override
		public void handleMessage(Message msg) {
			disposeMsg(msg.what, msg.obj);
		}
	};
	private String mHandlerId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		create(savedInstanceState);
	}

	protected abstract void create(Bundle savedInstanceState);

	/**
	 * Registers this activity's handler under id in Frame.HANDLES, in place of an earlier id.
	 */
	public void setId(String id) {
		if (mHandlerId != null) {
			Frame.HANDLES.remove(mHandlerId, mHandler);
		}
		mHandlerId = id;
		Frame.HANDLES.add(id, mHandler);
	}

	public MActivity getActivity() {
		return this;
	}

	public Context getContext() {
		return this;
	}

	public void disposeMsg(int what, Object obj) {
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mHandlerId != null) {
			Frame.HANDLES.remove(mHandlerId, mHandler);
		}
		mHandler.removeCallbacksAndMessages(null);
	}
}
