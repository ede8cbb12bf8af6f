/*
 * Clicks each of the dashboard's three buttons and checks the intent that the click starts. Search
 * opens the scan screen, and share wraps a plain-text send in a chooser. Rate opens the store
 * app's details link, and falls back to the web page when no activity takes that link.
 */
package com.pelritor

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.app.removal.R
import com.pelritor.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    /**
     * Each test gets a fresh dashboard, reached through the launcher and the splash as on a
     * device.
     */
    private val dashboard: Activity = Host.dashboard()

    private fun click(id: Int): Intent {
        dashboard.findViewById<android.view.View>(id).performClick()
        // nextStartedActivity pops the intent that the click started, or null if the click started
        // nothing.
        return shadowOf(dashboard).nextStartedActivity
    }

    @Test
    fun searchOpensTheScanScreen() {
        assertEquals(MainActivity::class.java.name, click(R.id.searchApp).component!!.className)
    }

    @Test
    fun shareOffersTheStoreLinkAsText() {
        val chooser = click(R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The one-argument getParcelableExtra is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("text/plain", send.type)
        assertEquals("Remove Apps", send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!
            .contains("https://play.google.com/store/apps/details?id=com.app.removal"))
    }

    @Test
    fun rateOpensTheStoreApp() {
        assertEquals(Uri.parse("market://details?id=com.app.removal"), click(R.id.rateUs).data)
    }

    @Test
    fun rateFallsBackToTheStorePageWithoutAStoreApp() {
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.app.removal"))
        // With activity checks on, starting an intent that nothing resolves throws. The market
        // link therefore fails, and the rate click must fall back to the web page registered here.
        Host.handle(page)
        shadowOf(dashboard.application).checkActivities(true)

        assertEquals(page.data, click(R.id.rateUs).data)
    }
}
