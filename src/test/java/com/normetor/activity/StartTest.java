/*
 * Checks the launch screen's three outcomes and two later screens. LoadingActivity is built and
 * the main looper is run for two seconds of Robolectric's clock. After that, either HomeTab has
 * been started or a dialog is waiting. Its buttons are pressed through click, which runs the
 * looper again so their effects land. Network loss is faked through the shadow
 * ConnectivityManager, and server loss through the bs.server system property.
 */
package com.normetor.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	private LoadingActivity startAndCheck() {
		LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
		// idleFor advances the paused clock, so tasks posted with delays of up to two seconds run
		// before the test looks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		return activity;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs what the button click posted, such as finishing or starting an activity.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startOpensHomeTabWhenNetworkAndServerAnswer() {
		LoadingActivity activity = startAndCheck();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(HomeTab.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		// the map SDK's key check stands for the licence server and refuses the placeholder key
		assertTrue(ShadowToast.showedToast("请输入正确的授权Key！"));
	}

	@Test
	public void startWithoutServerOffersOnlyExit() {
		String server = System.getProperty("bs.server");
		// Nothing is expected to listen on port 1 of the loopback address, so the server check
		// fails.
		System.setProperty("bs.server", "http://127.0.0.1:1/DemoServer/");
		try {
			LoadingActivity activity = startAndCheck();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("服务器无应答，请退出", shadowOf(dialog).getMessage().toString());
			click(dialog, DialogInterface.BUTTON_POSITIVE);
			assertTrue(activity.isFinishing());
			assertEquals(null, shadowOf(activity).getNextStartedActivity());
		} finally {
			// The property is put back even when an assertion fails, so later tests see the
			// original server.
			System.setProperty("bs.server", server);
		}
	}

	@Test
	public void startWithoutNetworkOffersTheSettings() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is the no-network case.
		shadowOf(manager).setActiveNetworkInfo(null);
		LoadingActivity activity = startAndCheck();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button opens the wireless settings for a result and finishes this screen.
		click(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(activity.isFinishing());
		assertEquals("android.settings.WIRELESS_SETTINGS",
				shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

		// The network stays null, so a second launch shows the same dialog, and its negative
		// button finishes that screen too.
		LoadingActivity cancelled = startAndCheck();
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(cancelled.isFinishing());
	}

	@Test
	public void homeTabBarSwitchesAmongItsThreeTabs() {
		HomeTab home = Robolectric.buildActivity(HomeTab.class).setup().get();
		// tags and screens pair up by index, but buttons are shifted by one. Checking buttons[i]
		// selects tag (i + 1) % 3, so news, select and map are chosen in turn, and the last step
		// returns to map, tab 0.
		String[] tags = {"map", "news", "select"};
		Class<?>[] screens = {InfoActivity.class, FileInputActivity.class, SearchActivity.class};
		int[] buttons = {R.id.rbt_news, R.id.rbt_select, R.id.rbt_map};
		// map is the tab shown at start.
		assertEquals("map", home.tabHost.getCurrentTabTag());
		for (int i = 0; i < 3; i++) {
			assertEquals(screens[i].getName(), shadowOf(shadowOf(home.tabHost).getSpecByTag(tags[i]))
					.getContentAsIntent().getComponent().getClassName());
			((RadioButton) home.findViewById(buttons[i])).setChecked(true);
			assertEquals(tags[(i + 1) % 3], home.tabHost.getCurrentTabTag());
			assertEquals((i + 1) % 3, home.tabHost.getCurrentTab());
		}
	}

	@Test
	public void aboutShowsItsTextInItsFont() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		TextView version = (TextView) about.findViewById(R.id.tv_version);
		// This only proves that the version view has a typeface.
		assertNotNull(version.getTypeface());
		assertEquals(about.getString(R.string.intro), ((TextView) about.findViewById(R.id.textview)).getText().toString());
	}
}
