package com.ralletia.android.ledlight

import android.os.Looper
import ledlight.server.LedServer
import org.junit.After
import org.junit.Before
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * A job test against the backend stand-in: started before each test and named by `ledlight.server`,
 * closed after it; [idle] lets the main looper run until a condition holds or [waitSeconds] (or the given seconds) pass.
 */
abstract class StandInTest(private val waitSeconds: Long = 10) {

    protected lateinit var server: LedServer

    @Before
    fun startServer() {
        server = LedServer().start()
        System.setProperty("ledlight.server", server.url)
    }

    @After
    fun stopServer() {
        System.clearProperty("ledlight.server")
        server.close()
    }

    protected fun idle(seconds: Long = waitSeconds, until: () -> Boolean) {
        val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (!until() && System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
