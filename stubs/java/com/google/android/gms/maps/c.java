// Stand-in for Google Play services' maps, which no registry serves. A renderer is not rebuilt:
// this map keeps its markers, its camera and its marker-click listener, and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.i;

import java.util.ArrayList;
import java.util.List;

public final class c {

	private final List<i> markers = new ArrayList<i>();
	private LatLng target;
	private float zoom = 2;
	private e listener;

	/** Moves the camera. */
	public void a(b update) {
		if (update.target != null) {
			target = update.target;
		}
		zoom += update.zoomBy;
	}

	/** Animates the camera; with nothing drawn, it ends where a move would. */
	public void b(b update) {
		a(update);
	}

	public i a(MarkerOptions options) {
		i marker = new i(options);
		markers.add(marker);
		return marker;
	}

	public void a(e listener) {
		this.listener = listener;
	}

	public List<i> getMarkers() {
		return markers;
	}

	public LatLng getTarget() {
		return target;
	}

	/** A tap on a marker, as the map hands it on; false when nothing handles it. */
	public boolean tap(i marker) {
		return listener != null && listener.a(marker);
	}
}
