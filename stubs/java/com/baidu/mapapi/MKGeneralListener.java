// Stand-in for the Baidu map SDK, which no registry serves: the listener of the engine's checks.
package com.baidu.mapapi;

public interface MKGeneralListener {

	void onGetNetworkState(int iError);

	void onGetPermissionState(int iError);
}
