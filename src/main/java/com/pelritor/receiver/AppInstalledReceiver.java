/*
 * Broadcast receiver that throws an IllegalArgumentException naming the parameter when the context
 * or intent is null. Otherwise it only writes an error-level log line and reads nothing from the
 * intent.
 */
package com.pelritor.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import app.reflect.NullChecks;

/**
 * broadcast receiver which logs when an app has been installed
 */

public final class AppInstalledReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            NullChecks.throwParameterNotNull("context");
            throw null;
        }
        if (intent == null) {
            NullChecks.throwParameterNotNull("intent");
            throw null;
        } else {
            Log.e("App", "Installed.");
        }
    }
}
