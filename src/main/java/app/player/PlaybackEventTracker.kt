/*
 * Sends the tracking of the session a player is playing: its creative tracking events and its
 * play. Both methods read the shared session field, which must be set before they do anything, and
 * use that session's tracker state (the trackedEvents set and the playTracked flag) to drop
 * repeats. Each URL has its macros filled in from buildTimestampMap with the trusted clock, then
 * goes out on its own coroutine on Dispatchers.IO, so callers never wait on the network.
 */
package app.player

import app.buildTimestampMap
import app.dns.UrlResolver
import app.download.TrustedClock
import app.manager.PlayTrackSender
import app.manager.PlayerManager
import app.manager.trackCreativeEvent
import app.types.LogCategory
import app.types.VideoTrackingEvent
import com.belvonor.openapi.model.PlayerCreativeTrackingEvent
import com.belvonor.openapi.model.PlayerEvent
import com.belvonor.openapi.model.PlayerEventTrackPlay
import com.belvonor.openapi.model.PlayerHttpReq
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tracking.CreativeEvent
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The tracking of the item a player plays (its session): the creative's tracking events (start,
 * quartiles, complete), each once per session, and the play (the ad's play-tracking URLs, or a
 * TRACK_PLAY event), once per session.
 */
class PlaybackEventTracker(
    @JvmField val clockRepository: TrustedClock,
    @JvmField val playerManager: PlayerManager,
) {
    /**
     * While this is null, both methods return at once; the marks of what was sent live in its
     * state, not in this tracker.
     */
    @JvmField
    var session: MetricsCollector? = null

    /**
     * A null header list gives an empty map, a null name or value becomes an empty string, and for
     * a repeated name the last pair wins.
     */
    private fun PlayerHttpReq.headerMap(): Map<String, String> =
        headers?.associate { it.name.orEmpty() to it.value.orEmpty() } ?: emptyMap()

    fun trackCreativeEvent(event: VideoTrackingEvent) {
        val s = session ?: return
        // add returns false for an event already in the set, so a repeat stops here; the event is
        // marked before the lookup, so one without a request is never tried again.
        if (!s.state.trackedEvents.add(event)) return
        val request = ((s.trackingEvents as Map<*, *>)[event] as? PlayerCreativeTrackingEvent)?.request ?: return
        // The macros are filled in here on the caller's thread, so the timestamp is the event's
        // time, not the time of the send.
        val url = UrlResolver.resolve(request.url.orEmpty(), buildTimestampMap(s.state, clockRepository))
        val attrs = s.playerItem.attributes
        // The scope is not kept anywhere, so the send is not tied to the session's life.
        CoroutineScope(Dispatchers.IO).launch {
            trackCreativeEvent(playerManager, url, request.headerMap(), attrs, CreativeEvent(event))
        }
    }

    fun trackPlay() {
        val s = session ?: return
        if (s.state.playTracked) return
        // The flag is set before anything is sent, so a failed send is not retried.
        s.state.playTracked = true
        val item = s.playerItem
        val trackPlays = item.ad?.trackPlays.orEmpty()
        // With no play URLs, one TRACK_PLAY event goes to the event queue instead.
        if (trackPlays.isEmpty()) {
            playerManager.events.enqueueEvent(
                PlayerEvent(
                    type = LogCategory.TRACK_PLAY,
                    trackPlay = PlayerEventTrackPlay(item.campaignId, item.creative.id, item.creative.file?.id, item.attributes),
                ),
            )
            return
        }
        // Built once, so every URL of this play carries the same timestamp.
        val params = buildTimestampMap(s.state, clockRepository)
        for (track in trackPlays) {
            val url = UrlResolver.resolve(track.url.orEmpty(), params)
            // Each URL gets its own coroutine, so the sends run independently and in no fixed
            // order.
            CoroutineScope(Dispatchers.IO).launch {
                PlayTrackSender(url, track.headerMap(), true, playerManager, item.attributes).run()
            }
        }
    }

    companion object {
        /** ISO 8601 in UTC, as the tracking macros' TIMESTAMP. */
        @JvmField
        val isoDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            // Without UTC the format would use the device's zone while still ending in the literal
            // Z.
            timeZone = TimeZone.getTimeZone("UTC")
        }
    }
}
