/*
 * Game activity that records analytics sessions on resume and pause and lets static callers
 * request an interstitial or a rating dialog. rateGame and showAdvertise only post a message; the
 * static handler later runs the request on its own looper thread against the stored instance. The
 * stored instance is set in onCreate and cleared after a rating dialog button finishes the
 * activity, so requests after that do nothing.
 */
package com.sellanex.game;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.umeng.analytics.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

import rate.mobcells.Rate;
import rate.mobcells.SSButtonPressListener;

public class MainActivity extends Cocos2dxActivity {

	/**
	 * Latest created instance; null before onCreate and after a rating button press, checked by
	 * every handler case.
	 */
	private static MainActivity mMainInstance = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mMainInstance = this;
	}

	@Override
	protected void onResume() {
		MobclickAgent.onResume(this);
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Message 1 shows an ad, 2 shows the rating dialog, any other value is ignored.
			switch (msg.what) {
			case 1:
				if (MainActivity.mMainInstance != null) {
					// Result code is ignored; the ad just appears over the game and play continues
					// after it.
					AdManager.showAd(MainActivity.mMainInstance,
							new AdManager.AdShowListener() {
								@Override
								public void showFinish(int code) {
								}
							});
				}
				break;

			case 2:
				if (MainActivity.mMainInstance != null) {
					// Both button listeners finish the activity and clear the static reference, so
					// later messages see null and are skipped.
					Rate.showRateDialog(MainActivity.mMainInstance, true,
							new SSButtonPressListener() {
								@Override
								public void onPress(Dialog dialog) {
									MainActivity.mMainInstance.finish();
									MainActivity.mMainInstance = null;
								}
							}, new SSButtonPressListener() {
								@Override
								public void onPress(Dialog dialog) {
									MainActivity.mMainInstance.finish();
									MainActivity.mMainInstance = null;
								}
							}, null);
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Static so callers without an activity reference can trigger it; the dialog opens when the
	 * handler processes message 2.
	 */
	public static void rateGame() {
		mHandler.sendEmptyMessage(2);
	}

	public static void showAdvertise() {
		mHandler.sendEmptyMessage(1);
	}
}
