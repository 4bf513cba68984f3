// Stand-in for the MobCells SDK's online settings, which its server would fill: here each is read
// from the app's SharedPreferences file "mobcells".
package com.mobcells;

import android.content.Context;

public class CellsMsg {
	public static String getConfig(Context context, String key, String defValue) {
		return context.getSharedPreferences("mobcells", Context.MODE_PRIVATE).getString(key, defValue);
	}
}
