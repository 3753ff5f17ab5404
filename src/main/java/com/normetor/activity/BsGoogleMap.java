/*
 * Shows cell stations as Google Maps markers, using the same "mode", "curr" and "list" extras as
 * the Baidu screen but the other latitude and longitude fields. If BSApplication reports Play
 * services as unavailable, only the error dialog is shown and no map is set up. Otherwise the
 * camera moves to the current station in mode 1, or to the first list entry otherwise, then zooms
 * in one level, adds a marker per list entry and installs a click listener. Pause and resume are
 * reported to the Umeng analytics agent.
 */
package com.normetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.normetor.activity.model.CellRecord;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BsGoogleMap extends FragmentActivity {

	private GoogleMap map;
	private CellRecord currentStation; // 当前接入小区
	private int mode;
	private ArrayList stationList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bs_google_map);
		
		//判断google play服务是否安装，根据状态创建view
		BSApplication application = (BSApplication)getApplication();
		// 0 is ConnectionResult.SUCCESS; for any other code map stays null and none of the setup
		// below runs.
		if (application.playServicesStatus != 0) {
			GooglePlayServicesUtil.getErrorDialog(application.playServicesStatus, this).show();
		} else {
			// The field always starts null in a new instance, so the map is taken from the
			// layout's fragment here.
			if (map == null) {
				map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).getMap();
			}
			Intent intent = getIntent();
			mode = intent.getIntExtra("mode", 0);

			if (mode == 1) // 取得当前接入小区
				currentStation = (CellRecord) intent.getSerializableExtra("curr");
			// Read in both modes; the else branch and the loop depend on it.
			stationList = (ArrayList) intent.getSerializableExtra("list");
			
			//设置当前位置Marker
			BitmapDescriptor marker = null;
			if (mode == 1 && currentStation != null) {
				// Parsed as plain degrees, with no microdegree scaling as on the Baidu map.
				LatLng loc = new LatLng(Double.parseDouble(currentStation.getOtherLat()), Double.parseDouble(currentStation.getOtherLon()));
				map.moveCamera(CameraUpdateFactory.newLatLng(loc));
				MarkerOptions opt = new MarkerOptions();
				opt.position(loc).title("基站信息").snippet("O_LAT:" + currentStation.getOtherLat() + "\nO_LNG:" + currentStation.getOtherLon() + "\n" + currentStation.getAddress());
				// The current station uses the plain marker icon. The list entries then use
				// marker_near in mode 1 and marker_search otherwise.
				map.addMarker(opt).setIcon(BitmapDescriptorFactory.fromResource(R.drawable.marker));
				marker = BitmapDescriptorFactory.fromResource(R.drawable.marker_near);
			} else { //若无当前基站，默认（使用第一个基站点）搜索结果的第一条
				// Needs a non-null, non-empty list, since element 0 is read without checks.
				LatLng loc = new LatLng(Double.parseDouble(((CellRecord)stationList.get(0)).getOtherLat()), Double.parseDouble(((CellRecord)stationList.get(0)).getOtherLon()));
				map.moveCamera(CameraUpdateFactory.newLatLng(loc));
				marker = BitmapDescriptorFactory.fromResource(R.drawable.marker_search);
			}
			
			//地图设置
			map.animateCamera(CameraUpdateFactory.zoomIn());
			
			if (stationList != null && stationList.size() != 0) {
				for (CellRecord item : (ArrayList<CellRecord>) stationList) {
					LatLng loc = new LatLng(Double.parseDouble(item.getOtherLat()), Double.parseDouble(item.getOtherLon()));
					MarkerOptions opt = new MarkerOptions();
					opt.position(loc).title("基站信息").snippet("O_LAT:" + item.getOtherLat() + "\nO_LNG:" + item.getOtherLon() + "\n" + item.getAddress());
					// The icon is set on the returned Marker, so every list marker shares the
					// descriptor chosen above.
					map.addMarker(opt).setIcon(marker);
				}
			}
			
			//添加marker监听器
			map.setOnMarkerClickListener(new GoogleMarkerListener(this));
		}
	}
	
	public void onPause() {
		super.onPause();
		getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.map));
		MobclickAgent.onPause(this);
	}
	
	public void onResume() {
		super.onResume();
		getSupportFragmentManager().beginTransaction().add(getSupportFragmentManager().findFragmentById(R.id.map), "google");
		MobclickAgent.onResume(this);
	}
}
