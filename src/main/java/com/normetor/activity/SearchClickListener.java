/*
 * Opens SearchResult with the entered cells of the operator currently checked in SearchActivity.
 * An empty or null list instead shows a toast and opens nothing.
 */
package com.normetor.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SearchClickListener implements View.OnClickListener {
	final SearchActivity activity;
	SearchClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(this.activity.context, SearchResult.class);
		// networkType comes from OperatorCheckListener and is added before the list check. It has
		// no effect if the list turns out empty.
		intent.putExtra("bstype", this.activity.networkType);
		// An unmatched checked id, such as none checked, falls through the switch without starting
		// anything.
		switch(this.activity.operatorGroup.getCheckedRadioButtonId()) {
		case R.id.rbt_telecom:
			// The break inside the if skips startActivity, so an empty list never leads to a
			// search. The same pattern repeats for cmcc and unicom.
			if(this.activity.telecomCells == null || this.activity.telecomCells.size() == 0) {
				Toast.makeText(this.activity.context, "查询内容为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			intent.putExtra("list", this.activity.telecomCells);
			this.activity.startActivity(intent);
			break;
		case R.id.rbt_cmcc:
			if(this.activity.cmccCells == null || this.activity.cmccCells.size() == 0) {
				Toast.makeText(this.activity.context, "查询内容为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			intent.putExtra("list", this.activity.cmccCells);
			this.activity.startActivity(intent);
			break;
		case R.id.rbt_unicom:
			if(this.activity.unicomCells == null || this.activity.unicomCells.size() == 0) {
				Toast.makeText(this.activity.context, "查询内容为空!", Toast.LENGTH_SHORT).show();
				break;
			}
			intent.putExtra("list", this.activity.unicomCells);
			this.activity.startActivity(intent);
			break;
		}
	}
}
