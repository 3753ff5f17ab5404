/*
 * Tests InfoActivity against a simulated phone, waiting on the main looper for the lookups to
 * finish. The GSM tests check the texts and coordinates shown, the map switch and the pinned
 * neighbour heading. The CDMA tests check how a cell not yet in CdmaDatabase is handled compared
 * with one already in it.
 */
package com.normetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.normetor.activity.db.CdmaDatabase;
import com.normetor.activity.model.CdmaCell;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.widget.PinnedListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.NeighbourShadow.class)
public class InfoActivityTest {

	/**
	 * Sets a current cell of 4101/12345 with three neighbours, one of them the current cell
	 * itself. Only two rows are waited for because that duplicate is left out, so row 0 is 12346.
	 */
	private static InfoActivity gsmPhoneWithReplies() {
		Phone.gsm(4101, 12345, 4101, 12345, 4101, 12346, 4102, 22001);
		InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
		// Waits both for the current cell's details and for the two neighbour rows; a timeout
		// fails the assertion.
		assertTrue(Phone.waitFor(() -> activity.secondCellInfo != null && activity.cells.size() == 2));
		return activity;
	}

	@Test
	public void gsmPhoneShowsItsCellAndNeighbours() {
		InfoActivity activity = gsmPhoneWithReplies();
		// The first row shows the neighbour's LAC, 4101, in its number field.
		assertEquals("4101", ((TextView) activity.listView.findViewById(R.id.tv_2_no)).getText().toString());
		assertEquals("北京市东城区东长安街", activity.address.getText().toString());
		assertEquals("39.921480", activity.latitudeValue.getText().toString());
		assertEquals("300", activity.radiusValue.getText().toString());
		assertEquals(View.VISIBLE, activity.currentLayout.getVisibility());
		assertEquals("12346", ((CellRecord) activity.cells.get(0)).getGsmCell().getCell());
		assertEquals("00", ((CellRecord) activity.cells.get(0)).getGsmCell().getMnc());
	}

	@Test
	public void mapSwitchShowsTheOtherCoordinates() {
		InfoActivity activity = gsmPhoneWithReplies();
		((RadioButton) activity.findViewById(R.id.rbt_google)).setChecked(true);
		assertEquals(activity.getString(R.string.o_lat), activity.latitude.getText().toString());
		assertEquals("39.915120", activity.latitudeValue.getText().toString());
		assertEquals("116.396850", activity.longitudeValue.getText().toString());
		((RadioButton) activity.findViewById(R.id.rbt_baidu)).setChecked(true);
		assertEquals("116.403380", activity.longitudeValue.getText().toString());
	}

	@Test
	public void unknownCdmaCellIsUploadedSavedAndShown() {
		// A CDMA phone in sid 13824, nid 4, bid 4660, which the database does not hold yet.
		Phone.cdma(13824, 4, 4660);
		InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
		assertTrue(Phone.waitFor(() -> activity.secondCellInfo != null));
		assertEquals("深圳市福田区深南大道", activity.address.getText().toString());
		assertEquals("13824", activity.secondCellInfo.getCdmaCell().getSid());
		// The cell has now been stored, so a separate database handle finds it.
		CdmaDatabase database = new CdmaDatabase(activity).open();
		assertTrue(database.exists("13824", "4", "4660"));
		database.close();
	}

	@Test
	public void knownCdmaCellIsSearchedWithoutUpload() {
		Phone.cdma(13824, 9, 77);
		// The cell is inserted before the activity starts, so it is already known when the lookup
		// runs.
		CdmaDatabase database = new CdmaDatabase(RuntimeEnvironment.getApplication()).open();
		database.insert(cell("13824", "9", "77"));
		database.close();
		InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
		// the server does not know the cell; an upload would have added it and found it
		assertTrue(Phone.waitFor(() -> activity.loadingText.getText().toString()
				.equals(activity.getString(R.string.no_currbs))));
		// No current-cell details were set, since the lookup found nothing.
		assertEquals(null, activity.secondCellInfo);
	}

	private static CdmaCell cell(String sid, String nid, String bid) {
		CdmaCell cell = new CdmaCell();
		cell.setSid(sid);
		cell.setNid(nid);
		cell.setBid(bid);
		return cell;
	}

	@Test
	public void neighbourHeadingIsPinnedOnceTheCurrentCellScrollsAway() {
		PinnedListView list = gsmPhoneWithReplies().listView;
		// At first the list is at its top and the first row does not show the heading, so the
		// header is hidden.
		assertFalse(list.isPinnedHeaderShown());
		// Selecting row 2 and idling lays the list out so that its first visible row is past the
		// current cell, which shows the header.
		list.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(list.getFirstVisiblePosition() > 0);
		assertTrue(list.isPinnedHeaderShown());
		long now = SystemClock.uptimeMillis();
		// The y value of 5 lands on the shown header, so PinnedListView takes both events itself,
		// and the UP event calls the header's click listener.
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 5, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 5, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// The click listener has scrolled the list back to its top, so the header hides again.
		assertTrue(list.isAtTop());
		assertFalse(list.isPinnedHeaderShown());
	}
}
