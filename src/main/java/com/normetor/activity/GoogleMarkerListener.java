package com.normetor.activity;

import android.widget.Toast;

import com.google.android.gms.maps.e;
import com.google.android.gms.maps.model.i;

/**
 * 谷歌地图点击监听，提示谷歌经纬度
 */
final class GoogleMarkerListener implements e {
    final BsGoogleMap map;

    GoogleMarkerListener(BsGoogleMap map) {
        this.map = map;
    }

    @Override
    public final boolean a(i marker) {

        Toast.makeText(
                map,
                "google经纬度\n" + marker.a(), Toast.LENGTH_SHORT).show();

        return true;
    }
}
