/*
 * Builds a cell entry from the search dialog's three text fields and either appends it to, or
 * replaces an item in, the list for the operator picked in SearchActivity's operator radio group.
 * The telecom choice makes a CdmaCell, while the two other choices make a GsmCell with a fixed mnc
 * string. The entry takes the activity's current numberBase, which the dec/hex mode listeners set.
 * After the change it closes the dialog, refreshes the shared adapter and scrolls the result list
 * to the affected row.
 */
package com.normetor.activity;

import android.view.View;
import android.widget.Toast;

import com.normetor.activity.model.CdmaCell;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.model.GsmCell;

/**
 * The index is fixed when the listener is created, so each dialog gets its own listener for either
 * "add" (-1) or "edit row n".
 */
final class AddEntryClickListener implements View.OnClickListener {
	final SearchActivity activity;
	private final int index;
	
	AddEntryClickListener(SearchActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
	public final void onClick(View v) {
		String info1, info2, info3;
		// For GSM operators the first field comes from gsmSuffix instead. It is only checked for
		// emptiness and is never stored in the GsmCell.
		if(this.activity.operatorGroup.getCheckedRadioButtonId() == R.id.rbt_telecom) {
			info1 = this.activity.firstInput.getText().toString().trim();
		} else {
			info1 = this.activity.gsmSuffix.getText().toString().trim();
		}
		info2 = this.activity.secondInput.getText().toString().trim();
		info3 = this.activity.thirdInput.getText().toString().trim();
		// All three trimmed fields must be non-empty. Otherwise a toast is shown and the method
		// returns with the dialog still open and no list changed.
		if(info1 == null || info1.equals("") || info2 == null || info2.equals("") || info3 == null || info3.equals("")) {
			Toast.makeText(this.activity.context, "请填入数据", Toast.LENGTH_SHORT).show();
			return;
		}
		// index -1 appends a new entry, otherwise the entry at index is replaced
		switch(this.activity.operatorGroup.getCheckedRadioButtonId()) {
		case R.id.rbt_telecom:
			CdmaCell cdmaCell = new CdmaCell();
			cdmaCell.setSid(info1);
			cdmaCell.setNid(info2);
			cdmaCell.setBid(info3);
			if(this.index == -1) {
				CellRecord cellRecord = new CellRecord();
				cellRecord.setCdmaCell(cdmaCell);
				cellRecord.setNumberBase(this.activity.numberBase);
				this.activity.telecomCells.add(cellRecord);
				
			} else {
				// A non-negative index must be a valid position in telecomCells, or get throws
				// IndexOutOfBoundsException. The same holds for the cmcc and unicom lists below.
				this.activity.telecomCells.get(index).setCdmaCell(cdmaCell);
				this.activity.telecomCells.get(index).setNumberBase(this.activity.numberBase);
			}
			break;
		case R.id.rbt_cmcc:
			GsmCell gsmCell = new GsmCell();
			// The cmcc entry always gets mnc "00" and the unicom entry gets "01". The operator
			// button alone decides the value.
			gsmCell.setMnc("00");
			gsmCell.setLac(info2);
			gsmCell.setCell(info3);
			if(this.index == -1) {
				CellRecord cellRecord = new CellRecord();
				cellRecord.setGsmCell(gsmCell);
				cellRecord.setNumberBase(this.activity.numberBase);
				this.activity.cmccCells.add(cellRecord);
				
			} else {
				this.activity.cmccCells.get(index).setGsmCell(gsmCell);
				this.activity.cmccCells.get(index).setNumberBase(this.activity.numberBase);
			}
			break;
		case R.id.rbt_unicom:
			gsmCell = new GsmCell();
			gsmCell.setMnc("01");
			gsmCell.setLac(info2);
			gsmCell.setCell(info3);
			if(this.index == -1) {
				CellRecord cellRecord = new CellRecord();
				cellRecord.setGsmCell(gsmCell);
				cellRecord.setNumberBase(this.activity.numberBase);
				this.activity.unicomCells.add(cellRecord);
				
			} else {
				this.activity.unicomCells.get(index).setGsmCell(gsmCell);
				this.activity.unicomCells.get(index).setNumberBase(this.activity.numberBase);
			}
			break;
		}
		// Dismiss and refresh run only after a case has updated a list. An unmatched radio id
		// still closes the dialog without any change.
		this.activity.dialog.dismiss();
		this.activity.adapter.notifyDataSetChanged();
		// After an append the list scrolls to getCount(), its end, so the new row is visible.
		// After an edit it scrolls to the edited row.
		if(this.index == -1) this.activity.resultList.setSelection(this.activity.resultList.getCount());
		else this.activity.resultList.setSelection(this.index);
	}
}
