/*
 * Maps HomeTab's three bottom radio buttons to its tabs. Any other checked id is ignored.
 */
package com.normetor.activity;

import android.widget.RadioGroup;

final class HomeTabSwitchListener implements RadioGroup.OnCheckedChangeListener {
	final HomeTab tab;
	
	HomeTabSwitchListener(HomeTab tab) {
		this.tab = tab;
	}
	
	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		switch(checkedId) {
		case R.id.rbt_map:
			// Each tab is selected by tag and then by index (map 0, news 1, select 2). If the tag
			// order and the index order disagree, the index call decides the final tab.
			this.tab.tabHost.setCurrentTabByTag("map");
			this.tab.tabHost.setCurrentTab(0);
			break;
		case R.id.rbt_news:
			this.tab.tabHost.setCurrentTabByTag("news");
			this.tab.tabHost.setCurrentTab(1);
			break;
		case R.id.rbt_select:
			this.tab.tabHost.setCurrentTabByTag("select");
			this.tab.tabHost.setCurrentTab(2);
			break;
		}
	}
}
