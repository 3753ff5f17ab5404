/*
 * Opens MapTab with the network type, the neighbour list and the current cell, using mode 1.
 */
package com.normetor.activity;

import android.content.Intent;
import android.view.View;

final class MapButtonClickListener implements View.OnClickListener {
	final InfoActivity activity;
	MapButtonClickListener(InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// The map opens only when there is a current cell or a non-empty neighbour list. A null
		// current cell with a non-empty list is still sent.
		if(this.activity.secondCellInfo == null && (this.activity.cells == null || this.activity.cells.size() == 0))
			return;
		Intent intent = new Intent(this.activity, MapTab.class);
		intent.putExtra("bstype", this.activity.networkType);
		intent.putExtra("list", this.activity.cells);
		intent.putExtra("curr", this.activity.secondCellInfo);
		intent.putExtra("mode", 1);
		this.activity.startActivity(intent);
	}
}
