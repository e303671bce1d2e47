/*
 * Sends HTTP requests through one lazily created, shared AbHttpUtil client. Each method first
 * checks network availability and shows a short toast instead of sending when none is found.
 * Otherwise it sets a 15000 ms timeout, builds the URL from F.BASICURL and hands the response to
 * the caller's listener. Two methods send name/value form parameters; the third posts a raw string
 * body.
 */
package com.work.geg.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.ab.http.AbStringHttpResponseListener;
import com.ab.util.AbAppUtil;
import com.work.geg.F;

import java.io.File;

public class HttpUtil {
    /**
     * Created on first use by whichever request method runs first, from the Context passed to that
     * call, and then reused.
     */
    public static AbHttpUtil client;
    public static final int TIMEOUT = 15000;// 超时时间长度
    /**
     * Rebuilt on every form request; being static, it holds the most recent request's parameters.
     */
    public static AbRequestParams params;
    public static String jsonString = "";

    static {
        client = null;
    }

    /**
     * The URL is F.BASICURL + methodName + ".php". Names and values are paired by index, so
     * parmValueArr must be at least as long as parmNameArr. Any method other than exactly "POST"
     * or "GET" sends nothing, and the listener is never called.
     */
    public static void requestData(Context context, String method, String methodName, String[] parmNameArr,
                                   String[] parmValueArr, AbStringHttpResponseListener listener) {
        if (client == null) {
            client = AbHttpUtil.getInstance(context);
        }
        if (AbAppUtil.isNetworkAvailable(context)) {
            client.setTimeout(TIMEOUT);
            String url = F.BASICURL + methodName + ".php";
            Log.i("i", url);
            params = new AbRequestParams();
            for (int i = 0; i < parmNameArr.length; i++) {
                params.put(parmNameArr[i], parmValueArr[i]);
            }
            if (method.equals("POST")) {
                client.post(url, params, listener);
            } else if (method.equals("GET")) {
                // Here the URL gets a trailing "?" before params are handed over, which the GET in
                // requestDataCa does not add.
                client.get(url + "?", params, listener);
            }
        } else {
            Toast.makeText(context, "无可用网络，请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    public static void requestDataCa(Context context, String method, String methodName, String[] parmNameArr,
                                     Object[] parmValueArr, AbStringHttpResponseListener listener) {
        if (client == null) {
            client = AbHttpUtil.getInstance(context);
        }
        if (AbAppUtil.isNetworkAvailable(context)) {
            client.setTimeout(TIMEOUT);
            String url = F.BASICURL + methodName + ".php";
            Log.i("i", url);
            params = new AbRequestParams();
            for (int i = 0; i < parmNameArr.length; i++) {
                // Values that are neither String nor File are skipped, so their names are not
                // sent; a File is attached with content type image/jpeg.
                if (parmValueArr[i] instanceof String) {
                    params.put(parmNameArr[i], "" + parmValueArr[i]);
                }
                if (parmValueArr[i] instanceof File) {
                    params.put(parmNameArr[i], ((File) parmValueArr[i]), "image/jpeg");
                }
            }
            if (method.equals("POST")) {
                client.post(url, params, listener);
            } else if (method.equals("GET")) {
                client.get(url, params, listener);
            }
        } else {
            Toast.makeText(context, "无可用网络，请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }

    public static void requestDataP2Json(Context context, String method, String methodName, String json_body, AbStringHttpResponseListener listener) {
        if (client == null) {
            client = AbHttpUtil.getInstance(context);
        }
        if (AbAppUtil.isNetworkAvailable(context)) {
            client.setTimeout(TIMEOUT);
            // This URL joins F.BASICURL and methodName with "/" and has no ".php" suffix, unlike
            // the form methods.
            String url = F.BASICURL + "/" + methodName;
            Log.i("i", url);
            client.post(url, json_body, listener);
        } else {
            Toast.makeText(context, "无可用网络，请检查网络连接", Toast.LENGTH_SHORT).show();
        }
    }
}
