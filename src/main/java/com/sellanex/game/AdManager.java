/*
 * Keeps one lazily created AdManager that owns a single interstitial ad, reloads it and limits how
 * often it is shown. init stores the activity and fallback ad unit id, resets the last-show time
 * and starts the first load; each showAd call rebinds the activity and listener, then tries to
 * show. A failed load drops the ad, so the next show attempt starts a new load instead. Closing a
 * shown ad reports CODE_AD_CLOSED and loads the next one, while any attempt that shows nothing
 * reports CODE_AD_NOT_SHOWED at once.
 */
package com.sellanex.game;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.mobcells.CellsMsg;

public class AdManager {
	public static final int CODE_AD_CLOSED = 10000;
	public static final int CODE_AD_NOT_SHOWED = 10001;

	/**
	 * Created by getInstance; synchronized there so concurrent first calls still build only one
	 * instance.
	 */
	private static AdManager adManager = null;
	private Activity mContext;

	private InterstitialAd interstitial = null;
	private String mAdmobid;

	private AdShowListener adShowListener = null;

	/**
	 * Seconds since the epoch of the last show; init sets it to 0, so the first loaded ad always
	 * passes the interval check.
	 */
	private long showTime = 0;

	/**
	 * Fallback interval in seconds, used when the "admobinterval" config has no value.
	 */
	private String intervalTime = "180";

	public interface AdShowListener {
		public void showFinish(int code);
	}

	private static synchronized AdManager getInstance() {
		if (adManager == null) {
			adManager = new AdManager();
		}
		return adManager;
	}

	private void initAdManager(Activity context, String admobid) {
		mContext = context;
		mAdmobid = admobid;
		showTime = 0;
	}

	private void setContext(Activity context, AdShowListener l) {
		mContext = context;
		adShowListener = l;
	}

	private void loadAdmob() {
		interstitial = new InterstitialAd(mContext);
		// Ad unit id comes from the "admobid" config, with the id given to init as the default.
		interstitial.setAdUnitId(CellsMsg.getConfig(mContext, "admobid",
				mAdmobid));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// Clearing the ad makes the next showAdmob call start a fresh load instead of
				// waiting on the failed one.
				interstitial = null;
			}

			@Override
			public void onAdOpened() {
			}

			@Override
			public void onAdClosed() {
				if (adShowListener != null) {
					adShowListener.showFinish(CODE_AD_CLOSED);
				}
				// Reloading right after close keeps an ad ready for the next showAd call.
				loadAdmob();
			}

			@Override
			public void onAdLeftApplication() {
			}
		});

		AdRequest request = new AdRequest.Builder().build();
		interstitial.loadAd(request);
	}

	private void showAdmob() {
		boolean isShow = false;
		if (interstitial != null) {
			if (interstitial.isLoaded()
					&& (CellsMsg.getConfig(mContext, "admob", "on")
							.equals("on"))) {
				// Times are in seconds; ads are throttled by the configured interval
				long curTime = System.currentTimeMillis() / 1000;
				// With showTime 1000, curTime 1100 and interval 180, 100 < 180, so nothing is
				// shown and the listener gets CODE_AD_NOT_SHOWED.
				if (curTime
						- showTime >= Integer.parseInt(CellsMsg.getConfig(
						mContext, "admobinterval", intervalTime))) {
					showTime = curTime;
					isShow = true;
					interstitial.show();
				}
			}
		} else {
			// With no ad object this call only starts a load; nothing can be shown until it
			// finishes.
			loadAdmob();
		}

		// Listener hears of every unshown case right away; a shown ad reports later through
		// onAdClosed.
		if (!isShow && adShowListener != null) {
			adShowListener.showFinish(CODE_AD_NOT_SHOWED);
		}
	}

	public static void showAd(Activity context, AdShowListener l) {
		getInstance().setContext(context, l);
		getInstance().showAdmob();
	}

	public static void showAd(Activity context) {
		getInstance().setContext(context, null);
		getInstance().showAdmob();
	}

	public static void init(Activity context, String admobid) {
		getInstance().initAdManager(context, admobid);
		getInstance().loadAdmob();
	}
}
