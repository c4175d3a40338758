package app.schedule

import com.belvonor.openapi.model.PlayerDayPeriod
import com.belvonor.openapi.model.PlayerWeekSchedule
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/**
 * Week schedules: per weekday, periods of the day in seconds, [secGte, secLt). A time is in the
 * schedule when its weekday, in the given zone, has a period holding its second of the day; a
 * weekday without periods holds none.
 */
object ScheduleUtils {
    @JvmStatic
    fun isInSchedule(schedule: PlayerWeekSchedule, date: Date, zone: TimeZone): Boolean {
        val calendar = Calendar.getInstance(zone).apply { time = date }
        val periods: List<PlayerDayPeriod>? = when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.MONDAY -> schedule.mon
            Calendar.TUESDAY -> schedule.tue
            Calendar.WEDNESDAY -> schedule.wed
            Calendar.THURSDAY -> schedule.thu
            Calendar.FRIDAY -> schedule.fri
            Calendar.SATURDAY -> schedule.sat
            else -> schedule.sun
        }
        val second = calendar.get(Calendar.HOUR_OF_DAY) * 3600 + calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
        return periods.orEmpty().any { period ->
            val from = period.secGte ?: return@any false
            val to = period.secLt ?: return@any false
            second in from until to
        }
    }

    /** The same check under the name the player page calls. */
    @JvmStatic
    fun isActiveAt(schedule: PlayerWeekSchedule, date: Date, zone: TimeZone): Boolean = isInSchedule(schedule, date, zone)
}
