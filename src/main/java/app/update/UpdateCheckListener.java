/*
 * Handles the result of a Play in-app update check for the main activity. When an update is
 * available and the flexible flow is allowed, it starts that flow through the activity's update
 * manager with request code 201. The activity then receives the outcome under code 201. In any
 * other case it shows the activity's update snackbar if a download has already finished, and
 * otherwise it logs an error.
 */
package app.update;

import android.content.IntentSender;
import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.pelritor.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateCheckListener implements OnSuccessListener<AppUpdateInfo> {
    public final MainActivity activity;

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            try {
                AppUpdateManager appUpdateManager = activity.appUpdateManager;
                // Only SendIntentException is caught, so a missing manager raises a
                // NullPointerException out of this callback.
                if (appUpdateManager == null) {
                    Intrinsics.throwNpe();
                }
                if (!appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                    return;
                }
                appUpdateManager.startUpdateFlowForResult(appUpdateInfo, AppUpdateType.FLEXIBLE, activity, 201);
                return;
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                return;
            }
        }
        // Reached whenever the first condition fails; the install status decides between the
        // snackbar and an error log.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        } else {
            Log.e("MainActivity", "checkForAppUpdateAvailability: something else");
        }
    }

    public UpdateCheckListener(MainActivity activity) {
        this.activity = activity;
    }
}
