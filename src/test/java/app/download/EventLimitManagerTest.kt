package app.download

import android.app.Application
import app.cache.model.EventRecord
import app.events.EventWrapper
import app.types.LogCategory
import com.belvonor.openapi.model.PlayerSettingsEventLimits
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import roomdb.buildDatabase
import roomdb.rows

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventLimitManagerTest {
    private val db = buildDatabase(RuntimeEnvironment.getApplication())
    private val manager = EventLimitManager(db.eventDao())

    @After
    fun close() = db.close()

    private suspend fun event(type: LogCategory, body: String = "{}") =
        manager.onEvent(EventWrapper(EventRecord(0, type.value, body)))

    private suspend fun limit(type: LogCategory, maxCount: Int) =
        manager.updateLimits(listOf(PlayerSettingsEventLimits(type = type, maxCount = maxCount)))

    /** Stored ids of one type, oldest first. */
    private fun ids(type: LogCategory) =
        db.rows("SELECT id FROM event WHERE type = '${type.value}' ORDER BY id").map { it[0]!!.toLong() }

    /** Adds n events of a type straight into the table, as earlier runs of the app would have left them. */
    private fun stored(type: LogCategory, n: Int) = db.openHelper.writableDatabase.execSQL(
        "WITH RECURSIVE n(i) AS (SELECT 1 UNION ALL SELECT i + 1 FROM n WHERE i < $n) " +
            "INSERT INTO event (type, body) SELECT '${type.value}', '{}' FROM n")

    @Test
    fun eventsAreStoredAndTheOldestBatchGoesOnceATypePassesItsLimit() = runBlocking {
        limit(LogCategory.TIME, 20)
        repeat(20) { event(LogCategory.TIME, "{\"n\":$it}") }
        event(LogCategory.APP_LOG_INFO)
        assertEquals((1L..20L).toList(), ids(LogCategory.TIME))
        assertEquals(listOf(listOf("{\"n\":0}")), db.rows("SELECT body FROM event WHERE id = 1"))

        // The 21st passes the limit: 10 % of 20, the two oldest, go.
        event(LogCategory.TIME)
        assertEquals((3L..20L).toList() + 22L, ids(LogCategory.TIME))
        assertEquals(listOf(21L), ids(LogCategory.APP_LOG_INFO))
    }

    @Test
    fun aSmallLimitStillRemovesOneEvent() = runBlocking {
        limit(LogCategory.TIME, 5)
        repeat(6) { event(LogCategory.TIME) }
        // 10 % of 5 rounds down to 0; the batch is at least 1.
        assertEquals((2L..6L).toList(), ids(LogCategory.TIME))
    }

    @Test
    fun aBatchIsAtMostAThousandEvents() = runBlocking {
        limit(LogCategory.TIME, 20_000)
        stored(LogCategory.TIME, 20_000)
        // Counts are loaded on the first event; 10 % of 20000 would be 2000.
        event(LogCategory.TIME)
        val left = ids(LogCategory.TIME)
        assertEquals(19_001, left.size)
        assertEquals(1_001L, left.first())
    }

    @Test
    fun aTypeWithoutLimitHasTheDefaultOfAThousand() = runBlocking {
        stored(LogCategory.TIME, 1_000)
        event(LogCategory.TIME)
        // 1001 events pass the default 1000: a batch of 100 goes.
        assertEquals((101L..1_001L).toList(), ids(LogCategory.TIME))
    }

    @Test
    fun loweringALimitTrimsTheStoredEvents() = runBlocking {
        repeat(10) { event(LogCategory.TIME) }
        limit(LogCategory.TIME, 4)
        // One batch of 1 per enforcement: the cached count is past the limit, so the oldest goes.
        assertEquals((2L..10L).toList(), ids(LogCategory.TIME))
    }
}
