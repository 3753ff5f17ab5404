// Stand-in for Google Play services' maps, which no registry serves: a marker on the map.
package com.google.android.gms.maps.model;

public final class i {

	private final LatLng position;
	private final String snippet;
	private a_2 icon;

	public i(MarkerOptions options) {
		position = options.position;
		snippet = options.snippet;
	}

	/** The snippet. */
	public String a() {
		return snippet;
	}

	/** Sets the icon. */
	public void a(a_2 icon) {
		this.icon = icon;
	}

	public a_2 getIcon() {
		return icon;
	}

	public LatLng getPosition() {
		return position;
	}
}
