/*
 * Switches InfoActivity between Baidu and Google coordinates. It stores the choice in mapType,
 * which InfoHandler reads for later replies.
 */
package com.normetor.activity;

import android.widget.RadioGroup;

import com.normetor.activity.util.MapProvider;

final class MapTypeCheckListener implements RadioGroup.OnCheckedChangeListener {
	final InfoActivity activity;
	MapTypeCheckListener(InfoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId) {
		case R.id.rbt_baidu:
			this.activity.mapType = MapProvider.baidu;
			// The current-cell labels and values are rewritten only when a current cell has
			// loaded. Before that, only mapType and the list adapter change.
			if(this.activity.secondCellInfo != null) {
				this.activity.latitude.setText(R.string.b_lat);
				this.activity.longitude.setText(R.string.b_lon);
				this.activity.latitudeValue.setText(this.activity.secondCellInfo.getBaiduLat());
				this.activity.longitudeValue.setText(this.activity.secondCellInfo.getBaiduLon());
			}
			// The adapter is told the new type and then redrawn, so the neighbour rows show
			// matching coordinates.
			this.activity.adapter.setCoordType(this.activity.mapType);
			this.activity.adapter.notifyDataSetChanged();
			break;
		case R.id.rbt_google:
			this.activity.mapType = MapProvider.google;
			if(this.activity.secondCellInfo != null) {
				this.activity.latitude.setText(R.string.o_lat);
				this.activity.longitude.setText(R.string.o_lon);
				this.activity.latitudeValue.setText(this.activity.secondCellInfo.getOtherLat());
				this.activity.longitudeValue.setText(this.activity.secondCellInfo.getOtherLon());
			}
			this.activity.adapter.setCoordType(this.activity.mapType);
			this.activity.adapter.notifyDataSetChanged();
			break;
		}
	}
}
