package flow

import app.input.InputStore
import app.player3.allTouchesHandled
import app.player3.awaitMainDispatcher
import app.player3.awaitPlayback
import app.player3.awaitPointerEvent
import pointer.EventSource
import tracker.TrackerHolder

class SuspendCollector(
    val owner: Owner,
    val store: InputStore,
    val sink: TrackerHolder
) {

    /**
     * Waits for the first event from [flow] and hands it to the matching handler.
     */
    suspend operator fun invoke(flow: EventSource) {
        val event = flow.awaitMainDispatcher()

        // Buttons in mask 0x21 are down and no change has been consumed yet
        val awaitsPlaybackResume = event.allTouchesHandled
                && (event.buttons and 0x21) != 0
                && event.changes.none { it.isConsumed }

        // Resuming playback requires every touch handled, a button in the mask down, and no change
        // consumed yet.
        if (awaitsPlaybackResume) {
            flow.awaitPlayback(owner, store, event)
        } else if (!event.allTouchesHandled) {
            // Reached only while some touch is unhandled; if all are handled but the playback
            // condition fails, the event is dropped.
            flow.awaitPointerEvent(sink, event)
        }
    }
}
