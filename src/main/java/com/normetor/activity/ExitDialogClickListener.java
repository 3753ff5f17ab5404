/*
 * Handler for the "server not responding" prompt's only button: it cancels the dialog and finishes
 * the loading activity.
 */
package com.normetor.activity;

import android.content.DialogInterface;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
	final LoadingCheckTask task;
	
	ExitDialogClickListener(LoadingCheckTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.task.activity.finish();
	}
}
