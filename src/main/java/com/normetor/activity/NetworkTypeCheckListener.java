/*
 * Records in FileInputActivity which network type the file data belongs to and, for GSM, which
 * operator.
 */
package com.normetor.activity;

import android.widget.RadioGroup;

import com.normetor.activity.util.NetworkType;

final class NetworkTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final FileInputActivity activity;
	NetworkTypeCheckListener(FileInputActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId) {
		case R.id.rbt_cmcc:
			this.activity.networkType = NetworkType.gsm;
			// operatorIndex is 0 for cmcc and 1 for unicom.
			this.activity.operatorIndex = 0;
			break;
		case R.id.rbt_unicom:
			this.activity.networkType = NetworkType.gsm;
			this.activity.operatorIndex = 1;
			break;
		// Telecom sets only the CDMA type and leaves operatorIndex at its last GSM value.
		case R.id.rbt_telecom:
			this.activity.networkType = NetworkType.cdma;
			break;
		}
	}
}
