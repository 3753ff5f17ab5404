/*
 * Applies cell-lookup replies to InfoActivity on the handler's thread, with msg.what choosing
 * which part of the screen to update. Code 1 fills the current-cell panel, code 2 replaces the
 * neighbour list, and code 3 may store the CDMA cell locally and start a new lookup. A response
 * code of 2000 means success in cases 1 and 2.
 */
package com.normetor.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.normetor.activity.model.CellRecord;
import com.normetor.activity.parser.ApiResponse;
import com.normetor.activity.util.CellApi;
import com.normetor.activity.util.MapProvider;
import com.normetor.activity.util.Radix;

import java.util.ArrayList;

final class InfoHandler extends Handler {
	final InfoActivity activity;
	InfoHandler(InfoActivity context) {
		activity = context;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		// The cast runs before the switch, so every message sent here must carry an ApiResponse in
		// obj.
		ApiResponse response = (ApiResponse) msg.obj;
		switch(msg.what) {
		case 1:
			// On failure the panel stays hidden and the loading text changes to the "no current
			// cell" string.
			if(response.getCode() != 2000) {
				
				Toast.makeText(this.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
				this.activity.loadingText.setText(R.string.no_currbs);
				break;
			}
			this.activity.secondCellInfo = (CellRecord) response.getData();
			this.activity.currentLayout.setVisibility(View.VISIBLE);
			this.activity.address.setText(this.activity.secondCellInfo.getAddress());
			this.activity.loadingText.setVisibility(View.GONE);
			// The coordinates shown follow the activity's current mapType, which
			// MapTypeCheckListener keeps in sync when the user switches maps.
			if(this.activity.mapType == MapProvider.baidu) {
				this.activity.latitudeValue.setText(this.activity.secondCellInfo.getBaiduLat());
				this.activity.longitudeValue.setText(this.activity.secondCellInfo.getBaiduLon());
			} else {
				this.activity.latitudeValue.setText(this.activity.secondCellInfo.getOtherLat());
				this.activity.longitudeValue.setText(this.activity.secondCellInfo.getOtherLon());
			}
			this.activity.radiusValue.setText(this.activity.secondCellInfo.getRadius() + "");
			break;
		case 2:
			// The loading footer is removed whatever the outcome, so a failed load does not leave
			// the spinner row in place.
			this.activity.listView.removeFooterView(this.activity.footerView);
			if(response.getCode() == 2000) {
				// The list is cleared and refilled in place because the adapter holds this same
				// list object. notifyDataSetChanged then shows the new rows.
				this.activity.cells.clear();
				this.activity.cells.addAll((ArrayList<CellRecord>)response.getData());
				this.activity.adapter.notifyDataSetChanged();
				
			} else {
				Toast.makeText(this.activity, response.getMessage(), Toast.LENGTH_SHORT).show();
			}
			break;
		case 3:
			// Only codes 2003 and 2004 lead to storing the cell and a fresh search. Its reply is
			// posted back to the activity's handler.
			if((response.getCode() == 2003) || (response.getCode() == 2004)) {
				this.activity.cellDatabase.insert(this.activity.cellInfo.getCdmaCell());
				CellApi.searchCell(this.activity.cellInfo.getCdmaCell(), Radix.dec, this.activity.handler);
			} else {
				Log.e("InfoActivity", response.getMessage());
				this.activity.loadingText.setText(R.string.no_currbs);
			}
			// The database is closed on both branches, after the insert when there is one.
			this.activity.cellDatabase.close();
			break;
		}
	}
}
