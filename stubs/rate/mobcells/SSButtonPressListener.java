// Stand-in for the MobCells SDK's rate dialog button listener.
package rate.mobcells;

import android.app.Dialog;

public interface SSButtonPressListener {
	public void onPress(Dialog dialog);
}
