// Stand-in for Google Play services, which no registry serves in a form this app can use: the
// availability check and its error dialog.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;

public final class GooglePlayServicesUtil {

	public static final int SUCCESS = 0;
	public static final int SERVICE_MISSING = 1;

	/** 0 where the package com.google.android.gms is installed, else SERVICE_MISSING. */
	public static int isGooglePlayServicesAvailable(Context context) {
		// This checks only that the package is installed. The library also reports an outdated or
		// disabled service.
		try {
			context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
			return SUCCESS;
		} catch (PackageManager.NameNotFoundException e) {
			return SERVICE_MISSING;
		}
	}

	/** A dialog that says what the status means. */
	public static Dialog getErrorDialog(int status, Activity activity) {
		String message = status == SERVICE_MISSING ? "未安装Google Play服务" : "Google Play服务不可用(" + status + ")";
		return new AlertDialog.Builder(activity).setMessage(message).create();
	}
}
