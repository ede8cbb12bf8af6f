/*
 * Reaches the dashboard through the launcher and splash, then prints its class and every visible
 * text, asserting nothing.
 */
package com.pelritor

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app from its launcher, lets the splash run, and prints the screen that then shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val screen = Host.dashboard()
        println("Showing: " + screen.javaClass.name)
        Host.texts(screen.window.decorView).forEach { println("  " + it) }
    }
}
