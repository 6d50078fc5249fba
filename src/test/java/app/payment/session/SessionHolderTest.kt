/*
 * Checks that SessionHolder keeps the session given to `setSession`, and falls back to
 * NoActiveSession after `resetSession`. Each of these steps is logged through FileLogger, whose
 * file is read back after shutdown.
 */
package app.payment.session

import org.robolectric.RuntimeEnvironment
import app.logging.FileLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionHolderTest {

    @Test
    fun startedSessionIsHeldAndWrittenToTheLog() {
        val context = RuntimeEnvironment.getApplication()
        // The logger must be set up before `setSession`, or the start line below would not be
        // written.
        FileLogger.initialize(context)

        val session = TicketsSession.create("S-42", 1250)
        SessionHolder.setSession(session)
        assertEquals("S-42", SessionHolder.session.sessionId)

        SessionHolder.resetSession()
        assertTrue(SessionHolder.session is NoActiveSession)
        FileLogger.shutdown()

        val lines = FileLogger.getLogFile(context).readLines()
        // The first line records the tickets session with its id and price. The second shows that
        // `resetSession` also logs a start, that of the empty session.
        assertTrue(lines[0].endsWith("_SessionHolder: StartSession: TicketsSession[ sessionId:S-42, ticketPrice:1250]"))
        assertTrue(lines[1].contains("_SessionHolder: StartSession: "))
    }
}
