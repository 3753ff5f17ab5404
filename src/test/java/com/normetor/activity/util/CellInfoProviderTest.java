/*
 * Checks how CellInfoProvider reads the serving cell and its neighbours from the TelephonyManager,
 * with the cells set up through Phone before each read. Each read builds a new provider over the
 * application's TelephonyManager.
 */
package com.normetor.activity.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.normetor.activity.Phone;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.model.GsmCell;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.NeighbourShadow.class)
public class CellInfoProviderTest {

	private static CellInfoProvider provider() {
		return new CellInfoProvider((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE));
	}

	@Test
	public void gsmNeighboursLeaveOutTheServingCell() {
		// The first pair is read as serving lac 4101 and cell 12345. Of the three pairs after it,
		// the one equal to the serving cell is left out, which leaves two, the second with lac
		// 4102.
		Phone.gsm(4101, 12345, 4101, 12345, 4101, 12346, 4102, 12345);
		GsmCell serving = provider().getGsmLocation();
		assertEquals("00", serving.getMnc());
		List<?> neighbours = provider().getNeighboringGsm(serving);
		assertEquals(2, neighbours.size());
		assertEquals("4102", ((CellRecord) neighbours.get(1)).getGsmCell().getLac());
		assertEquals(Radix.dec, ((CellRecord) neighbours.get(1)).getNumberBase());
	}

	@Test
	public void cdmaNeighboursLeaveOutTheServingCellAndKeepItsSid() {
		// The serving cell is sid 13824, nid 4, bid 4660. Of the neighbours (4, 4660) and (4,
		// 4661), only the second remains, and it takes the serving sid.
		Phone.cdma(13824, 4, 4660, 4, 4660, 4, 4661);
		CellRecord serving = provider().getCdmaLocation();
		assertEquals("22.5", serving.getBaiduLat());
		List<?> neighbours = provider().getNeighboringCdma(serving.getCdmaCell());
		assertEquals(1, neighbours.size());
		assertEquals("13824", ((CellRecord) neighbours.get(0)).getCdmaCell().getSid());
		assertEquals("4661", ((CellRecord) neighbours.get(0)).getCdmaCell().getBid());
	}
}
