// Stand-in for Google Play services' maps, which no registry serves: a camera update.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class b {

	final LatLng target;
	final float zoomBy;

	private b(LatLng target, float zoomBy) {
		this.target = target;
		this.zoomBy = zoomBy;
	}

	/** An update that moves the camera to the point. */
	public static b a(LatLng target) {
		return new b(target, 0);
	}

	/** The zoom update: one level closer. */
	public static b a() {
		return new b(null, 1);
	}
}
