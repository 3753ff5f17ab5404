// Stand-in for Google Play services' maps, which no registry serves in a form this app can use:
// makes camera updates.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

	/** An update that moves the camera to the point. */
	public static CameraUpdate newLatLng(LatLng target) {
		return new CameraUpdate(target, 0);
	}

	/** The zoom update: one level closer. */
	public static CameraUpdate zoomIn() {
		return new CameraUpdate(null, 1);
	}
}
