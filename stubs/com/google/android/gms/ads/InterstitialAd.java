// Stand-in for the Google Mobile Ads interstitial: with no ad server a load completes on the main
// looper, loaded when the ad unit id is not empty, and a shown ad is a plain dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
	private Context mContext;
	private String mAdUnitId;
	private AdListener mAdListener;
	private boolean mLoaded = false;

	public InterstitialAd(Context context) {
		mContext = context;
	}

	public void setAdUnitId(String adUnitId) {
		mAdUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		mAdListener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				mLoaded = !mAdUnitId.isEmpty();
				if (mLoaded) {
					mAdListener.onAdLoaded();
				} else {
					mAdListener.onAdFailedToLoad(1);
				}
			}
		});
	}

	public boolean isLoaded() {
		return mLoaded;
	}

	public void show() {
		mLoaded = false;
		new AlertDialog.Builder(mContext).setTitle("Ad").setMessage(mAdUnitId)
				.setOnDismissListener(new DialogInterface.OnDismissListener() {
					public void onDismiss(DialogInterface dialog) {
						mAdListener.onAdClosed();
					}
				}).show();
		mAdListener.onAdOpened();
	}
}
