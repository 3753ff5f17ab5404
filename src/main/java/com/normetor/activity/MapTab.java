/*
 * Hosts the Baidu and Google map screens as two tabs, each launched with a copy of the extras this
 * activity was started with, plus a back button and a switch button that flips between them. The
 * switch reads the current tab index, 0 for Baidu and 1 for Google as set by the addTab order, and
 * moves by tag. It moves to Google only when the application reports Google Play services as
 * available. Back, by key or by button, finishes the activity.
 */
package com.normetor.activity;

import android.app.TabActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TabHost;

import com.umeng.analytics.MobclickAgent;

/**
 * 底图tab类，包含百度和谷歌两个tab
 */
public class MapTab extends TabActivity implements View.OnClickListener {

    private TabHost tabHost;
    private ImageView backButton;
    private ImageButton switchButton;
    private Context context;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is acted on at key-down; the event is still passed on to the superclass afterwards.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId) {
        case R.id.iv_back:
            finish();
            break;
        case R.id.ib_switch:
            // Every switch press is logged as a CHANGE_MAP event, even when the tab does not
            // change.
            MobclickAgent.onEvent(context, "CHANGE_MAP");
            if (tabHost.getCurrentTab() == 1) { // 当前为谷歌页
                switchButton.setImageResource(R.drawable.button_baidu);
                tabHost.setCurrentTabByTag("baidu");
            } else if (tabHost.getCurrentTab() == 0) { // 当前为百度页
                // 判断谷歌服务是否可用
                if (((BSApplication) getApplication())
                        .checkGooglePlayServices(context)) {
                    switchButton.setImageResource(R.drawable.button_google);
                    tabHost.setCurrentTabByTag("google");
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.map_tab);
        context = this;
        backButton = (ImageView) findViewById(R.id.iv_back);
        switchButton = (ImageButton) findViewById(R.id.ib_switch);
        backButton.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        tabHost = getTabHost();
        Intent intent = getIntent();
        Intent baiduTabIntent = new Intent(this, BsBaiduMap.class);
        // putExtras copies every extra of the incoming intent, such as the list and network type
        // that SearchResult sends.
        baiduTabIntent.putExtras(intent);
        Intent googleTabIntent = new Intent(this, BsGoogleMap.class);
        googleTabIntent.putExtras(intent);
        TabHost.TabSpec baiduTabSpec = tabHost.newTabSpec("baidu");
        baiduTabSpec.setIndicator("百度地图", null).setContent(baiduTabIntent);
        TabHost.TabSpec googleTabSpec = tabHost.newTabSpec("google");
        googleTabSpec.setIndicator("谷歌地图", null).setContent(googleTabIntent);
        tabHost.addTab(baiduTabSpec);
        tabHost.addTab(googleTabSpec);
        // Opens on Baidu, so the icon is set to match.
        tabHost.setCurrentTab(0);
        switchButton.setImageResource(R.drawable.button_baidu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
