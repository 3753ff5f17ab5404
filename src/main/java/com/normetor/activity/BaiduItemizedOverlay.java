/*
 * Shows a short toast with a tapped marker's snippet under a Baidu coordinates heading, using the
 * owning map's context; each tap is reported as handled.
 */
package com.normetor.activity;

import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;

/**
 * 百度地图标记覆盖物点击监听
 */
final class BaiduItemizedOverlay extends ItemizedOverlay {

    final BsBaiduMap map;

    public BaiduItemizedOverlay(BsBaiduMap baiduMap,Drawable marker, MapView mapView) {
        super(marker, mapView);
        this.map = baiduMap;
    }

    @Override
    protected final boolean onTap(int index) {
        Toast.makeText(map.context,
                "百度经纬度\n" + getItem(index).getSnippet(), Toast.LENGTH_SHORT).show();
        // True tells the overlay that the tap was consumed.
        return true;
    }
}
