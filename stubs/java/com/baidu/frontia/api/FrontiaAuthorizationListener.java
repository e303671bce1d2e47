// Stand-in for the Baidu Frontia SDK's FrontiaAuthorizationListener: holds the sign-in callback.
package com.baidu.frontia.api;

import com.baidu.frontia.FrontiaUser;

public interface FrontiaAuthorizationListener {

	interface AuthorizationListener {
		void onSuccess(FrontiaUser result);

		void onFailure(int errorCode, String errorMessage);

		void onCancel();
	}
}
