/*
 * Tests go through the graph's EventManagerImpl: a logging call queues an event, a collector
 * stores it in the event table in the background, and publishEvents sends stored rows to the test
 * server and then removes them. Because storing happens in the background, the tests poll the
 * table before asserting. They sign in first when the event needs the player's settings or when a
 * publish must be accepted.
 */
package app.manager

import android.app.Application
import api.AuthenticateRequest
import app.download.StandInServer
import com.belvonor.openapi.model.PlayerEventLog
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import roomdb.rows

/** Events: kept by category, stored in the event table, published to the server in batches. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventManagerTest {
    private val graph = AppGraph(RuntimeEnvironment.getApplication())
    private val events = graph.eventManager

    @After
    fun close() = graph.close()

    /**
     * Reads the body column of every stored event straight from the table.
     */
    private fun bodies() = graph.database.rows("SELECT body FROM event").map { it[0]!! }

    /** Waits for the event collector to store what was queued. */
    private fun storedBodies(count: Int): List<String> {
        // Polls up to 100 times at 50 ms, about 5 s, then returns whatever is stored; a short list
        // fails the caller's assertions.
        repeat(100) {
            val rows = bodies()
            if (rows.size >= count) return rows
            Thread.sleep(50)
        }
        return bodies()
    }

    private fun signIn() = runBlocking { graph.playerManager.authenticate(AuthenticateRequest("demo-player-token")) }

    @Test
    fun aLoggedErrorIsStoredThenPublishedToTheServer() {
        signIn()
        events.logError(PlayerEventLog("disk is on fire", mapOf("tag" to "EventManagerTest")))
        val stored = storedBodies(1).single { "disk is on fire" in it }
        // The stored JSON carries the category and the ad unit id taken from the signed-in
        // player's settings.
        assertTrue(stored, "\"type\":\"APP_LOG_ERROR\"" in stored && "\"ad_unit_id\":\"unit-lobby-1\"" in stored)

        // publishEvents returns how many events it sent, and the sent rows are then deleted.
        assertEquals(bodies().size, runBlocking { events.publishEvents() })
        assertTrue(StandInServer.server.events().any { "disk is on fire" in it })
        assertEquals(emptyList<String>(), bodies())
    }

    @Test
    fun onlyTheCategoriesTheSettingsTrackAreKept() {
        // The seed settings track no APP_LOG_INFO (PlayerLogConfig's defaults: errors and reports).
        events.logInfo(PlayerEventLog("an info", emptyMap()))
        events.logCritical(PlayerEventLog("a critical", emptyMap()))
        val stored = storedBodies(1)
        // Gives the info event time to be stored, had it been kept, before the count is checked.
        Thread.sleep(200)
        assertEquals(1, bodies().size)
        assertTrue("a critical" in stored.single())
    }

    @Test
    fun publishingSendsTheOldestHundredAtATime() {
        signIn()
        repeat(150) { events.logError(PlayerEventLog("event $it", emptyMap())) }
        storedBodies(150)
        val before = StandInServer.server.events().size
        // With 150 events stored, one call sends 100.
        assertEquals(100, runBlocking { events.publishEvents() })
        val sent = StandInServer.server.events().drop(before).single()
        // The quote after each number stops "event 1" from matching "event 10" and the like:
        // events 0 to 99 went, in one request.
        assertTrue("event 0\"" in sent && "event 99\"" in sent && "event 100\"" !in sent)
        assertEquals(50, bodies().size)
        // The remaining 50 go on the second call.
        assertEquals(50, runBlocking { events.publishEvents() })
    }

    @Test
    fun migrateRuns() {
        // Passes if migrate completes without throwing.
        runBlocking { graph.migrationManager.migrate() }
    }
}
