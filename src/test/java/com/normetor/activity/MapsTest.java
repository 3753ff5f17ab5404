/*
 * Tests the map screens with a current cell and one neighbour, both CDMA and both located. MapTab
 * should carry the cells to its Baidu tab and ask for Play services before switching to the Google
 * tab. BsBaiduMap and BsGoogleMap should place markers and toast their coordinates. For AMap,
 * whose map is drawn natively, a shadow records each addMarker call while the real method still
 * runs.
 */
package com.normetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.normetor.activity.model.CellRecord;
import com.normetor.activity.util.Radix;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@RunWith(RobolectricTestRunner.class)
public class MapsTest {

	/**
	 * Builds a cell in sid 13824, nid 4 with both coordinate pairs and an address, which the map
	 * toasts end with.
	 */
	private static CellRecord located(String bid, String baiduLat, String baiduLon, String lat, String lon) {
		CellRecord record = SearchResultTest.cdma("13824", "4", bid, Radix.dec);
		record.setBaiduLat(baiduLat);
		record.setBaiduLon(baiduLon);
		record.setOtherLat(lat);
		record.setOtherLon(lon);
		record.setAddress("深圳市福田区");
		return record;
	}

	/** The extras that InfoActivity's map button sends: the current cell and its neighbours. */
	private static Intent currentCellAndNeighbour(Class<?> screen) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
		// Mode 1 with "curr" and "list" set is the extras layout given in the javadoc above.
		intent.putExtra("mode", 1);
		intent.putExtra("curr", located("4660", "22.546020", "114.063780", "22.543100", "114.058310"));
		intent.putExtra("list", new ArrayList<CellRecord>(List.of(
				located("4661", "22.549810", "114.071250", "22.546870", "114.065790"))));
		return intent;
	}

	@Test
	public void mapTabHoldsBothMapsAndAsksToInstallPlayServices() {
		MapTab tab = Robolectric.buildActivity(MapTab.class, currentCellAndNeighbour(MapTab.class)).setup().get();
		// The Baidu tab's intent carries the single neighbour on to BsBaiduMap.
		Intent baidu = shadowOf(shadowOf(tab.getTabHost()).getSpecByTag("baidu")).getContentAsIntent();
		assertEquals(BsBaiduMap.class.getName(), baidu.getComponent().getClassName());
		assertEquals(1, ((List<?>) baidu.getSerializableExtra("list")).size());
		assertEquals(BsGoogleMap.class.getName(), shadowOf(shadowOf(tab.getTabHost()).getSpecByTag("google"))
				.getContentAsIntent().getComponent().getClassName());

		// Clicking the switch leaves the tab at 0 and shows a dialog instead.
		tab.findViewById(R.id.ib_switch).performClick();
		assertEquals(0, tab.getTabHost().getCurrentTab());
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button starts the store page from the application context, so the intent is
		// read from the application's shadow rather than the tab's.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.google.android.gms", store.getDataString());
	}

	@Test
	public void baiduMapMarksTheCellsInMicrodegrees() {
		BsBaiduMap map = Robolectric.buildActivity(BsBaiduMap.class, currentCellAndNeighbour(BsBaiduMap.class)).setup().get();
		MapView view = (MapView) map.findViewById(R.id.bmapsView);
		BaiduItemizedOverlay overlay = (BaiduItemizedOverlay) view.getOverlays().get(0);
		assertEquals(2, overlay.size());
		// The centre is the current cell's Baidu latitude in microdegrees: 22.546020 × 1,000,000 =
		// 22546020.
		assertEquals(22546020, view.getController().getCenter().getLatitudeE6());
		// Item 1 is the neighbour: 114.071250 becomes 114071250.
		assertEquals(114071250, overlay.getItem(1).getPoint().getLongitudeE6());
		assertTrue(overlay.onTap(1));
		assertEquals("百度经纬度\nB_LAT:22.549810\nB_LNG:114.071250\n深圳市福田区", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void googleMapMarksTheCellsInTheOtherCoordinates() {
		((BSApplication) RuntimeEnvironment.getApplication()).playServicesStatus = 0;
		BsGoogleMap map = Robolectric.buildActivity(BsGoogleMap.class, currentCellAndNeighbour(BsGoogleMap.class)).setup().get();
		GoogleMap googleMap = ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
		assertEquals(2, googleMap.getMarkers().size());
		// The Google map centres on the current cell's other latitude, 22.5431, not on its Baidu
		// one.
		assertEquals(22.5431, googleMap.getTarget().latitude, 1e-9);
		com.google.android.gms.maps.model.Marker neighbour = googleMap.getMarkers().get(1);
		assertEquals(114.06579, neighbour.getPosition().longitude, 1e-9);
		// The neighbour's marker uses the marker_near icon.
		assertEquals(R.drawable.marker_near, neighbour.getIcon().getResourceId());
		assertTrue(googleMap.tap(neighbour));
		assertEquals("google经纬度\nO_LAT:22.546870\nO_LNG:114.065790\n深圳市福田区", ShadowToast.getTextOfLatestToast());
	}

	/** Records the markers that the app hands to the served AMap, whose map is drawn natively. */
	@Implements(AMap.class)
	public static class RecordingAMap {
		/**
		 * Static and shared by all tests, so it is cleared before it is used.
		 */
		static final List<MarkerOptions> ADDED = new ArrayList<MarkerOptions>();
		@RealObject
		private AMap real;

		@Implementation
		protected Marker addMarker(MarkerOptions options) {
			ADDED.add(options);
			// The @Direct reflector calls AMap's own addMarker rather than this shadow method
			// again, so markers are still added for real.
			return reflector(AMapReflector.class, real).addMarker(options);
		}
	}

	@ForType(AMap.class)
	interface AMapReflector {
		@Direct
		Marker addMarker(MarkerOptions options);
	}

	@Test
	@Config(shadows = RecordingAMap.class, instrumentedPackages = "com.amap.api.maps")
	public void amapMarksTheCellsAndItsBackExits() {
		RecordingAMap.ADDED.clear();
		BsAmap map = Robolectric.buildActivity(BsAmap.class, currentCellAndNeighbour(BsAmap.class)).setup().get();
		// The two markers are the current cell first and then the neighbour.
		assertEquals(2, RecordingAMap.ADDED.size());
		MarkerOptions neighbour = RecordingAMap.ADDED.get(1);
		assertEquals(22.54687, neighbour.getPosition().latitude, 1e-9);
		// A real Marker is needed for the listener, so the recorded neighbour options are added
		// once more.
		Marker marker = ((com.amap.api.maps.MapView) map.findViewById(R.id.amap)).getMap().addMarker(neighbour);
		assertTrue(new MarkerClickListener(map).onMarkerClick(marker));
		// Unlike the Baidu and Google toasts, the AMap toast has no heading line.
		assertEquals("O_LAT:22.546870\nO_LNG:114.065790\n深圳市福田区", ShadowToast.getTextOfLatestToast());
		// Pressing back finishes the map activity.
		map.onBackPressed();
		assertTrue(map.isFinishing());
	}
}
