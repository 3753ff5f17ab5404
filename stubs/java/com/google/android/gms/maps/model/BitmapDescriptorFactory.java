// Stand-in for Google Play services' maps, which no registry serves in a form this app can use:
// makes marker icons.
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory {

	/** An icon drawn from a drawable resource. */
	public static BitmapDescriptor fromResource(int resourceId) {
		return new BitmapDescriptor(resourceId);
	}
}
