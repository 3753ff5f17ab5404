// Stand-in for the Baidu map SDK, which no registry serves: an overlay of markers; an item
// without a marker of its own is drawn with the overlay's default marker.
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay {

	private final Drawable defaultMarker;
	private final MapView mapView;
	private final List<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		this.defaultMarker = defaultMarker;
		this.mapView = mapView;
	}

	public void addItem(List<OverlayItem> newItems) {
		for (OverlayItem item : newItems) {
			if (item.getMarker() == null) {
				item.setMarker(defaultMarker);
			}
			items.add(item);
		}
	}

	public OverlayItem getItem(int index) {
		return items.get(index);
	}

	public int size() {
		return items.size();
	}

	/** Called when the item at index is tapped; true consumes the tap. */
	protected boolean onTap(int index) {
		return false;
	}
}
