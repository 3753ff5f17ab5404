// Stand-in for Google Play services' maps, which no registry serves in a form this app can use:
// a marker on the map.
package com.google.android.gms.maps.model;

public final class Marker {

	private final LatLng position;
	private final String snippet;
	private BitmapDescriptor icon;

	/**
	 * The title is not kept; the library's Marker returns it from getTitle.
	 */
	public Marker(MarkerOptions options) {
		position = options.position;
		snippet = options.snippet;
	}

	public String getSnippet() {
		return snippet;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
	}

	public BitmapDescriptor getIcon() {
		return icon;
	}

	public LatLng getPosition() {
		return position;
	}
}
