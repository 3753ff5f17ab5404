/*
 * Drives the app through Robolectric from the launcher to the filled-in map tab and prints what
 * each screen shows. It first sets up a GSM phone and starts LoadingActivity. It then runs the
 * main looper past the delayed check and starts whatever screen that check launched. Next it
 * builds each of that screen's three tabs from their content intents. Finally it waits for the map
 * tab's cells and prints it again. Each screen is printed by show, which walks the view tree
 * through collect.
 */
package com.normetor.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Starts the app the way its host does, with Robolectric as the host and the phone in a GSM cell
 * with two neighbours: the launcher, then each screen from the intent that the app built, and the
 * tabs of HomeTab from their own intents. It prints each screen and the text that it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Phone.NeighbourShadow.class)
public class HostRun {

	@Test
	public void run() throws ClassNotFoundException {
		// The current cell is LAC 4101, CID 12345; the remaining numbers pair up into the
		// neighbours (4101, 12346) and (4102, 22001).
		Phone.gsm(4101, 12345, 4101, 12346, 4102, 22001);
		Activity loading = show(Robolectric.buildActivity(LoadingActivity.class).setup().get());
		// Two seconds of looper time cover LoadingActivity's one-second postDelayed check, so any
		// activity it starts is recorded by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		Intent next = shadowOf(loading).getNextStartedActivity();
		// No started activity means the loading check stopped here, so the latest alert dialog's
		// message is printed instead, or "none" if there was none.
		if (next == null) {
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			System.out.println("dialog: " + (dialog == null ? "none" : shadowOf(dialog).getMessage()));
			return;
		}
		TabActivity home = (TabActivity) start(next);
		InfoActivity info = null;
		for (String tag : new String[] {"map", "news", "select"}) {
			System.out.println("-- tab " + tag);
			// The tab host does not launch tab activities here, so each tab's content intent is
			// built into its own activity and printed.
			Activity tab = start(shadowOf(shadowOf(home.getTabHost()).getSpecByTag(tag)).getContentAsIntent());
			if (tab instanceof InfoActivity) {
				info = (InfoActivity) tab;
			}
		}
		// An effectively final copy, which the lambda below needs.
		InfoActivity map = info;
		// This waits at most Phone.waitFor's ten seconds, and its result is not checked, so the
		// map tab is printed with whatever has arrived by then.
		Phone.waitFor(() -> map.secondCellInfo != null && map.cells.size() > 0);
		System.out.println("-- tab map, after the server's replies");
		show(map);
	}

	private static Activity start(Intent intent) throws ClassNotFoundException {
		// The screen class comes from the intent's component name and must be an Activity
		// subclass, or asSubclass throws ClassCastException.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return show(Robolectric.buildActivity(screen, intent).setup().get());
	}

	private static Activity show(Activity activity) {
		// Runs the posted main-looper work first, so the text read below is what the screen shows
		// after it settles.
		shadowOf(Looper.getMainLooper()).idle();
		StringBuilder text = new StringBuilder();
		collect(activity.getWindow().getDecorView(), text);
		System.out.println("== " + activity.getClass().getSimpleName() + text);
		return activity;
	}

	private static void collect(View view, StringBuilder text) {
		// GONE and INVISIBLE views are skipped together with all of their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out, so a screen prints as "== Name | text1 | text2" with only the
		// non-empty visible texts, in tree order.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			text.append(" | ").append(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text);
			}
		}
	}
}
