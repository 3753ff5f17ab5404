/*
 * Every message posted here, whatever its what code, makes the HomeTab refresh on this handler's
 * thread.
 */
package com.normetor.activity;

import android.os.Handler;
import android.os.Message;

final class HomeTabHandler extends Handler {
	final HomeTab tab;
	HomeTabHandler(HomeTab tab) {
		this.tab = tab;
	}
	
	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		this.tab.refresh();
	}
}
