/*
 * Tests the scan screen's in-app update flow against the Play Core FakeAppUpdateManager. An
 * available flexible update opens the confirmation, and a finished download shows a snackbar whose
 * RESTART action installs it. After the install, the state listener logs nothing further. A
 * download finished before the check still shows the snackbar, no update starts nothing, and a
 * non-OK update result is logged.
 */
package com.pelritor

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.update.UpdateCheckListener
import com.app.removal.R
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.pelritor.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import com.google.android.material.R as MaterialR

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    private val activity = Host.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) as MainActivity
    /**
     * The fake is tied to this activity so the update flows it starts run for it.
     */
    private val fake = FakeAppUpdateManager(activity)

    /** The fake takes the store's place, joined to the activity as its onCreate joins the real one. */
    private fun check() {
        activity.appUpdateManager = fake
        fake.registerListener(activity.installStateListener)
        fake.appUpdateInfo.addOnSuccessListener(UpdateCheckListener(activity))
        // Running the looper delivers the update info to the UpdateCheckListener.
        Host.pass(0)
    }

    /**
     * Returns null when no snackbar is shown, which noUpdateStartsNoFlow relies on.
     */
    private fun snackbarText() = activity.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()

    /**
     * Only messages that start with the listener's name count, so other logs under the same tag
     * are ignored.
     */
    private fun stateLogs() = ShadowLog.getLogsForTag("MainActivity").filter { it.msg.startsWith("InstallStateUpdatedListener") }

    private fun download() {
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        // One second of looper time lets the downloaded state reach the listener and the snackbar
        // appear.
        Host.pass(1000)
    }

    @Test
    fun flexibleUpdateIsDownloadedThenRestartCompletesIt() {
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        check()
        assertTrue(fake.isConfirmationDialogVisible)

        download()
        assertEquals("An update has just been downloaded.", snackbarText())
        val restart = activity.window.decorView.findViewById<TextView>(MaterialR.id.snackbar_action)
        assertEquals("RESTART", restart.text.toString())
        // The action's text color must be the app's green.
        assertEquals(activity.getColor(R.color.green), restart.currentTextColor)
        assertFalse(stateLogs().isEmpty())

        restart.performClick()
        assertTrue(fake.isInstallSplashScreenVisible)
        fake.installCompletes()
        // Logs are cleared after the install completes. A second update's accept and download must
        // then log nothing from the state listener.
        ShadowLog.clear()
        fake.setUpdateAvailable(3, AppUpdateType.FLEXIBLE)
        fake.startUpdateFlowForResult(fake.appUpdateInfo.result, AppUpdateType.FLEXIBLE, activity, 201)
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        assertTrue(stateLogs().isEmpty())
    }

    @Test
    fun updateDownloadedBeforeTheCheckShowsTheSnackbar() {
        fake.setUpdateAvailable(2, AppUpdateType.FLEXIBLE)
        // The download finishes before check joins anything, so the snackbar comes from the
        // downloaded state in the update info alone.
        fake.startUpdateFlowForResult(fake.appUpdateInfo.result, AppUpdateType.FLEXIBLE, activity, 201)
        download()
        check()
        assertEquals("An update has just been downloaded.", snackbarText())
    }

    @Test
    fun noUpdateStartsNoFlow() {
        check()
        assertFalse(fake.isConfirmationDialogVisible)
        Host.pass(1000)
        assertNull(snackbarText())
    }

    @Test
    fun failedUpdateResultIsLogged() {
        // For request code 201, RESULT_OK logs nothing, while a canceled result logs a failure
        // line.
        activity.onActivityResult(201, Activity.RESULT_OK, null)
        assertTrue(ShadowLog.getLogsForTag("onActivityResult").isEmpty())
        activity.onActivityResult(201, Activity.RESULT_CANCELED, null)
        assertEquals("onActivityResult: app download failed", ShadowLog.getLogsForTag("onActivityResult")[0].msg)
    }
}
