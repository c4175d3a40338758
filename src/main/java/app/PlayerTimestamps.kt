@file:JvmMultifileClass
@file:JvmName("ComposeHelpers")

package app

import android.os.SystemClock
import app.download.TrustedClock
import app.player.PlaybackEventTracker
import appmodel.PlayerItemTrackerState
import java.util.Date

/**
 * The values a tracking URL's macros are filled with: TIMESTAMP (ISO, trusted clock), START (the
 * play's start in seconds) and DURATION (seconds since the start, rounded up).
 */
fun buildTimestampMap(timing: PlayerItemTrackerState, clock: TrustedClock): Map<String, String> {
    val startedAt = timing.startUptimeMillis
    val durationSeconds = if (startedAt == 0L) 0L else Math.ceil((SystemClock.elapsedRealtime() - startedAt) / 1000.0).toLong()
    val timestamp = try {
        PlaybackEventTracker.isoDateFormat.format(clock.currentTime() ?: Date())
    } catch (e: Throwable) {
        ""
    }
    return linkedMapOf(
        "TIMESTAMP" to timestamp,
        "START" to (timing.startTimeMillis / 1000).toString(),
        "DURATION" to durationSeconds.toString(),
    )
}

/** buildTimestampMap under the name the player page calls. */
fun trackerAttributes(timing: PlayerItemTrackerState, clock: TrustedClock) = buildTimestampMap(timing, clock)
