/*
 * Starts the result screen with a hand-built batch of cells and checks what it lists once loading
 * ends. The helpers build one-cell records and put them, with the network type, into the intent
 * extras. Every check waits until the loading layout is gone, since the rows are only there after
 * that. The tests cover a CDMA batch in mixed radixes, a GSM batch, and a batch with nothing
 * found.
 */
package com.normetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.normetor.activity.model.CdmaCell;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.model.GsmCell;
import com.normetor.activity.util.NetworkType;
import com.normetor.activity.util.Radix;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

	/**
	 * Builds a record that holds only a CDMA cell; the ids stay strings and are read in the given
	 * radix.
	 */
	static CellRecord cdma(String sid, String nid, String bid, Radix radix) {
		CdmaCell cell = new CdmaCell();
		cell.setSid(sid);
		cell.setNid(nid);
		cell.setBid(bid);
		CellRecord record = new CellRecord();
		record.setCdmaCell(cell);
		record.setNumberBase(radix);
		return record;
	}

	static CellRecord gsm(String mnc, String lac, String cellId, Radix radix) {
		GsmCell cell = new GsmCell();
		cell.setMnc(mnc);
		cell.setLac(lac);
		cell.setCell(cellId);
		CellRecord record = new CellRecord();
		record.setGsmCell(cell);
		record.setNumberBase(radix);
		return record;
	}

	private static SearchResult search(NetworkType type, CellRecord... cells) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResult.class);
		intent.putExtra("bstype", type);
		// The list is wrapped in an ArrayList so that putExtra takes its Serializable overload, as
		// a plain List type matches none.
		intent.putExtra("list", new ArrayList<CellRecord>(List.of(cells)));
		SearchResult result = Robolectric.buildActivity(SearchResult.class, intent).setup().get();
		// Fails the test if the loading layout never reaches GONE.
		assertTrue(Phone.waitFor(() -> result.loadingLayout.getVisibility() == View.GONE));
		return result;
	}

	private static String row(SearchResult result, int position, int id) {
		// Builds a fresh row view for the position and reads one TextView from it.
		return ((TextView) result.adapter.getView(position, null, result.resultList).findViewById(id)).getText().toString();
	}

	@Test
	public void cdmaBatchInDecimalAndHexIsListed() {
		// The third cell is one the lookup does not find, so only two rows are listed.
		SearchResult result = search(NetworkType.cdma, cdma("3600", "4", "1234", Radix.hex),
				cdma("13824", "5", "8000", Radix.dec), cdma("1", "1", "1", Radix.dec));
		assertEquals(View.VISIBLE, result.resultList.getVisibility());
		assertEquals(2, result.adapter.getCount());
		// Row 0 shows its hex bid 1234 in decimal: 0x1234 = 4096 + 2*256 + 3*16 + 4 = 4660.
		assertEquals("4660", row(result, 0, R.id.tv_3_no));
		assertEquals("深圳市福田区福华路", row(result, 1, R.id.tv_addr));
		assertEquals("22.540130", row(result, 1, R.id.tv_lat_no));

		// The switch button flips the rows to the other coordinate pair, which changes both the
		// latitude value and its label to o_lat.
		result.switchButton.performClick();
		assertEquals("22.537200", row(result, 1, R.id.tv_lat_no));
		assertEquals(result.getString(R.string.o_lat), row(result, 1, R.id.tv_lat));

		// The map receives only the two cells that were found.
		result.findViewById(R.id.mapButton).performClick();
		Intent map = shadowOf(result).getNextStartedActivity();
		assertEquals(MapTab.class.getName(), map.getComponent().getClassName());
		assertEquals(2, ((List<?>) map.getSerializableExtra("list")).size());
	}

	@Test
	public void gsmBatchIsListed() {
		// The hex cell has lac 0x2530 = 9520 and cell 0x7603 = 30211.
		SearchResult result = search(NetworkType.gsm, gsm("00", "4101", "12345", Radix.dec),
				gsm("01", "2530", "7603", Radix.hex));
		assertEquals(2, result.adapter.getCount());
		// tv_1_no shows the mnc as it was given.
		assertEquals("01", row(result, 1, R.id.tv_1_no));
		assertEquals("上海市黄浦区南京东路", row(result, 1, R.id.tv_addr));
	}

	@Test
	public void cellsTheServerLacksAreNotDetected() {
		// With no cell found, the empty-state text replaces the list and the map button starts
		// nothing.
		SearchResult result = search(NetworkType.cdma, cdma("1", "1", "1", Radix.dec));
		assertEquals(View.VISIBLE, result.noDetectedText.getVisibility());
		assertEquals(View.GONE, result.resultList.getVisibility());
		result.findViewById(R.id.mapButton).performClick();
		assertEquals(null, shadowOf(result).getNextStartedActivity());
	}
}
