/*
 * Holds app-wide state that the map screens read. onCreate records the application instance, reads
 * the Google Play services status that BsGoogleMap checks, and creates and initializes the Baidu
 * map manager that BsBaiduMap reuses. It also keeps a list of registered activities so that exit()
 * can finish them together.
 */
package com.normetor.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import com.baidu.mapapi.BMapManager;
import com.google.android.gms.common.GooglePlayServicesUtil;

import java.util.ArrayList;
import java.util.List;

public class BSApplication extends Application {

	/**
	 * Stays null until onCreate runs, so getInstance returns null before that.
	 */
	private static BSApplication instance = null;
	public static BSApplication getInstance(){
		return instance;
	}
	
	/**
	 * A GooglePlayServicesUtil status code read once at start-up; BsGoogleMap treats any non-zero
	 * value as unavailable.
	 */
	int playServicesStatus;
	
	BMapManager mapManager = null;
	
	/**
	 * Adding the same activity twice stores it twice, and exit then calls finish on it twice.
	 */
	private final List<Activity> activities = new ArrayList<Activity>();
	
	/**
	 * Keeps the activity so that exit() can close it.
	 */
	public void addActivity(Activity activity) {
		activities.add(activity);
	}
	
	/**
	 * Finishes every activity added to the application.
	 */
	public void exit() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
	
	/**
	 * The package lookup uses the application's own package manager. The context is used only to
	 * build the dialog. The method returns false right after showing the dialog, without waiting
	 * for the user's choice.
	 */
	public final boolean checkGooglePlayServices(Context context){
		PackageManager pkgManager = getPackageManager();
		boolean installed = true;
		try {
			pkgManager.getApplicationInfo("com.google.android.gms", 0);
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		
		if (!installed) {
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
			alertDialogBuilder.setTitle("google服务").setMessage("该地图需要安装google play服务.")
				.setCancelable(true).setPositiveButton("安装", new InstallPlayServicesListener(BSApplication.this))
				.setNegativeButton("取消", new CancelDialogListener(BSApplication.this));
			alertDialogBuilder.create().show();
		}
		return installed;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		
		playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this.getBaseContext());
		
		//百度地图初始化
		if (mapManager == null) {
			mapManager = new BMapManager(this);
		}
		// Runs even when the manager already existed. On failure only a toast appears, and
		// mapManager stays set.
		boolean initialized = mapManager.init("YOUR_BAIDU_MAP_KEY", new MapErrorListener());
		if (!initialized) {
			Toast.makeText(BSApplication.getInstance().getApplicationContext(), "BMapManager  初始化错误!", Toast.LENGTH_LONG).show();
		}
		
	}
}
