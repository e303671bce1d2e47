// Stand-in for AndBase's AbDateUtil: date formatting.
package com.ab.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AbDateUtil {

	public static String getCurrentDate(String format) {
		return new SimpleDateFormat(format).format(new Date());
	}
}
