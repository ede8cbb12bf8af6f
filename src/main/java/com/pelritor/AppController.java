package com.pelritor;

import android.app.Application;
import android.content.SharedPreferences;

import removal.core.data.AppDatabase;

/**
 * a class to cache instances used within the entire app while running
 */

public final class AppController extends Application {

    /**
     * Both are set only in onCreate, so readers see null until the Application has been created.
     */
    public static AppController instance = null;
    public static AppDatabase dbHelper = null;

    public SharedPreferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // Private preferences file; Splash reads it through instance.prefs.
        prefs = getSharedPreferences("default_pref", MODE_PRIVATE);
        dbHelper = new AppDatabase(this);
    }
}
