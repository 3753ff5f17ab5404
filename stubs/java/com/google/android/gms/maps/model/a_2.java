// Stand-in for Google Play services' maps, which no registry serves: a marker icon.
package com.google.android.gms.maps.model;

public final class a_2 {

	private final int resourceId;

	a_2(int resourceId) {
		this.resourceId = resourceId;
	}

	public int getResourceId() {
		return resourceId;
	}
}
