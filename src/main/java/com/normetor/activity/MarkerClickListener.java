/*
 * Handles marker taps on BsAmap's map by showing the marker's snippet as a short toast.
 */
package com.normetor.activity;

import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

/**
 * 高德地图标记点击监听，提示标记的经纬度信息
 */
final class MarkerClickListener implements AMap.OnMarkerClickListener {
    final BsAmap map;

    MarkerClickListener(BsAmap map) {
        this.map = map;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        Toast.makeText(map, marker.getSnippet(), Toast.LENGTH_SHORT).show();
        // Returning true tells AMap the tap was handled, so its own marker handling does not run.
        return true;
    }
}
