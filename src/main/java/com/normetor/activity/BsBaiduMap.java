/*
 * Shows cell stations on a Baidu map from intent extras. "mode", "curr" (a CellRecord) and "list"
 * (an ArrayList of CellRecord) are read in onCreate. Baidu latitude and longitude strings become
 * microdegree GeoPoints, which go into one itemized overlay. The map is centred on the current
 * station in mode 1, otherwise on the first list entry. The lifecycle methods pause, stop and
 * destroy the map manager, which is shared through BSApplication. Destroying it clears the
 * application's reference so the next screen builds a new one.
 */
package com.normetor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.normetor.activity.model.CellRecord;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BsBaiduMap extends Activity {

	Context context;
	/**
	 * The application's shared manager: stopped and started with this screen, and destroyed with it.
	 */
	private BMapManager mapManager = null;
	private MapView mapView = null;
	private MapController mapController;

	/**
	 * Defaults to 0 when the extra is missing; only 1 makes onCreate read the "curr" extra.
	 */
	private int mode;

	private CellRecord currentStation; // 当前接入小区
	private ArrayList stationList;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		BSApplication application = (BSApplication)getApplication();
		// Null on first use or after an earlier instance's onDestroy cleared it; a new manager is
		// then created and initialized here.
		if (application.mapManager == null) {
			application.mapManager = new BMapManager(this);
			application.mapManager.init("YOUR_BAIDU_MAP_KEY", new MapErrorListener());
		}
		// The manager is in place before the layout holding the MapView is inflated.
		mapManager = application.mapManager;
		setContentView(R.layout.bs_baidu_map);
		context = this;
		
		mapView = (MapView) findViewById(R.id.bmapsView);
		mapView.setBuiltInZoomControls(true);
		mapController = mapView.getController();
		mapController.setZoom(16);
		
		Intent intent = getIntent();

		mode = intent.getIntExtra("mode", 0);
		if (mode == 1) // 取得当前接入小区
			currentStation = (CellRecord) intent.getSerializableExtra("curr");
		stationList = (ArrayList) intent.getSerializableExtra("list");
		
		//用给定的经纬度构造一个GeoPoint，单位是微度 (度 * 1E6)
		List<OverlayItem>   overlayItems = new ArrayList<OverlayItem>();      // 存放OverLayItem的数组
		Drawable marker;

		// Both conditions are needed; mode 1 with no "curr" extra falls through to the else
		// branch.
		if (mode == 1 && currentStation != null) {
			marker = this.getResources().getDrawable(R.drawable.marker_near);
			// Degrees are scaled to microdegrees and truncated, e.g. "39.915" becomes 39915000. A
			// non-numeric string throws NumberFormatException.
			GeoPoint p = new GeoPoint((int) (Double.parseDouble(currentStation.getBaiduLat()) * 1E6), (int) (Double.parseDouble(currentStation.getBaiduLon()) * 1E6));
			// The current station gets the plain marker drawable. marker_near, held in the local
			// marker, becomes the overlay's default for the list entries.
			Drawable next = this.getResources().getDrawable(R.drawable.marker);
			OverlayItem item = new OverlayItem(p, "基站信息", "B_LAT:" + currentStation.getBaiduLat() + "\n" +  "B_LNG:" + currentStation.getBaiduLon() + "\n" + currentStation.getAddress());
			
			//设置当前接入小区
			item.setMarker(next);
			overlayItems.add(item);
			
			//设置地图中心点
			mapController.setCenter(p);
		} else { //若无当前基站，默认（使用第一个基站点）搜索结果的第一条
			// This branch reads element 0 without checks, so it needs a non-null, non-empty list.
			GeoPoint p = new GeoPoint((int) (Double.parseDouble(((CellRecord) stationList.get(0)).getBaiduLat()) * 1E6), (int) (Double.parseDouble(((CellRecord) stationList.get(0)).getBaiduLon()) * 1E6));
			mapController.setCenter(p);
			marker = this.getResources().getDrawable(R.drawable.marker_search);
		}
		
		// Every list entry gets an item in both modes, so in mode 1 the current station is added
		// first, followed by all list entries.
		if (stationList != null && stationList.size() != 0) {
			// Unchecked cast; an element that is not a CellRecord throws ClassCastException here.
			for (CellRecord item : (ArrayList<CellRecord>) stationList) {
				GeoPoint p = new GeoPoint((int) (Double.parseDouble(item.getBaiduLat()) * 1E6), (int) (Double.parseDouble(item.getBaiduLon()) * 1E6));
				OverlayItem nextItem = new OverlayItem(p, "基站信息", "B_LAT:" + item.getBaiduLat() + "\n" +  "B_LNG:" + item.getBaiduLon() + "\n" + item.getAddress());
				overlayItems.add(nextItem);
			}
		}

		// 创建图像事件Overlay类
		BaiduItemizedOverlay baiduOverlay = new BaiduItemizedOverlay(this, marker, mapView);
		baiduOverlay.addItem(overlayItems);
		
		// 添加OverLay类的子类对象
		mapView.getOverlays().add(baiduOverlay);

		// 刷新地图
		mapView.refresh();
	}

	@Override
	protected void onDestroy() {
		// Destroying the manager also clears BSApplication's field, so another BsBaiduMap or the
		// application does not reuse a destroyed manager.
		mapView.destroy();
		if (mapManager != null) {
			mapManager.destroy();
			mapManager = null;
			((BSApplication) getApplication()).mapManager = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The view is hidden and paused before the manager stops; onResume undoes these steps in
		// reverse order.
		mapView.setVisibility(View.INVISIBLE);
		mapView.onPause();
		if (mapManager != null) {
			mapManager.stop();
		}
		MobclickAgent.onPause(this);
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Gives the MapView back the state it saved in onSaveInstanceState.
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		mapView.setVisibility(View.VISIBLE);
		mapView.onResume();
		if (mapManager != null) {
			mapManager.start();
		}
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
}
