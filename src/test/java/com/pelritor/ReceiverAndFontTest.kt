/*
 * Checks the package-added receiver and the custom font text view. A package-added broadcast
 * reaches the receiver, which logs at error level, and null arguments are rejected with the
 * parameter named. A layout's font text view gets a typeface from the assets. A missing font keeps
 * the default typeface and logs one failure.
 */
package com.pelritor

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.removal.R
import com.pelritor.receiver.AppInstalledReceiver
import com.pelritor.utils.uihelper.CustomFontTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ReceiverAndFontTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun packageAddedBroadcastIsLogged() {
        val added = Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.notes"))
        // single() also asserts that exactly one receiver matches a package-added intent carrying
        // a package URI.
        assertEquals(AppInstalledReceiver::class.java.name, app.packageManager.queryBroadcastReceivers(added, 0).single().activityInfo.name)
        // Robolectric registers the manifest's receivers by their actions alone, without the data scheme.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED))
        // Broadcasts are delivered through the main looper, so it is run once with no time passed
        // before the log is read.
        Host.pass(0)
        val log = ShadowLog.getLogsForTag("App").single()
        assertEquals(Log.ERROR, log.type)
        assertEquals("Installed.", log.msg)
    }

    @Test
    fun receiverRejectsNullArguments() {
        val receiver = AppInstalledReceiver()
        // The context is checked first, and with only the intent null the message ends with that
        // parameter's name.
        assertEquals("Parameter specified as non-null is null: method com.pelritor.receiver.AppInstalledReceiver.onReceive, parameter context",
            assertThrows(IllegalArgumentException::class.java) { receiver.onReceive(null, Intent()) }.message)
        assertTrue(assertThrows(IllegalArgumentException::class.java) { receiver.onReceive(app, null) }
            .message!!.endsWith("parameter intent"))
    }

    @Test
    fun layoutTextTakesTheNamedFontFromTheAssets() {
        // The splash layout's first child is a font text view, and a typeface that differs from a
        // plain TextView's shows the asset font was applied.
        val root = LayoutInflater.from(app).inflate(R.layout.activity_splash, null) as RelativeLayout
        assertNotEquals(TextView(app).typeface, (root.getChildAt(0) as CustomFontTextView).typeface)
    }

    @Test
    fun missingFontIsLoggedAndTheDefaultStays() {
        // The font name matches no asset, so loading fails, one line is logged under the tag
        // "failed", and the default typeface stays.
        val attributes = Robolectric.buildAttributeSet().addAttribute(R.attr.fontName, "Missing").build()
        val view = CustomFontTextView(app, attributes)
        assertEquals(TextView(app).typeface, view.typeface)
        assertEquals(1, ShadowLog.getLogsForTag("failed").size)
    }
}
