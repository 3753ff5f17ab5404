// Stand-in for Google Play services' maps, which no registry serves in a form this app can use.
// A renderer is not rebuilt: this map keeps its markers, its camera and its marker-click listener,
// and draws nothing.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {

	public interface OnMarkerClickListener {

		boolean onMarkerClick(Marker marker);
	}

	private final List<Marker> markers = new ArrayList<Marker>();
	private LatLng target;
	private float zoom = 2;
	private OnMarkerClickListener listener;

	public void moveCamera(CameraUpdate update) {
		if (update.target != null) {
			target = update.target;
		}
		zoom += update.zoomBy;
	}

	/** With nothing drawn, an animation ends where a move would. */
	public void animateCamera(CameraUpdate update) {
		moveCamera(update);
	}

	public Marker addMarker(MarkerOptions options) {
		Marker marker = new Marker(options);
		markers.add(marker);
		return marker;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		this.listener = listener;
	}

	public List<Marker> getMarkers() {
		return markers;
	}

	public LatLng getTarget() {
		return target;
	}

	/** A tap on a marker, as the map hands it on; false when nothing handles it. */
	public boolean tap(Marker marker) {
		return listener != null && listener.onMarkerClick(marker);
	}
}
