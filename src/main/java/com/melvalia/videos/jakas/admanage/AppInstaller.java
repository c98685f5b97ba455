/*
 * Keeps a running count of calls in shared preferences under launch_count. When the count reaches
 * exactly three it shows a Material Dialogs prompt, whose positive button opens the store page for
 * this package.
 */
package com.melvalia.videos.jakas.admanage;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.melvalia.videos.jakas.Helper.SharedPrefrenceUtils;

/**
 * Counts the main screen's starts and, on the third, asks once whether to rate the app.
 */
public class AppInstaller {

    public static final String LaunchCount = "launch_count";
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void app_launched(final Context context) {
        // Reads the stored count, with 0 when it is absent, and adds one before saving. So the
        // first call stores 1, and the third stores 3 and triggers the prompt.
        int launches = SharedPrefrenceUtils.getIntegerPreference(context, LaunchCount, 0) + 1;
        SharedPrefrenceUtils.setIntegerPreference(context, LaunchCount, launches);

        // This is equality, not >=, so a count of 4 or more never prompts again. The answer is not
        // recorded either, so declining on the third launch is also final.
        if (launches == LAUNCHES_UNTIL_PROMPT) {
            new MaterialDialog.Builder(context)
                    .title("Rate this app")
                    .content("Enjoying the videos? Please take a moment to rate the app.")
                    .positiveText("Rate now")
                    .negativeText("No, thanks")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Builds the web store URL from the running package name. The negative
                            // button has no callback of its own and only closes the dialog.
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
                        }
                    })
                    .show();
        }
    }
}
