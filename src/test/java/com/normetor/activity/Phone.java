package com.normetor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTelephonyManager;

/** Plays the phone for the tests and the host run: its SIM, its cell and its neighbours. */
public final class Phone {

	/** The host's part: the neighbour cells, which Robolectric's telephony leaves out. */
	@Implements(TelephonyManager.class)
	public static class NeighbourShadow extends ShadowTelephonyManager {
		static final List<NeighboringCellInfo> NEIGHBOURS = new ArrayList<NeighboringCellInfo>();

		@Implementation
		protected List<NeighboringCellInfo> getNeighboringCellInfo() {
			// A copy is returned so that callers cannot change the static list.
			return new ArrayList<NeighboringCellInfo>(NEIGHBOURS);
		}
	}

	/** A GSM phone of China Mobile in the cell lac/cid, with neighbours given as lac, cid pairs. */
	public static void gsm(int lac, int cid, int... neighbours) {
		GsmCellLocation location = new GsmCellLocation();
		location.setLacAndCid(lac, cid);
		set(location, "46000", neighbours);
	}

	public static void cdma(int sid, int nid, int bid, int... neighbours) {
		CdmaCellLocation location = new CdmaCellLocation();
		// latitude and longitude in quarter seconds, as the phone reports them
		location.setCellLocationData(bid, (int) (22.5 * 14400), (int) (114.0 * 14400), sid, nid);
		set(location, "46003", neighbours);
	}

	private static void set(CellLocation location, String operator, int[] neighbours) {
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.TELEPHONY_SERVICE));
		// A ready SIM and an operator string of MCC 460 plus an MNC stand for the phone's network.
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		phone.setNetworkOperator(operator);
		phone.setCellLocation(location);
		// The list is static and outlives a test, so each new phone clears the neighbours of the
		// one before.
		NeighbourShadow.NEIGHBOURS.clear();
		// Neighbours must come in lac, cid pairs; an odd count throws on the last lac.
		for (int i = 0; i < neighbours.length; i += 2) {
			NeighbourShadow.NEIGHBOURS.add(new NeighboringCellInfo(-70,
					String.format("%04X%04X", neighbours[i], neighbours[i + 1]), TelephonyManager.NETWORK_TYPE_GPRS));
		}
	}

	/** Runs the main looper until done holds, for at most ten seconds of replies. */
	public static boolean waitFor(BooleanSupplier done) {
		// 200 rounds of 50 ms sleep give server threads up to ten seconds; idle then runs what
		// they posted.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				// The interrupt flag is set again, but the wait goes on.
				Thread.currentThread().interrupt();
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		// On a timeout this returns false rather than throwing.
		return done.getAsBoolean();
	}
}
