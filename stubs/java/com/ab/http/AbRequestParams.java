// Stand-in for AndBase's AbRequestParams: the text fields and files of one request.
package com.ab.http;

import java.io.File;
import java.util.LinkedHashMap;

public class AbRequestParams {
	final LinkedHashMap<String, String> urlParams = new LinkedHashMap<String, String>();
	final LinkedHashMap<String, File> fileParams = new LinkedHashMap<String, File>();
	final LinkedHashMap<String, String> fileTypes = new LinkedHashMap<String, String>();

	public void put(String key, String value) {
		if (key != null && value != null) {
			urlParams.put(key, value);
		}
	}

	public void put(String key, File file, String contentType) {
		if (key != null && file != null) {
			fileParams.put(key, file);
			fileTypes.put(key, contentType);
		}
	}
}
