package app.update;

import android.app.Activity;
import android.content.IntentSender;
import android.util.Log;

import b.c.a.b.a.a.b_2;
import b.c.a.b.a.a.l;

import com.pelritor.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the result of an update-availability check for MainActivity.
 */
public final class UpdateCheckListener<ResultT> implements b.c.a.b.a.f.a_2 {
    public final MainActivity activity;

    @Override
    public void a(Object result) {
        b.c.a.b.a.a.a_2 appUpdateInfo = (b.c.a.b.a.a.a_2) result;
        l updateResult = (l) appUpdateInfo;
        // Only this branch launches the update flow, with request code 201, which the activity's
        // result callback will carry back.
        if (updateResult.c == 2 && appUpdateInfo.a(0)) {
            try {
                b_2 appUpdateManager = activity.appUpdateManager;
                // Throws NullPointerException when the activity has no update manager set.
                if (appUpdateManager == null) {
                    Intrinsics.throwNpe();
                }
                Activity activity = this.activity;
                if (!appUpdateInfo.a(0)) {
                    return;
                }
                activity.startIntentSenderForResult(((l) appUpdateInfo).i.getIntentSender(), 201, null, 0, 0, 0, null);
                return;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached whenever the first condition fails; d decides between the snackbar and an error
        // log.
        if (updateResult.d == 11) {
            activity.showUpdateSnackbar();
        } else {
            Log.e("MainActivity", "checkForAppUpdateAvailability: something else");
        }
    }

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }
}
