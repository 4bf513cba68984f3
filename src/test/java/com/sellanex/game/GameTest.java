/*
 * Robolectric tests of the game's splash, interstitial and rate flows, run against the stub SDKs.
 * The stub CellsMsg reads online settings from the "mobcells" preferences, so tests call set()
 * before opening the game. idle() runs main-looper work such as stub ad loads and dismiss
 * callbacks. listener records each reported result code in codes.
 */
package com.sellanex.game;

import static android.os.Looper.getMainLooper;
import static com.sellanex.game.AdManager.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.*;
import android.content.*;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private final List<Integer> codes = new ArrayList<>();
	private final AdShowListener listener = new AdShowListener() {
		@Override
		public void showFinish(int code) {
			codes.add(code);
		}
	};

	private void idle() {
		shadowOf(getMainLooper()).idle();
	}

	private void set(String key, String value) {
		// The file name must match the one the stub CellsMsg reads, and commit() writes
		// synchronously before the game reads the setting.
		app.getSharedPreferences("mobcells", Context.MODE_PRIVATE).edit().putString(key, value)
				.commit();
	}

	private MainActivity openGame() {
		MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().pause().resume().get();
		// A non-empty ad unit id makes the stub interstitial load successfully.
		init(game, "ca-app-pub-0000000000000000/0000000000");
		// Runs the posted stub load so an ad is ready before any test shows one.
		idle();
		return game;
	}

	private Dialog show(Activity activity) {
		// Clears earlier dialogs, so a null result means this call showed no ad.
		ShadowDialog.reset();
		showAd(activity, listener);
		idle();
		return getLatestDialog();
	}

	@Test
	public void splashShowsAdThenStartsGame() throws Exception {
		set("loadingtime", "1000");
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent()
				.getClassName()).asSubclass(Activity.class), launch).setup().get();
		splash.onBackPressed();
		// With loadingtime 1000, at 500 ms no ad has appeared and the splash is still running
		// despite the back press.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		assertNull(getLatestDialog());
		assertFalse(splash.isFinishing());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
		// At 1000 ms an ad is up, but the game is not started until it closes.
		assertNull(shadowOf(splash).getNextStartedActivity());
		getLatestDialog().dismiss();
		idle();
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void showAdvertiseShowsAd() {
		openGame();
		MainActivity.showAdvertise();
		idle();
		assertTrue(getLatestDialog().isShowing());
	}

	@Test
	public void rateButtonsCloseGameAndDropLaterRequests() {
		// Each button is checked on a fresh game.
		for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
			MainActivity game = openGame();
			MainActivity.rateGame();
			idle();
			((AlertDialog) getLatestDialog()).getButton(button).performClick();
			idle();
			assertTrue(game.isFinishing());
		}
		// After either rate choice, later ad and rate requests must show nothing.
		ShadowDialog.reset();
		MainActivity.showAdvertise();
		MainActivity.rateGame();
		idle();
		assertNull(getLatestDialog());
	}

	@Test
	public void adClosedThenIntervalRules() {
		MainActivity game = openGame();
		show(game).dismiss();
		// The close code arrives only after the looper runs, not during dismiss().
		assertTrue(codes.isEmpty());
		idle();
		assertEquals(asList(CODE_AD_CLOSED), codes);
		// A second show right away falls inside the ad interval and gives no dialog.
		assertNull(show(game));
		set("admobinterval", "0");
		// Interval 0 lets this listener-less show through, and its close adds no code.
		showAd(game);
		idle();
		getLatestDialog().dismiss();
		idle();
		assertEquals(asList(CODE_AD_CLOSED, CODE_AD_NOT_SHOWED), codes);
	}

	@Test
	public void admobOffNotShowed() {
		set("admob", "off");
		assertNull(show(openGame()));
		assertEquals(asList(CODE_AD_NOT_SHOWED), codes);
	}

	@Test
	public void failedLoadReloadsOnNextShow() {
		set("admobid", "");
		MainActivity game = openGame();
		// The empty id made the first load fail, so nothing is shown.
		assertNull(show(game));
		set("admobid", "ca-app-pub-0000000000000000/0000000001");
		// This show still finds no ad, but reloads with the new id, so the next show succeeds.
		assertNull(show(game));
		assertNotNull(show(game));
	}
}
