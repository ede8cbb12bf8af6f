/*
 * Opens the app's version-1 SQLite database file and creates its two-column apps table the first
 * time the file is made.
 */
package removal.core.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's own database. Its apps table holds the package and app names that the scan looks for;
 * Splash fills it from the bundled rca.db.
 */
public final class AppDatabase extends SQLiteOpenHelper {
    public final SQLiteDatabase database;

    public AppDatabase(Context context) {
        super(context, "removal.db", null, 1);
        // Opening for writing here runs onCreate when the file is new, so the apps table exists
        // before anyone reads database.
        database = getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE apps (p_name TEXT, a_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
