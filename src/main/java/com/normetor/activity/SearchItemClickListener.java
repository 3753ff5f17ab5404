package com.normetor.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the edit dialog for a tapped row.
 */
final class SearchItemClickListener implements AdapterView.OnItemClickListener {
	final SearchActivity activity;
	private final View view;
	
	SearchItemClickListener(SearchActivity context, View view) {
		this.activity = context;
		this.view = view;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// the given view is the "add" entry; -1 opens the dialog for a new item
		if(arg1 == this.view) {
			SearchActivity.showCellDialog(this.activity, -1);
		} else {
			SearchActivity.showCellDialog(this.activity, arg2);
		}
	}
}
