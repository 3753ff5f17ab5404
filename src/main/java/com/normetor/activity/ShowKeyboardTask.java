/*
 * Timer task that asks the input method to show the soft keyboard for SearchActivity's first input
 * field. SHOW_IMPLICIT marks the request as not directly made by the user.
 */
package com.normetor.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {
	final SearchActivity activity;
	
	ShowKeyboardTask(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		InputMethodManager manager = (InputMethodManager)this.activity
				.firstInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(this.activity.firstInput, InputMethodManager.SHOW_IMPLICIT);
	}
}
