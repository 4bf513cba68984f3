/*
 * Startup activity that starts the interstitial load, initializes the other SDKs, then after a
 * configured delay shows the HView and finally moves to MainActivity. When the HView reports
 * CODE_AD_NOT_SHOWED it tries the interstitial first; either way jump runs once the flow finishes.
 */
package com.sellanex.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.mobcells.CellsMsg;
import com.mobcells.HViewListener;
import com.mobcells.MobCells;

import message.mobcells.Msg;

public class H5View extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AdManager.init(this, "ca-app-pub-0000000000000000/0000000000");

		MobCells.init(this, "00000000-0000-0000-0000-000000000000");
		Msg.init(this);
		// Delay comes from the "loadingtime" config in milliseconds, 2500 by default.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				MobCells.showHView(H5View.this, new HViewListener() {

					@Override
					public void onFinish(int code) {
						// Only this code tries the interstitial; every path ends in jump().
						if (code == AdManager.CODE_AD_NOT_SHOWED) {
							AdManager.showAd(H5View.this, new AdManager.AdShowListener() {
								@Override
								public void showFinish(int code) {
									jump();
								}
							});
						} else {
							jump();
						}
					}
				});
			}
		}, Integer.parseInt(CellsMsg.getConfig(this, "loadingtime", "2500")));
	}

	public void jump() {
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		// Finishing removes this activity from the back stack, so Back in MainActivity does not
		// return here.
		finish();
	}

	/**
	 * Empty body swallows Back so the screen can only be left through jump.
	 */
	@Override
	public void onBackPressed() {
	}
}
