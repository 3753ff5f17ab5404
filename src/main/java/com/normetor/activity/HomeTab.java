/*
 * Hosts three tab activities: the tab tagged map shows InfoActivity, news shows FileInputActivity
 * and select shows SearchActivity. Tabs are switched by a RadioGroup listener rather than by the
 * tab widget. Each resume sends message 0 to a HomeTabHandler that holds this activity.
 */
package com.normetor.activity;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TabHost;

/**
 * 主页tab类：map为本机基站，news为文件查询，select为查询
 */
public class HomeTab extends TabActivity {

	TabHost tabHost;
	/**
	 * The handler is created with the instance, so it exists before the first onResume uses it.
	 */
	private Handler handler = new HomeTabHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.home_tab);
		tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("map").setIndicator("map")
				.setContent(new Intent(this, InfoActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("news").setIndicator("news")
				.setContent(new Intent(this, FileInputActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("select").setIndicator("select")
				.setContent(new Intent(this, SearchActivity.class)));
		RadioGroup tabGroup = (RadioGroup) findViewById(R.id.rg_tabs);
		tabGroup.setOnCheckedChangeListener(new HomeTabSwitchListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Sent on every resume, including the first one after onCreate.
		handler.sendEmptyMessage(0);
	}

	/**
	 * Redraws the tab that is shown.
	 */
	void refresh() {
		// Only marks the tab content container as needing a redraw; it does not restart the tab's
		// activity.
		findViewById(android.R.id.tabcontent).invalidate();
	}
}
