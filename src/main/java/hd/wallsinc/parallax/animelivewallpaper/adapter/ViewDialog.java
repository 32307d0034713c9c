/*
 * Builds and shows a plain AlertDialog on the given activity. Nothing is kept between calls, so
 * each call to showDialog makes a new dialog.
 */
package hd.wallsinc.parallax.animelivewallpaper.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks the user to rate the app. "Rate" opens the app's store page, "Later" only closes the dialog.
 */
public class ViewDialog {

    public void showDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Enjoying the wallpapers? Please rate the app.")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
