/*
 * Timer task that asks the input method to show the soft keyboard for SearchActivity's second
 * input field, using the implicit-request flag. It mirrors ShowKeyboardTask.
 */
package com.normetor.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowSecondKeyboardTask extends TimerTask {
	final SearchActivity activity;
	
	ShowSecondKeyboardTask(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		InputMethodManager manager = (InputMethodManager)this.activity
				.secondInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(this.activity.secondInput, InputMethodManager.SHOW_IMPLICIT);
	}
}
