/*
 * Runs an endless loop that waits a minute after start and then checks every minute whether to
 * schedule a device reboot from the server reboot settings. Each round is a do-while(false) block,
 * and every break ends the round early and falls through to the one-minute delay. A reboot starts
 * at once when uptime passes the configured maximum. Otherwise it starts with a random delay when
 * the local time of day lies inside the configured window. Bad settings or a time zone that fails
 * to resolve are logged, and the round is skipped.
 */
package app.manager

import android.os.SystemClock
import com.belvonor.openapi.model.PlayerEventLog
import kotlinx.coroutines.delay
import app.util.DeviceInfo as LogUtils
import java.util.TimeZone

suspend fun rebootScheduler(owner: AppManager) {
    delay(60000L)

    while (true) {
        do {
            val availableJob = owner.rebootJob.value

            // A reboot job already exists, so no second one is started while it is pending.
            if (availableJob != null) break

            val systemSetting = owner.playerRepository.playerSettingsState()

            val serverRebootPeriod = systemSetting.appSettings.reboot ?: break

            if (serverRebootPeriod.active != true) break

            val rebootStartFrom = serverRebootPeriod.period?.secGte ?: -1
            val rebootEndTo = serverRebootPeriod.period?.secLt ?: -1

            // Bounds are seconds of the day and must lie in 0..86400; a missing bound becomes -1
            // and so fails this check.
            if (rebootStartFrom < 0 || rebootEndTo < 0 || rebootEndTo > 86_400 || rebootStartFrom > 86_400) {
                owner.events.logError(
                    PlayerEventLog(
                        "scheduleReboot - detected invalid reboot period config",
                        mapOf(
                            "tag" to "AppManagerImpl",
                            "tid" to LogUtils.threadId(),
                            "tn" to Thread.currentThread().name,
                        ) + mapOf(
                            "sec_gte" to serverRebootPeriod.period?.secGte.toString(),
                            "sec_lt" to serverRebootPeriod.period?.secLt.toString(),
                        )
                    )
                )
                break
            }

            val clockRepo = owner.clockRepository

            val forceRebootUptimeSec = serverRebootPeriod.maxUptimeSec

            val uptimeBasedReboot = serverRebootPeriod.minUptimeSec

            if (uptimeBasedReboot != null || forceRebootUptimeSec != null) {
                val systemUptimeSec = SystemClock.elapsedRealtime() / 1000

                // Until uptime exceeds minUptimeSec the round ends here, so neither kind of reboot
                // can start. For example, with a minimum of 3600, a device that has been up for
                // 1800 seconds is left alone.
                if (uptimeBasedReboot != null && systemUptimeSec <= uptimeBasedReboot) break

                // A maximum of 60 or less is ignored. With a maximum of 86400 and an uptime of
                // 90000, the reboot starts with no delay.
                if (forceRebootUptimeSec != null && forceRebootUptimeSec > 60 && systemUptimeSec >= forceRebootUptimeSec) {
                    owner.startRebootJob(
                        rebootDelaySec = 0,
                        rebootReason = "force reboot by uptime",
                        mapOf(
                            "system_uptime_sec" to systemUptimeSec.toString(),
                            "max_uptime_sec" to forceRebootUptimeSec.toString(),
                        )
                    )
                    break
                }
            }

            val tzStr = systemSetting.timeZone

            val timeZone = runCatching {
                TimeZone.getTimeZone(tzStr)
            }.getOrNull()

            if (timeZone == null) {
                owner.events.logError(
                    PlayerEventLog(
                        "scheduleReboot - failed to get timezone",
                        mapOf(
                            "tag" to "AppManagerImpl",
                            "tid" to LogUtils.threadId(),
                            "tn" to Thread.currentThread().name,
                        ) + LogUtils.singleEntryMap("timezone", tzStr)
                    )
                )
                break
            }

            val timeOfDay = clockRepo.getSecondsOfDay(timeZone) ?: break

            // The window is half-open: the start is included and the end is not, so with
            // 7200..10800 a time of 10800 does not match. The delay range below is never empty
            // because timeOfDay is below the end.
            if (rebootStartFrom <= timeOfDay && timeOfDay < rebootEndTo) {
                // The delay is random across the rest of the window. For example, at 9000 with an
                // end of 10800 it falls in 0..1799 seconds.
                val delaySec = (0 until (rebootEndTo - timeOfDay.toInt())).random()

                owner.startRebootJob(
                    rebootDelaySec = delaySec,
                    rebootReason = "reboot by time period",
                    mapOf(
                        "today_sec" to timeOfDay.toString()
                    )
                )
            }
        } while (false)

        delay(60000L)
    }
}
