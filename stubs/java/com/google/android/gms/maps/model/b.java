// Stand-in for Google Play services' maps, which no registry serves: makes marker icons.
package com.google.android.gms.maps.model;

public final class b {

	/** An icon drawn from a drawable resource. */
	public static a_2 a(int resourceId) {
		return new a_2(resourceId);
	}
}
