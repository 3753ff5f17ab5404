/*
 * Shows cell stations as markers on an AMap map, either one current station with its nearby
 * stations or a list of searched stations. onCreate registers the screen with the app-wide
 * container, wires the back and switch buttons, and starts the map view. It then reads the mode
 * and station data from the launching intent and draws the markers. The lifecycle callbacks pass
 * each event on to the map view. The switch button reopens the same intent data in BsBaiduMap.
 */
package com.normetor.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.normetor.activity.model.CellRecord;

import java.util.ArrayList;

public class BsAmap extends Activity implements View.OnClickListener {
	Context context;
	private MapView mapView;
	private AMap aMap;
	private int mode;// 地图模式，若为1，本地图展示基站和附近基站信息；否则展示查询到的基站信息
	/**
	 * Filled only when mode is 1 and left null otherwise.
	 */
	private CellRecord currentStation;
	/**
	 * Raw list whose elements are cast to CellRecord at each read.
	 */
	private ArrayList stations;// 显示基站集合
	private BSApplication app;
	private ImageButton switchButton;
	private ImageView backView;
	private Intent intent;

	// 如果AMap为空则从MapView获取
	private void initMap() {
		// The null guard makes repeated calls reuse the same AMap instead of fetching it again
		// from the view.
		if (aMap == null) {
			aMap = mapView.getMap();
		}
	}

	/**
	 * 解析Intent
	 */
	private void parseIntent() {
		// Falls back to 0 when the extra is absent, so a missing mode selects the search-result
		// view.
		mode = intent.getIntExtra("mode", 0);
		if (mode == 1) {
			currentStation = (CellRecord) intent.getSerializableExtra("curr");
		}
		stations = (ArrayList) intent.getSerializableExtra("list");
	}

	/**
	 * 显示基站信息
	 */
	private void showMarkers() {
		BitmapDescriptor icon;//附近基站图标
		// 展示位置信息
		if (mode == 1 && currentStation != null) {
			// Coordinates are stored as strings and parsed here, so non-numeric text throws
			// NumberFormatException before any marker is drawn.
			LatLng ll = new LatLng(Double.parseDouble(currentStation.getOtherLat()),
					Double.parseDouble(currentStation.getOtherLon()));
			// Centers on the station at zoom level 16 with no tilt and no rotation.
			aMap.moveCamera(CameraUpdateFactory
					.newCameraPosition(new CameraPosition(ll, 16, 0, 0)));
			MarkerOptions options = new MarkerOptions();
			options.position(ll)
					.title("基站信息")
					.snippet(
							"O_LAT:" + currentStation.getOtherLat() + "\n"
									+ "O_LNG:" + currentStation.getOtherLon() + "\n"
									+ currentStation.getAddress());
			Marker marker = aMap.addMarker(options);
			marker.setPerspective(true);
			//当前基站标记图标marker.png
			marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
			//附近基站标记图标
			icon = BitmapDescriptorFactory.fromResource(R.drawable.marker_near);
		} else {
			// Centers on the first list entry, read before the emptiness check below, so this mode
			// needs at least one record in the list.
			LatLng ll = new LatLng(Double.parseDouble(((CellRecord) stations
					.get(0)).getOtherLat()), Double
					.parseDouble(((CellRecord) stations.get(0)).getOtherLon()));
			aMap.moveCamera(CameraUpdateFactory
					.newCameraPosition(new CameraPosition(ll, 16, 0, 0)));
			//查询到的基站标记图标
			icon = BitmapDescriptorFactory
					.fromResource(R.drawable.marker_search);
		}
		// 将查询到的基站集合添加到地图中
		if (stations != null && stations.size() != 0) {
			// Each record gets the icon chosen above: marker_near in mode 1 and marker_search
			// otherwise. In mode 1 these markers sit around the differently styled current-station
			// marker.
			for (Object object : stations) {
				CellRecord station = (CellRecord) object;
				LatLng latLng = new LatLng(Double.parseDouble(station.getOtherLat()),
						Double.parseDouble(station.getOtherLon()));
				MarkerOptions markerOptions = new MarkerOptions();
				markerOptions.position(latLng)
						.title("基站信息")
						.snippet(
								"O_LAT:" + station.getOtherLat() + "\n" + "O_LNG:"
										+ station.getOtherLon() + "\n" + station.getAddress());
				Marker marker = aMap.addMarker(markerOptions);
				marker.setIcon(icon);
			}
		}
		// Set once, after all markers are added, so one listener handles taps on every marker.
		aMap.setOnMarkerClickListener(new MarkerClickListener(this));
	}

	// 监听返回键，完成退出所有activity
	@Override
	public void onBackPressed() {
		app.exit();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 返回
		case R.id.iv_back:
			app.exit();
			break;
		// 切换为百度地图
		case R.id.ib_switch:
			// Reuses the received intent, so the mode, curr and list extras reach the Baidu map
			// screen unchanged.
			intent.setClass(context, BsBaiduMap.class);
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_amap);
		context = this;
		// 将该activity添加至全局activity容器统一管理
		app = BSApplication.getInstance();
		app.addActivity(this);
		intent = getIntent();
		// 初始化控件
		switchButton = (ImageButton) findViewById(R.id.ib_switch);
		backView = (ImageView) findViewById(R.id.iv_back);
		switchButton.setOnClickListener(this);
		backView.setOnClickListener(this);
		// 初始化地图
		mapView = (MapView) findViewById(R.id.amap);
		// 在activity执行onCreate时执行mapView.onCreate(savedInstanceState)，实现地图生命周期管理
		mapView.onCreate(savedInstanceState);
		// initMap, parseIntent and showMarkers run in this order because showMarkers reads aMap
		// and the fields that parseIntent fills.
		initMap();
		// 解析Intent获取各个地图参数
		parseIntent();
		// 标记出地图上的基站
		showMarkers();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 在activity执行 onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// 在activity执行 onPause时执行mapView.onPause()，实现地图生命周期管理
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 在activity执行 onResume时执行mapView.onResume()，实现地图生命周期管理
		mapView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// 在activity执行 onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，实现地图生命周期管理
		mapView.onSaveInstanceState(outState);
	}
}
