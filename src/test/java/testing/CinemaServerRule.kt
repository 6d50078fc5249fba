package testing

import android.os.Looper
import cinemaserver.CinemaServer
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the cinema's web services stand-in for one test and points the app at it (the `multiplex.server` setting). */
class CinemaServerRule : ExternalResource() {

    lateinit var server: CinemaServer

    override fun before() {
        // Port 0 lets the system pick a free port, and url() then carries the real one.
        server = CinemaServer(0).start()
        System.setProperty("multiplex.server", server.url())
    }

    override fun after() {
        // The setting is cleared before stopping, so nothing after this test reaches a stopped
        // server through it.
        System.clearProperty("multiplex.server")
        server.stop()
    }
}

/** Runs the main thread's queue (where the app's answers arrive) until [done] holds, for up to [seconds]. */
fun awaitMain(seconds: Long = 10, done: () -> Boolean) {
    // The deadline is in real time, not the looper's clock, because network answers take real
    // time.
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!done()) {
        check(System.currentTimeMillis() < deadline) { "timed out waiting on the main thread" }
        // Advances Robolectric's clock 50 ms and runs the delayed tasks that come due. The sleep
        // lets background threads post their answers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    }
}
