package tracking

import app.types.VideoTrackingEvent

/** A creative's tracking event (start, quartiles, complete …) on its way to its tracking URLs. */
data class CreativeEvent(
    @JvmField val eventType: VideoTrackingEvent,
)
