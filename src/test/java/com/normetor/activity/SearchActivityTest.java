/*
 * Drives the cell search screen through Robolectric by pressing its views directly and reading its
 * package-visible fields. The first test adds, edits and deletes CDMA cells in the list used when
 * no operator is picked, then checks the intent the search starts. The second picks another
 * operator and checks that its cell goes to a GSM search and not into the other two lists. Each
 * test builds a fresh activity, so no list state carries over between them.
 */
package com.normetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.RadioButton;

import com.normetor.activity.model.CellRecord;
import com.normetor.activity.util.NetworkType;
import com.normetor.activity.util.Radix;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

	/** Taps a row of the list; the footer row adds a cell. */
	private static void tapRow(SearchActivity activity, int position) {
		// A fresh row view is built from the adapter and passed to performItemClick, so the click
		// goes through the list's item listener as a tap would. With n cells listed, position n is
		// the footer and lower positions open an existing cell.
		ListAdapter adapter = activity.resultList.getAdapter();
		activity.resultList.performItemClick(adapter.getView(position, null, activity.resultList), position, 0);
	}

	private static void enter(SearchActivity activity, String first, String second, String third) {
		activity.firstInput.setText(first);
		activity.secondInput.setText(second);
		activity.thirdInput.setText(third);
		// The fields are set before the click so the submit handler sees the new values.
		activity.submitButton.performClick();
	}

	@Test
	public void cellsAreAddedEditedDeletedAndSearched() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		tapRow(activity, 0);
		// An empty second field is refused: a toast is shown and the dialog stays open.
		enter(activity, "3600", "", "1234");
		assertEquals("请填入数据", ShadowToast.getTextOfLatestToast());
		assertTrue(activity.dialog.isShowing());
		// Hex is chosen before the valid entry, so the first cell is stored with Radix.hex, as
		// checked below.
		activity.hexButton.performClick();
		enter(activity, "3600", "4", "1234");
		assertFalse(activity.dialog.isShowing());
		// With one cell listed, row 1 is the footer, so this adds a second cell.
		tapRow(activity, 1);
		enter(activity, "3600", "5", "1f40");
		assertEquals(2, activity.telecomCells.size());
		assertEquals(Radix.hex, activity.telecomCells.get(0).getNumberBase());

		// With two cells listed, row 1 is the second cell, and tapping it fills the dialog with
		// that cell's stored values.
		tapRow(activity, 1);
		assertEquals("1f40", activity.thirdInput.getText().toString());
		activity.decButton.performClick();
		// Submitting from an edit replaces cell 1 in place, with the new ids and the decimal
		// radix.
		enter(activity, "13824", "5", "8000");
		assertEquals("8000", activity.telecomCells.get(1).getCdmaCell().getBid());
		assertEquals(Radix.dec, activity.telecomCells.get(1).getNumberBase());

		// Deleting row 0 leaves the edited cell, which moves to index 0.
		activity.adapter.getView(0, null, activity.resultList).findViewById(R.id.ib_del).performClick();
		assertEquals(1, activity.telecomCells.size());
		assertEquals("13824", activity.telecomCells.get(0).getCdmaCell().getSid());

		// The search passes the network type and the list as serializable extras.
		activity.findViewById(R.id.bn_search).performClick();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(SearchResult.class.getName(), search.getComponent().getClassName());
		assertEquals(NetworkType.cdma, search.getSerializableExtra("bstype"));
		assertEquals(1, ((List<?>) search.getSerializableExtra("list")).size());
	}

	@Test
	public void eachOperatorKeepsItsOwnList() {
		SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
		((RadioButton) activity.findViewById(R.id.rbt_unicom)).setChecked(true);
		activity.findViewById(R.id.bn_search).performClick();
		// With an empty list the search is refused with a toast, and no activity starts.
		assertEquals("查询内容为空!", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(activity).getNextStartedActivity());

		tapRow(activity, 0);
		// The add dialog for this operator shows the suffix 01, which later becomes the cell's
		// mnc.
		assertEquals("01", activity.gsmSuffix.getText().toString());
		// The first field is left empty, yet the entry is accepted.
		enter(activity, "", "9520", "30211");
		activity.findViewById(R.id.bn_search).performClick();
		Intent search = shadowOf(activity).getNextStartedActivity();
		assertEquals(NetworkType.gsm, search.getSerializableExtra("bstype"));
		CellRecord cell = (CellRecord) ((List<?>) search.getSerializableExtra("list")).get(0);
		assertEquals("01", cell.getGsmCell().getMnc());
		assertEquals("30211", cell.getGsmCell().getCell());
		// Neither of the other two operators' lists received the cell.
		assertEquals(0, activity.telecomCells.size() + activity.cmccCells.size());
	}
}
