// Stand-in for the Baidu map SDK, which no registry serves: the map engine. Its key check stands
// for the maker's licence server, so it always refuses the key (permission state 300).
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {

	/** The refused-key state that the SDK reports to its listener. */
	public static final int PERMISSION_REFUSED = 300;

	private final Context context;

	public BMapManager(Context context) {
		this.context = context;
	}

	/** Starts the engine; the key is refused, as no licence server can be reached. */
	public boolean init(String key, MKGeneralListener listener) {
		if (listener != null) {
			listener.onGetPermissionState(PERMISSION_REFUSED);
		}
		return context != null;
	}

	public boolean start() {
		return true;
	}

	public boolean stop() {
		return true;
	}

	public void destroy() {
	}
}
