/*
 * Turns Baidu map SDK network and key-permission callbacks into long toasts, using the
 * application's context because no activity is held.
 */
package com.normetor.activity;

import android.widget.Toast;

import com.baidu.mapapi.MKGeneralListener;

/**
 * 百度地图验证错误监听
 */
final class MapErrorListener implements MKGeneralListener {
    
    @Override
    public final void onGetNetworkState(int iError) {
        // Only codes 2 and 3 produce a message; any other value is ignored.
        if (iError == 2) {
            Toast.makeText(BSApplication.getInstance()
                            .getApplicationContext(), "您的网络出错啦！",
                    Toast.LENGTH_LONG).show();
        } else if (iError == 3) {
            Toast.makeText(BSApplication.getInstance()
                            .getApplicationContext(), "输入正确的检索条件！",
                    Toast.LENGTH_LONG).show();
        }
    }
    
    @Override
    public final void onGetPermissionState(int iError) {
        // Only code 300 produces a message.
        if (iError == 300) {
            Toast.makeText(BSApplication.getInstance()
                            .getApplicationContext(), "请输入正确的授权Key！",
                    Toast.LENGTH_LONG).show();
        }
    }
}
