/*
 * Stores the decimal or hexadecimal choice from FileInputActivity's radix radio group in
 * numberBase. Any other checked id leaves it unchanged.
 */
package com.normetor.activity;

import android.widget.RadioGroup;

import com.normetor.activity.util.Radix;

final class NumberBaseCheckListener implements RadioGroup.OnCheckedChangeListener {
	final FileInputActivity activity;
	NumberBaseCheckListener(FileInputActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId) {
		case R.id.rbt_dec:
			this.activity.numberBase = Radix.dec;
			break;
		case R.id.rbt_hex:
			this.activity.numberBase = Radix.hex;
			break;
		}
	}
}
