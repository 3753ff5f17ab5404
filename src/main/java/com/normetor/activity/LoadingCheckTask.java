/*
 * Runs the startup check for the loading screen. With network and a reachable server, it opens
 * HomeTab and finishes. With network but no server, it shows a one-button exit prompt. Without
 * network, it offers the wireless settings or cancel, and both buttons finish the activity.
 */
package com.normetor.activity;

import android.app.AlertDialog;
import android.content.Intent;

final class LoadingCheckTask implements Runnable {
	final LoadingActivity activity;
	LoadingCheckTask(LoadingActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		if(this.activity.isNetworkAvailable()) {
			if(LoadingActivity.isServerReachable()) {
				Intent intent = new Intent(this.activity, HomeTab.class);
				this.activity.startActivity(intent);
				// The loading activity is finished so that Back from HomeTab does not return to
				// it.
				this.activity.finish();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
				builder.setMessage("服务器无应答，请退出");
				builder.setPositiveButton("确定", new ExitDialogClickListener(this)).show();
			}
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
			builder.setMessage("网络连接异常，是否前往查看");
			builder.setPositiveButton("确定", new WirelessSettingsClickListener(this))
					.setNegativeButton("取消", new CancelDialogClickListener(this)).show();
		}
	}
}
