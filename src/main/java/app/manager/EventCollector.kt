/*
 * Drains eventChannel in order, passing each queued dispatch's fields to dispatchEvent, and
 * returns only once the channel is closed.
 */
package app.manager

internal suspend fun EventManagerImpl.eventCollector() {
    for (dispatch in eventChannel) {
        dispatchEvent(
            dispatch.baseEvent,
            dispatch.createdAt,
            dispatch.appState,
            dispatch.adUnitId,
            dispatch.eventLimits,
        )
    }
}
