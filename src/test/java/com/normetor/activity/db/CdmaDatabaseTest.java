/*
 * Checks three things: CdmaDatabase keeps inserted cells across a close and reopen, a match needs
 * all three ids, and its helper's upgrade leaves the table empty. Each step opens its own
 * CdmaDatabase and closes it before the next, so the reopen reads what was stored.
 */
package com.normetor.activity.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.normetor.activity.model.CdmaCell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CdmaDatabaseTest {

	@Test
	public void insertedCellExistsAfterReopeningAndOnlyWithAllThreeIds() {
		CdmaDatabase database = new CdmaDatabase(RuntimeEnvironment.getApplication()).open();
		// This check assumes the test starts with no stored cells.
		assertFalse(database.exists("13824", "4", "4660"));
		CdmaCell cell = new CdmaCell();
		cell.setSid("13824");
		cell.setNid("4");
		cell.setBid("4660");
		assertTrue(database.insert(cell));
		database.close();

		database = new CdmaDatabase(RuntimeEnvironment.getApplication()).open();
		assertTrue(database.exists("13824", "4", "4660"));
		// A bid or a nid that differs by one is not a match.
		assertFalse(database.exists("13824", "4", "4661"));
		assertFalse(database.exists("13824", "5", "4660"));
		database.close();
	}

	@Test
	public void upgradeRebuildsTheTableEmpty() {
		CdmaDatabase database = new CdmaDatabase(RuntimeEnvironment.getApplication()).open();
		CdmaCell cell = new CdmaCell();
		cell.setSid("13824");
		cell.setNid("4");
		cell.setBid("4660");
		database.insert(cell);
		database.close();

		// The helper is built on the file name cdma.db, so the upgrade acts on the table that
		// CdmaDatabase uses.
		CdmaDatabaseHelper helper = new CdmaDatabaseHelper(RuntimeEnvironment.getApplication(), "cdma.db");
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		helper.close();

		database = new CdmaDatabase(RuntimeEnvironment.getApplication()).open();
		assertFalse(database.exists("13824", "4", "4660"));
		// After the rebuild the same cell can be inserted again, and insert reports true.
		assertTrue(database.insert(cell));
		database.close();
	}
}
