package com.normetor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.b;
import com.google.android.gms.maps.c;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.normetor.activity.model.CellRecord;

import java.util.ArrayList;

public class BsGoogleMap extends FragmentActivity {

	private c map;
	private CellRecord currentStation; // 当前接入小区
	private int mode;
	private ArrayList stationList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bs_google_map);
		
		//判断google play服务是否安装，根据状态创建view
		BSApplication application = (BSApplication)getApplication();
		// Zero means Play services is available; any other status only shows the error dialog, and
		// the map is left null for the rest of this screen.
		if (application.playServicesStatus != 0) {
			com.google.android.gms.common.f.a(application.playServicesStatus, this).show();
		} else {
			if (map == null) {
				map = ((SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map)).a();
			}
			Intent intent = getIntent();
			mode = intent.getIntExtra("mode", 0);

			if (mode == 1) // 取得当前接入小区
				currentStation = (CellRecord) intent.getSerializableExtra("curr");
			stationList = (ArrayList) intent.getSerializableExtra("list");
			
			//设置当前位置Marker
			com.google.android.gms.maps.model.a_2 marker = null;
			if (mode == 1 && currentStation != null) {
				// The Google map uses the original coordinates in plain degrees, not the Baidu
				// offsets or microdegree values used by the Baidu screen.
				LatLng loc = new LatLng(Double.parseDouble(currentStation.getOtherLat()), Double.parseDouble(currentStation.getOtherLon()));
				map.a(b.a(loc));
				MarkerOptions opt = new MarkerOptions();
				opt.a(loc).a("基站信息").b("O_LAT:" + currentStation.getOtherLat() + "\nO_LNG:" + currentStation.getOtherLon() + "\n" + currentStation.getAddress());
				map.a(opt).a(com.google.android.gms.maps.model.b.a(R.drawable.marker));
				// The current cell gets the marker drawable while list items share marker_near;
				// with no current cell they use marker_search.
				marker = com.google.android.gms.maps.model.b.a(R.drawable.marker_near);
			} else { //若无当前基站，默认（使用第一个基站点）搜索结果的第一条
				// Same precondition as the Baidu screen: when mode is not 1 the list must hold at
				// least one record or this line throws.
				LatLng loc = new LatLng(Double.parseDouble(((CellRecord)stationList.get(0)).getOtherLat()), Double.parseDouble(((CellRecord)stationList.get(0)).getOtherLon()));
				map.a(b.a(loc));
				marker = com.google.android.gms.maps.model.b.a(R.drawable.marker_search);
			}
			
			//地图设置
			map.b(b.a());
			
			if (stationList != null && stationList.size() != 0) {
				for (CellRecord item : (ArrayList<CellRecord>) stationList) {
					LatLng loc = new LatLng(Double.parseDouble(item.getOtherLat()), Double.parseDouble(item.getOtherLon()));
					MarkerOptions opt = new MarkerOptions();
					opt.a(loc).a("基站信息").b("O_LAT:" + item.getOtherLat() + "\nO_LNG:" + item.getOtherLon() + "\n" + item.getAddress());
					int stationMode = mode;
					map.a(opt).a(marker);
				}
			}
			
			//添加marker监听器
			map.a(new GoogleMarkerListener(this));
		}
	}
	
	public void onPause() {
		super.onPause();
		// The transaction is never committed, so the fragment is not actually removed here or
		// added back in onResume.
		getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentById(R.id.map));
		com.umeng.a.a_2.a(this);
	}
	
	public void onResume() {
		super.onResume();
		getSupportFragmentManager().beginTransaction().add(getSupportFragmentManager().findFragmentById(R.id.map), "google");
		com.umeng.a.a_2.b(this);
	}
}
