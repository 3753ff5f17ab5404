/*
 * Shows a short toast of a clicked Google map marker's snippet under a Google coordinates heading,
 * with the map activity as the context.
 */
package com.normetor.activity;

import android.widget.Toast;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * 谷歌地图点击监听，提示谷歌经纬度
 */
final class GoogleMarkerListener implements GoogleMap.OnMarkerClickListener {
    final BsGoogleMap map;

    GoogleMarkerListener(BsGoogleMap map) {
        this.map = map;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {

        Toast.makeText(
                map,
                "google经纬度\n" + marker.getSnippet(), Toast.LENGTH_SHORT).show();

        // True consumes the click event.
        return true;
    }
}
