/*
 * Test helper that plays the device's part under Robolectric. It builds and fully sets up the
 * activity that an intent names, starts the launcher's entry and registers handlers for intents.
 * It also advances the paused main looper's clock and gathers visible texts. dashboard chains the
 * launch, the splash delay and the intent the splash then starts.
 */
package com.pelritor

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part, as a device plays it: starts an activity for an intent, the launcher's first.
 */
object Host {
    /**
     * The intent must name an explicit component class. setup takes the activity from create
     * through resume and makes it visible.
     */
    @Suppress("UNCHECKED_CAST")
    fun controller(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup()

    fun start(intent: Intent): Activity = controller(intent).get()

    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry, and !! fails the test if
        // there is none.
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Puts a screen on the device that handles this intent. */
    fun handle(intent: Intent) {
        val screen = ResolveInfo()
        screen.activityInfo = ActivityInfo()
        // A package and class name are enough for the package manager to resolve the intent to
        // this entry.
        screen.activityInfo.packageName = "handler"
        screen.activityInfo.name = "Handler"
        shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(intent, screen)
    }

    /**
     * Runs the main-looper tasks that fall due within the given span, moving the clock forward by
     * it.
     */
    fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** The splash, after its delay: the screen that it opens. */
    fun dashboard(): Activity {
        val splash = launch()
        // 2500 ms covers the splash delay, so the next started intent is the dashboard's.
        pass(2500)
        return start(shadowOf(splash).nextStartedActivity)
    }

    /**
     * Collects visible TextView texts depth first in child order, and a hidden group hides all its
     * children.
     */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
