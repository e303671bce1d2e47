// Stand-in for the Baidu Frontia SDK entry point: keeps the API key and the signed-in account; sign-in goes
// through the stand-in FrontiaAuthorization.
package com.baidu.frontia;

import android.content.Context;

import com.baidu.frontia.api.FrontiaAuthorization;

public class Frontia {
	private static String apiKey;
	private static FrontiaAuthorization authorization;
	private static FrontiaUser currentAccount;

	public static boolean init(Context context, String key) {
		apiKey = key;
		return true;
	}

	public static synchronized FrontiaAuthorization getAuthorization() {
		if (authorization == null) {
			authorization = new FrontiaAuthorization();
		}
		return authorization;
	}

	public static void setCurrentAccount(FrontiaUser user) {
		currentAccount = user;
	}
}
