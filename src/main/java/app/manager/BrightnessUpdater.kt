/*
 * Periodically sets the system screen brightness from the player settings and repeats every five
 * minutes for as long as the coroutine runs. Each pass picks a 0–100 percent value from a matching
 * period or the default, scales it to 0–255, and writes it only when it differs from the current
 * system value. Missing settings, a missing permission or a failed read end the pass early, and
 * each outcome is logged through the system manager's events.
 */
package app.manager

import app.logging.ErrorLogs
import app.util.DeviceInfo
import android.os.Build
import android.provider.Settings
import com.belvonor.openapi.model.PlayerEventLog
import kotlinx.coroutines.delay
import java.util.TimeZone

class BrightnessUpdater(private val manager: AppManager) {

    suspend fun run() : Unit {
        val minutes5 = 5 * 60 * 1000L
        while (true) {
            // The do/while(false) block lets every early exit use break to skip the rest of the
            // pass and still reach the delay.
            do {
                // get player settings
                val ps = manager.playerRepository.getPlayerSettingsState()

                // no brightness settings
                val b = ps.appSettings.screenBrightness
                // Without brightness settings nothing is written, but the check repeats after the
                // delay, so settings added later still take effect.
                if (null==b) break

                // brightness default
                val defaultValue = b.defaultValue
                if (null==defaultValue) break

                // get timezone
                val utcOffsetSeconds = run { // time zone
                    // Any exception from the zone lookup becomes null, which leaves only a
                    // whole-day period usable.
                    val tz = runCatching { TimeZone.getTimeZone(ps.timeZone) }.getOrNull()
                    if (null != tz) {
                        manager.clockRepository.utcOffsetSeconds(tz)
                    } else {
                        null
                    }
                }

                // compute brightness
                val value = run {
                    // no periods
                    val periods = b.periods
                    if (null==periods) return@run null

                    // whole day period
                    if (1==periods.size) {
                        val firstPeriod = periods[0].period
                        if (null!=firstPeriod) {
                            // A single period from 0 to 86400 seconds covers the whole day, so its
                            // value applies even when the UTC offset is unknown.
                            if (0==firstPeriod.secGte && 86400==firstPeriod.secLt) {
                                return@run periods[0].value
                            }
                        }
                    }

                    // unknown utc offset
                    if (null==utcOffsetSeconds) {
                        return@run null
                    }

                    // find period
                    periods.firstOrNull {
                        val secGte = it.period?.secGte ?: return@firstOrNull false
                        val secLt = it.period?.secLt ?: return@firstOrNull false
                        val range = secGte until secLt
                        range.first <= utcOffsetSeconds && utcOffsetSeconds <= range.last
                    }?.value
                } ?: defaultValue

                // change value
                val ff = value.coerceIn(0, 100) * 255 / 100
                val systemManager = manager.systemManager
                val context = systemManager.context
                val events = systemManager.events
                // From API 23 writing system settings needs the WRITE_SETTINGS grant; without it
                // the pass is retried after the delay.
                if (Build.VERSION.SDK_INT >= 23 && !Settings.System.canWrite(context)) {
                    events.logError(PlayerEventLog(
                        "updateScreenBrightness WRITE_SETTINGS permission not granted",
                        mapOf(
                            "tag" to "SystemManagerImpl",
                            "tid" to DeviceInfo.currentThreadId(),
                            "tn" to Thread.currentThread().name
                        ) + emptyMap<String, String>()
                    ))
                    break
                }

                // read current value
                val current = try {
                    // The current value is read so that an unchanged brightness is not rewritten;
                    // if the read fails, nothing is written.
                    Settings.System.getInt(context.contentResolver, "screen_brightness")
                } catch (e: Throwable) {
                    events.logError(ErrorLogs.build(
                        "SystemManagerImpl",
                        "updateScreenBrightness exception at getting current value",
                        e,
                        emptyMap()
                    ))
                    break
                }

                // write new value
                try {
                    val newValue = ff.coerceIn(0, 255)
                    if (newValue != current) {
                        // 0 = manual brightness mode
                        Settings.System.putInt(context.contentResolver, "screen_brightness_mode", 0)
                        Settings.System.putInt(context.contentResolver, "screen_brightness", newValue)
                        events.logInfo(PlayerEventLog(
                            "updateScreenBrightness set new value",
                            mapOf(
                                "tag" to "SystemManagerImpl",
                                "tid" to Thread.currentThread().id.toString(),
                                "tn" to Thread.currentThread().name
                            ) + mapOf(
                                "old_value" to current.toString(),
                                "new_value" to newValue.toString()
                            )
                        ))
                    } else {
                        events.logTrace(PlayerEventLog(
                            "updateScreenBrightness skip",
                            mapOf(
                                "tag" to "SystemManagerImpl",
                                "tid" to Thread.currentThread().id.toString(),
                                "tn" to Thread.currentThread().name
                            ) + mapOf("current_value" to current.toString())
                        ))
                    }
                } catch (e: Throwable) {
                    // A failed write is only logged, and the next pass tries again.
                    events.logError(ErrorLogs.build(
                        "SystemManagerImpl",
                        "updateScreenBrightness exception at settings new value",
                        e,
                        emptyMap()
                    ))
                }
            } while (false)

            // wait 5 min
            delay(minutes5)
        }
    }
}
