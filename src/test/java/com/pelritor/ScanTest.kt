/*
 * Tests the scan screen, reached from the dashboard as a user reaches it, against fake packages
 * whose APK files have chosen sizes. A scan lists installed apps, and the list rows, the found
 * count and which layout shows are checked. AsyncTask work runs in place by default. One test
 * holds the background part back to show that the list changes only on the main thread. The last
 * test covers the uninstall click and the rescan on resume.
 */
package com.pelritor

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.removal.R
import com.pelritor.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.io.RandomAccessFile

@RunWith(RobolectricTestRunner::class)
class ScanTest {
    @get:Rule val folder = TemporaryFolder()
    private val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)

    /**
     * AsyncTask work runs at once on the calling thread, so a click finishes the background scan
     * before returning. Its result still waits for the main looper.
     */
    @Before
    fun runTasksInPlace() = ShadowPausedAsyncTask.overrideExecutor { it.run() }

    private fun install(packageName: String, label: String, megabytes: Int, flags: Int = 0) {
        val apk = folder.newFile("$packageName.apk")
        // The file is that many MiB plus 1000 bytes, and the extra bytes do not change the whole
        // megabytes shown: 3 gives "3 MB", 0 gives "0 MB".
        RandomAccessFile(apk, "rw").use { it.setLength(megabytes * 1048576L + 1000) }
        val info = PackageInfo()
        info.packageName = packageName
        info.applicationInfo = ApplicationInfo()
        info.applicationInfo!!.packageName = packageName
        info.applicationInfo!!.nonLocalizedLabel = label
        info.applicationInfo!!.flags = flags
        // Both source paths point at the temporary APK, so either gives the same file length.
        info.applicationInfo!!.sourceDir = apk.path
        info.applicationInfo!!.publicSourceDir = apk.path
        packageManager.installPackage(info)
    }

    /** The scan screen, reached as the app reaches it: from the dashboard's search button. */
    private fun scanScreen() = Host.dashboard().let {
        it.findViewById<View>(R.id.searchApp).performClick()
        // Returns the controller rather than the activity, so a test can pause and resume it.
        Host.controller(shadowOf(it).nextStartedActivity)
    }

    private fun rows(activity: MainActivity): List<String> {
        // Runs 100 ms of main-looper time before reading the rows. The rows are then sorted, so
        // the check ignores list order.
        Host.pass(100)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        return (0 until list.childCount).map { Host.texts(list.getChildAt(it)).joinToString(" ") }.sorted()
    }

    @Test
    fun scanListsTheInstalledAppsOfTheList() {
        install("com.tencent.mm", "WeChat", 3)
        install("cn.xender", "Xender", 0)
        install("org.example.notes", "Notes", 1)
        // Only two of the four installed packages are expected in the list: the notes app and the
        // system-flagged one are left out.
        install("com.sina.weibo", "Weibo", 2, ApplicationInfo.FLAG_SYSTEM)
        val activity = scanScreen().get() as MainActivity

        activity.findViewById<View>(R.id.scan_now).performClick()
        // The scan result reaches the screen only when the main looper runs.
        Host.pass(0)

        assertEquals(listOf("WeChat 3 MB", "Xender 0 MB"), rows(activity))
        assertEquals("2 listed apps found", activity.findViewById<TextView>(R.id.app_found_count)!!.text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.listLayout)!!.visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.doneIcon)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.dragonIcon)!!.visibility)
    }

    @Test
    fun theShownListChangesOnlyOnTheMainThread() {
        install("com.tencent.mm", "WeChat", 3)
        val activity = scanScreen().get() as MainActivity
        var background: Runnable? = null
        // This test overrides the in-place executor and keeps the background runnable so it can
        // run it by hand.
        ShadowPausedAsyncTask.overrideExecutor { background = it }

        activity.findViewById<View>(R.id.scan_now).performClick()
        // Running the background work alone changes nothing shown, and the apps list fills only
        // when its posted result runs on the main looper.
        background!!.run()
        assertEquals(0, activity.apps.size)
        Host.pass(0)
        assertEquals(1, activity.apps.size)
    }

    @Test
    fun scanWithNoneFoundShowsTheNoAppsLayout() {
        install("org.example.notes", "Notes", 1)
        val activity = scanScreen().get() as MainActivity

        // The rescan button starts the same scan, and with no listed app installed the empty
        // layout shows in place of the list.
        activity.findViewById<View>(R.id.rescan_now).performClick()
        Host.pass(0)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.noappsfoundLayout)!!.visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.listLayout)!!.visibility)
    }

    @Test
    fun deleteStartsTheUninstallAndTheNextResumeRescans() {
        install("com.tencent.mm", "WeChat", 3)
        install("cn.xender", "Xender", 0)
        val controller = scanScreen()
        val activity = controller.get() as MainActivity
        activity.findViewById<View>(R.id.scan_now).performClick()
        Host.pass(0)
        // One pass delivers the scan result, and 100 ms more gives the rows views before delete is
        // clicked.
        Host.pass(100)
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)!!
        val uninstall = Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.fromParts("package", activity.apps[0].packageName, null))

        // With no uninstall screen on the device, nothing is started.
        list.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)

        // Now a screen handles the uninstall intent, so the click starts it with the package URI
        // of the first shown app.
        Host.handle(uninstall)
        list.getChildAt(0).findViewById<View>(R.id.delete).performClick()
        assertEquals(uninstall.data, shadowOf(activity).nextStartedActivity.data)

        // Once the package is gone, a pause and resume triggers a rescan that lands between 1400
        // and 1500 ms: two apps remain at 1400, one after 100 more.
        packageManager.deletePackage(activity.apps[0].packageName)
        controller.pause().resume()
        Host.pass(1400)
        assertEquals(2, activity.apps.size)
        Host.pass(100)
        assertEquals(1, activity.apps.size)
    }
}
