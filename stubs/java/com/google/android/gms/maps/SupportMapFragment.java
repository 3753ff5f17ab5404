// Stand-in for Google Play services' maps, which no registry serves in a form this app can use:
// the map fragment. It shows an empty view in place of the map and hands out one map object.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {

	private final GoogleMap map = new GoogleMap();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return new View(getActivity());
	}

	/** The map. */
	public final GoogleMap getMap() {
		// This is never null, unlike the library's getMap before the map is ready.
		return map;
	}
}
