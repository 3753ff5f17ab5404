/*
 * Keeps SearchActivity's list and network type in step with the chosen operator. Each operator has
 * its own list of entered cells, so switching shows that operator's entries without losing the
 * others.
 */
package com.normetor.activity;

import android.widget.RadioGroup;

import com.normetor.activity.util.NetworkType;

final class OperatorCheckListener implements RadioGroup.OnCheckedChangeListener {
	final SearchActivity activity;
	
	OperatorCheckListener(SearchActivity context) {
		this.activity = context;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId) {
		case R.id.rbt_telecom:
			// The adapter is given the operator's own list object. Edits made by
			// AddEntryClickListener to that list therefore appear once notifyDataSetChanged runs.
			this.activity.adapter.setItems(this.activity.telecomCells);
			// Telecom means CDMA, while cmcc and unicom both mean GSM. SearchClickListener later
			// reads this networkType.
			this.activity.networkType = NetworkType.cdma;
			this.activity.adapter.setNetworkType(this.activity.networkType);
			this.activity.adapter.notifyDataSetChanged();
			break;
		case R.id.rbt_cmcc:
			this.activity.adapter.setItems(this.activity.cmccCells);
			this.activity.networkType = NetworkType.gsm;
			this.activity.adapter.setNetworkType(this.activity.networkType);
			this.activity.adapter.notifyDataSetChanged();
			break;
		case R.id.rbt_unicom:
			this.activity.adapter.setItems(this.activity.unicomCells);
			this.activity.networkType = NetworkType.gsm;
			this.activity.adapter.setNetworkType(this.activity.networkType);
			this.activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
