/*
 * Positive-button handler for the no-network prompt. It cancels the dialog, finishes the loading
 * activity and opens the system wireless settings screen.
 */
package com.normetor.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsClickListener implements DialogInterface.OnClickListener {
	final LoadingCheckTask task;
	
	WirelessSettingsClickListener(LoadingCheckTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.task.activity.finish();
		this.task.activity.startActivityForResult(new Intent("android.settings.WIRELESS_SETTINGS"), 0);
	}
}
