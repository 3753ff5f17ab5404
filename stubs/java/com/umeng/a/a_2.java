// Stand-in for the analytics SDK that no registry serves: it only logs what it is told.
package com.umeng.a;

import android.content.Context;
import android.util.Log;

public final class a_2 {

	private static final String TAG = "Analytics";

	/** A screen leaves the foreground. */
	public static void a(Context context) {
		Log.i(TAG, "pause " + context.getClass().getSimpleName());
	}

	/** A screen comes to the foreground. */
	public static void b(Context context) {
		Log.i(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void a(Context context, String event) {
		Log.i(TAG, "event " + event);
	}

	public static void a(Context context, String event, String value) {
		Log.i(TAG, "event " + event + ": " + value);
	}
}
