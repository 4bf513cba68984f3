// Stand-in for the MobCells SDK's rate dialog: a plain AlertDialog; "Rate" opens the store page.
package rate.mobcells;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

public class Rate {
	public static void showRateDialog(final Activity context, boolean cancelable,
			final SSButtonPressListener rate, final SSButtonPressListener no,
			final SSButtonPressListener later) {
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					context.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id=" + context.getPackageName())));
					rate.onPress((Dialog) dialog);
				} else {
					(which == DialogInterface.BUTTON_NEGATIVE ? no : later).onPress((Dialog) dialog);
				}
			}
		};
		AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle("Rate the game")
				.setCancelable(cancelable).setPositiveButton("Rate", click)
				.setNegativeButton("No", click);
		if (later != null) {
			builder.setNeutralButton("Later", click);
		}
		builder.show();
	}
}
