// Stand-in for the mdx framework's MHandler: a main-thread Handler whose messages reach its owner's disposeMsg.
package com.mdx.framework.utility.handle;

import android.os.Handler;
import android.os.Looper;

public class MHandler extends Handler {

	public MHandler() {
		super(Looper.getMainLooper());
	}

	/**
	 * Posts (what, obj); the owner receives it later on the main thread.
	 */
	public void sent(int what, Object obj) {
		sendMessage(obtainMessage(what, obj));
	}
}
