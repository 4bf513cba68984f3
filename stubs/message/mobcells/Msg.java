// Stand-in for the MobCells SDK's push messages: there is no server to connect to here.
package message.mobcells;

import android.app.Activity;

public class Msg {
	public static void init(Activity context) {
	}
}
