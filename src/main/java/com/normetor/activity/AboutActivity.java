/*
 * Shows an about screen with no title bar. It fills the intro and site-address text views and sets
 * a font from the app's assets on the version view. It reports pause and resume to the Umeng
 * analytics agent.
 */
package com.normetor.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

public class AboutActivity extends Activity {

	private TextView introView;
	private TextView urlView;
	private TextView versionView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or Android throws an exception.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		introView = (TextView) findViewById(R.id.textview);
		introView.setText(R.string.intro);
		
		urlView = (TextView) findViewById(R.id.textview1);
		urlView.setText("官方网址：http://lbs.cellfinder.example");
		
		// Only the font of the version view changes here, so its text is whatever the layout gives
		// it.
		versionView = (TextView)findViewById(R.id.tv_version);
		Typeface font = Typeface.createFromAsset(getAssets(), "fonts/autobahn.TTF");
		versionView.setTypeface(font);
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
