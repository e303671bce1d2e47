// Stand-in for the Baidu Frontia SDK's FrontiaAuthorization: no third-party sign-in page is opened; the
// listener is answered on the main thread with a local stand-in account for the chosen platform.
package com.baidu.frontia.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.baidu.frontia.FrontiaUser;

public class FrontiaAuthorization {

	public enum MediaType {
		SINAWEIBO, QZONE
	}

	public void authorize(Activity activity, String mediaType,
			final FrontiaAuthorizationListener.AuthorizationListener listener) {
		final FrontiaUser user = new FrontiaUser(mediaType + "_standin_user", "standin_token", 0L);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onSuccess(user);
			}
		});
	}
}
