/*
 * Positive (negative-button) handler for LoadingCheckTask's no-network prompt: it cancels the
 * dialog and finishes the loading activity.
 */
package com.normetor.activity;

import android.content.DialogInterface;

final class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final LoadingCheckTask task;
	
	CancelDialogClickListener(LoadingCheckTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		this.task.activity.finish();
	}
}
