package com.pelritor.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.app.removal.R;

/**
 * Handles all three dashboard buttons. index selects the action, and context$global must be a
 * DashBoardActivity because every branch casts it.
 */
public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final Object context$global;

    @Override
    public final void onClick(View it) {
        switch(this.index) {
            case 0:
                Intent toast = new Intent((DashBoardActivity)this.context$global, MainActivity.class);
                ((DashBoardActivity)this.context$global).startActivity(toast);
                return;
            case 1:
                // Any failure in building or starting the share chooser is swallowed, so the tap
                // simply does nothing.
                try {
                    Intent e = new Intent("android.intent.action.SEND");
                    e.setType("text/plain");
                    e.putExtra("android.intent.extra.SUBJECT", ((DashBoardActivity)this.context$global).getResources().getString(R.string.app_name));
                    e.putExtra("android.intent.extra.TEXT", "\nHey, I am using Remove Apps to get rid of Chinese apps. If you want the same try using the app by clicking\n\n" + "https://play.google.com/store/apps/details?id=" + ((DashBoardActivity)this.context$global).getPackageName() + "\n\n");
                    ((DashBoardActivity)this.context$global).startActivity(Intent.createChooser(e, "choose one"));
                } catch (Exception exception) {
                    ;
                }

                return;
            case 2:
                String packageName = ((DashBoardActivity)this.context$global).getPackageName();
                // Tries the store app through the market scheme first. If no activity handles it,
                // the web page opens instead; that second start has no catch of its own.
                Intent rateIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName));

                try {
                    ((DashBoardActivity)this.context$global).startActivity(rateIntent);
                } catch (ActivityNotFoundException exception) {
                    String fallbackPackageName = ((DashBoardActivity)this.context$global).getPackageName();
                    ((DashBoardActivity)this.context$global).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + fallbackPackageName)));
                }
                return;
            // Indexes other than 0 to 2 end in a NullPointerException from throw null.
            default:
                throw null;
        }
    }

    public ClickListener(int index, Object context$global) {
        this.index = index;
        this.context$global = context$global;
    }

}
