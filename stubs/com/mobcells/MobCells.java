// Stand-in for the MobCells SDK's house-ad view, which its server serves: with no server there is
// no house ad, so showHView reports 10001 (not shown).
package com.mobcells;

import android.app.Activity;

public class MobCells {
	public static void init(Activity context, String appKey) {
	}

	public static void showHView(Activity context, HViewListener listener) {
		listener.onFinish(10001);
	}
}
