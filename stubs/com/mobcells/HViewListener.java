// Stand-in for the MobCells SDK's house-ad view listener.
package com.mobcells;

public interface HViewListener {
	public void onFinish(int code);
}
