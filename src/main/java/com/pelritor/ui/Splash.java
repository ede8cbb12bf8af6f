/*
 * Copies a bundled asset database to a file in the app's database directory and attaches that file
 * to the shared AppDatabase connection. It then replaces every row of the apps table with the
 * copy's p_name and a_name columns, detaches, deletes the file and records a preference flag.
 * Whatever the outcome of those steps, a handler opens the dashboard 2.5 seconds later as the root
 * of a fresh task and finishes this screen. The work runs on the main thread in onCreate and reads
 * AppController.dbHelper and instance, which the application's onCreate sets before any activity
 * starts.
 */
package com.pelritor.ui;

import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import app.reflect.NullChecks;

import removal.core.data.AppDatabase;

import com.app.removal.R;
import com.pelritor.AppController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * splash screen which copies the bundled apps database from the assets into the app database
 * and then opens the dashboard
 */

public final class Splash extends AppCompatActivity {

    @Override
    @SuppressLint("WrongConstant")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        String copyFileName = "dest.sqLiteDatabase";
        File databasePath = this.getDatabasePath(copyFileName);
        NullChecks.checkNotNull(databasePath, "databasePath");
        String copyPath = databasePath.getAbsolutePath();
        boolean dbPackageCopied;
        boolean hasDbBeenAttached;

        String assetName = "rca.db";

        try {
            InputStream inputStream = getAssets().open(assetName);
            NullChecks.checkNotNull(inputStream, "context.assets.open(assetName)");
            // FileOutputStream creates or overwrites the copy file, so each launch starts from a
            // fresh copy of the asset.
            FileOutputStream outputStream = new FileOutputStream(copyPath);
            Log.v("Tag assets", outputStream.toString());

            byte[] buffer = new byte[1024];
            while (true) {
                // read returns -1 at end of stream. A return of 0 also ends the loop.
                int bytesread = inputStream.read(buffer);
                if (bytesread <= 0) {
                    break;
                }
                outputStream.write(buffer, 0, bytesread);
            }
            inputStream.close();
            outputStream.flush();
            outputStream.close();
            dbPackageCopied = true;
        } catch (IOException e) {
            e.printStackTrace();
            dbPackageCopied = false;
        }

        if (dbPackageCopied) {
            AppDatabase dbPkgHelper = AppController.dbHelper;
            if (dbPkgHelper == null) {
                NullChecks.throwNpe();
                throw null;
            }
            try {
                // Attaching the copy under the alias sqLiteDatabase lets the INSERT ... SELECT
                // read its apps table over the same connection. The delete with null arguments
                // first empties the local apps table.
                dbPkgHelper.database.execSQL("attach database ? as sqLiteDatabase", new String[]{databasePath.getAbsolutePath()});
                dbPkgHelper.database.delete("apps", null, null);
                dbPkgHelper.database.execSQL("INSERT INTO apps (p_name, a_name) SELECT  p_name, a_name FROM sqLiteDatabase.apps");
                dbPkgHelper.database.execSQL("detach database sqLiteDatabase");
                // hasDbBeenAttached is true only when every statement succeeded and File.delete
                // then removed the copy.
                hasDbBeenAttached = databasePath.delete();
            } catch (Exception e) {
                e.printStackTrace();
                hasDbBeenAttached = false;
            }
            if (hasDbBeenAttached) {
                AppController app = AppController.instance;
                SharedPreferences sp;
                SharedPreferences.Editor editor;
                SharedPreferences.Editor prefEditor;
                if (app != null && (sp = app.prefs) != null && (editor = sp.edit()) != null) {
                    // The flag written is isDBAttached set to false, and it is written only after
                    // the copy file was deleted.
                    prefEditor = editor.putBoolean("isDBAttached", false);
                } else {
                    prefEditor = null;
                }

                // A missing application instance, preferences or editor ends in NotNullFailure
                // from throwNpe.
                if (prefEditor == null) {
                    NullChecks.throwNpe();
                    throw null;
                }

                prefEditor.apply();
            }
        }

        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // NEW_TASK with CLEAR_TASK makes the dashboard the only activity in a new task.
                // finish then removes the splash screen. new Handler() bound this callback to the
                // looper of the thread that ran onCreate.
                Splash.this.startActivity((new Intent(Splash.this, DashBoardActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                Splash.this.finish();
            }
        }, 2500L);
    }
}
