// Stand-in for the Baidu map SDK, which no registry serves. A renderer is not rebuilt: this view
// keeps what the code hands it (centre, zoom, overlays) and draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {

	private final MapController controller = new MapController();
	private final List<ItemizedOverlay> overlays = new ArrayList<ItemizedOverlay>();

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Nothing is shown here. The SDK's view shows zoom controls when on is true.
	 */
	public void setBuiltInZoomControls(boolean on) {
	}

	public MapController getController() {
		return controller;
	}

	public List<ItemizedOverlay> getOverlays() {
		return overlays;
	}

	public void refresh() {
		invalidate();
	}

	public void destroy() {
		overlays.clear();
	}

	public void onPause() {
	}

	public void onResume() {
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map.zoom", controller.getZoom());
		GeoPoint center = controller.getCenter();
		if (center != null) {
			state.putIntArray("map.center", new int[] {center.getLatitudeE6(), center.getLongitudeE6()});
		}
	}

	public void onRestoreInstanceState(Bundle state) {
		controller.setZoom(state.getInt("map.zoom", controller.getZoom()));
		int[] center = state.getIntArray("map.center");
		if (center != null) {
			controller.setCenter(new GeoPoint(center[0], center[1]));
		}
	}
}
