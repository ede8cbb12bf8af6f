/*
 * One listener class serves several buttons, and the index fixed at construction chooses the
 * action. Index 0 opens MainActivity, 1 offers a plain-text share through a chooser, and 2 opens
 * the app store page for this package.
 */
package com.pelritor.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.removal.R;

/**
 * Handles all three dashboard buttons. index selects the action on the given activity.
 */
public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final DashBoardActivity activity;

    @Override
    public final void onClick(View it) {
        switch(this.index) {
            case 0:
                Intent searchIntent = new Intent(activity, MainActivity.class);
                activity.startActivity(searchIntent);
                return;
            case 1:
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra("android.intent.extra.SUBJECT", activity.getResources().getString(R.string.app_name));
                    shareIntent.putExtra("android.intent.extra.TEXT", "\nHey, I am using Remove Apps to get rid of Chinese apps. If you want the same try using the app by clicking\n\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName() + "\n\n");
                    activity.startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch (Exception exception) {
                    ;
                }

                return;
            case 2:
                String packageName = activity.getPackageName();
                // The market: scheme needs an installed store app to handle it. If none does,
                // startActivity throws ActivityNotFoundException and the http page for the same
                // package id is opened instead.
                Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));

                try {
                    activity.startActivity(rateIntent);
                } catch (ActivityNotFoundException exception) {
                    String fallbackPackageName = activity.getPackageName();
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + fallbackPackageName)));
                }
                return;
            default:
                // Indexes other than 0, 1 and 2 end in a NullPointerException from throw null.
                throw null;
        }
    }

    public ClickListener(int index, DashBoardActivity activity) {
        this.index = index;
        this.activity = activity;
    }

}
