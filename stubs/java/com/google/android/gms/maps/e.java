// Stand-in for Google Play services' maps, which no registry serves: the marker-click listener.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.i;

public interface e {

	boolean a(i marker);
}
