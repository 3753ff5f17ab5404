/*
 * Shows the loading layout and, one second after creation, runs a LoadingCheckTask on the main
 * thread. That task is given this activity, whose two check methods report whether a network is
 * connected and whether the lookup server returns HTTP 200.
 */
package com.normetor.activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.normetor.activity.util.CellApi;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 启动页：稍后由LoadingCheckTask检查网络和服务器
 */
public class LoadingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.loading);
		// The Handler is bound to the looper of the thread that runs onCreate, so the task runs on
		// the main thread.
		new Handler().postDelayed(new LoadingCheckTask(this), 1000L);
	}

	/**
	 * Whether the phone has a connected network.
	 */
	boolean isNetworkAvailable() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no active network, so that case counts
		// as unavailable.
		return info != null && info.isConnected();
	}

	/**
	 * Whether the lookup server answers OK at its base address.
	 */
	static boolean isServerReachable() {
		try {
			// The request goes to the base address that CellApi.server() returns.
			HttpURLConnection connection = (HttpURLConnection) new URL(CellApi.server()).openConnection();
			connection.setConnectTimeout(3000);
			connection.setReadTimeout(3000);
			// Blocks until a status arrives, for up to three seconds to connect and three more to
			// read.
			int code = connection.getResponseCode();
			connection.disconnect();
			// Only 200 counts; a redirect or an error status gives false.
			return code == HttpURLConnection.HTTP_OK;
		} catch (IOException e) {
			// Timeouts, unknown hosts and malformed URLs all throw IOException subclasses, so each
			// of them gives false.
			return false;
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
