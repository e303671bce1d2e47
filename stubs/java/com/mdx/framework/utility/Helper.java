// Stand-in for the mdx framework's Helper: starts an activity that hosts a fragment class, with extras.
package com.mdx.framework.utility;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class Helper {

	/**
	 * Starts activity with the extra "className" = fragment's name, then keyValues as extra pairs:
	 * String values as String extras, others as Serializable extras.
	 */
	public static void startActivity(Context context, Class<?> fragment, Class<?> activity, Object... keyValues) {
		Intent intent = new Intent(context, activity);
		intent.putExtra("className", fragment.getName());
		for (int i = 0; i + 1 < keyValues.length; i += 2) {
			String key = (String) keyValues[i];
			Object value = keyValues[i + 1];
			if (value instanceof String) {
				intent.putExtra(key, (String) value);
			} else {
				intent.putExtra(key, (Serializable) value);
			}
		}
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
