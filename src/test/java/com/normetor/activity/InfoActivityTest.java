package com.normetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.normetor.activity.model.CellRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.NeighbourShadow.class)
public class InfoActivityTest {

	@Test
	public void gsmPhoneShowsItsCellAndNeighbours() {
		Phone.gsm(4101, 12345, 4101, 12345, 4101, 12346, 4102, 22001);
		InfoActivity activity = Robolectric.buildActivity(InfoActivity.class).setup().get();
		assertTrue(Phone.waitFor(() -> activity.secondCellInfo != null && activity.cells.size() == 2));
		assertEquals("北京市东城区东长安街", activity.address.getText().toString());
		assertEquals("39.921480", activity.latitudeValue.getText().toString());
		assertEquals("300", activity.radiusValue.getText().toString());
		assertEquals(View.VISIBLE, activity.currentLayout.getVisibility());
		assertEquals("12346", ((CellRecord) activity.cells.get(0)).getGsmCell().getCell());
		assertEquals("00", ((CellRecord) activity.cells.get(0)).getGsmCell().getMnc());
	}
}
