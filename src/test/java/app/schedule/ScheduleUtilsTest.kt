/*
 * Checks ScheduleUtils.isInSchedule against a weekly schedule with a single Monday period, parsing
 * fixed UTC instants and judging them in the Oslo zone and in UTC.
 */
package app.schedule

import com.belvonor.openapi.model.PlayerDayPeriod
import com.belvonor.openapi.model.PlayerWeekSchedule
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.TimeZone

class ScheduleUtilsTest {
    private val oslo = TimeZone.getTimeZone("Europe/Oslo")
    /**
     * The parser's zone is UTC, so each string is a fixed instant whatever the JVM's default zone
     * is.
     */
    private val utc = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }

    // Mondays 08:00-18:00, nothing on other days.
    private val schedule = PlayerWeekSchedule(mon = listOf(PlayerDayPeriod(secGte = 8 * 3600, secLt = 18 * 3600)))

    @Test
    fun aTimeIsInTheScheduleByItsWeekdayAndSecondInTheZone() {
        // Monday 2026-12-14, 07:30 UTC is 08:30 in Oslo: in. 17:00 UTC is 18:00 there: the end is out.
        assertTrue(ScheduleUtils.isInSchedule(schedule, utc.parse("2026-12-14 07:30:00")!!, oslo))
        assertFalse(ScheduleUtils.isInSchedule(schedule, utc.parse("2026-12-14 17:00:00")!!, oslo))
        // In UTC the same instant is second 27000 of Monday, below secGte 28800, so it is out; the
        // zone passed in decides the second.
        assertFalse(ScheduleUtils.isInSchedule(schedule, utc.parse("2026-12-14 07:30:00")!!, TimeZone.getTimeZone("UTC")))
        // Tuesday has no periods.
        assertFalse(ScheduleUtils.isInSchedule(schedule, utc.parse("2026-12-15 10:00:00")!!, oslo))
    }
}
