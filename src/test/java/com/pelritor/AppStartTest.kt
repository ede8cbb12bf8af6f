/*
 * Checks a first launch end to end under Robolectric. The launcher's screen replaces the apps
 * table with the twelve bundled rows, deletes its temporary copy and records the import in
 * preferences. It then opens the dashboard only after its delay.
 */
package com.pelritor

import android.content.Context
import com.pelritor.ui.DashBoardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private fun rows(): List<String> {
        // Rows are sorted by package name and each joins the package and app name with a space, so
        // the checks below match plain strings.
        val cursor = AppController.dbHelper!!.database.rawQuery("select p_name, a_name from apps order by p_name", null)
        val rows = ArrayList<String>()
        while (cursor.moveToNext()) rows.add(cursor.getString(0) + " " + cursor.getString(1))
        cursor.close()
        return rows
    }

    @Test
    fun launcherImportsTheBundledAppsAndOpensTheDashboard() {
        val app = RuntimeEnvironment.getApplication()
        // A stale row put in before launch shows that the import clears the table rather than
        // appending to it.
        AppController.dbHelper!!.database.execSQL("insert into apps (p_name, a_name) values (?, ?)", arrayOf("old.package", "Old"))

        val splash = Host.launch()

        val rows = rows()
        assertEquals(12, rows.size)
        assertTrue(rows.contains("com.zhiliaoapp.musically TikTok"))
        assertFalse(rows.contains("old.package Old"))
        // The temporary copy made during the import must not be left behind.
        assertFalse(app.getDatabasePath("dest.sqLiteDatabase").exists())
        val prefs = app.getSharedPreferences("default_pref", Context.MODE_PRIVATE)
        assertTrue(prefs.contains("isDBAttached"))

        // The dashboard start falls between 2400 and 2500 ms: nothing has started at 2400, and it
        // has after 100 more.
        Host.pass(2400)
        assertNull(shadowOf(splash).nextStartedActivity)
        Host.pass(100)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(DashBoardActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
