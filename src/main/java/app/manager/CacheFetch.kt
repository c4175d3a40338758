/*
 * Pushes the limits carried by the given update entry into the event repository with a single
 * call.
 */
package app.manager

import app.events.ListWrapper as LimitsUpdate

internal class CacheFetch(
    private val manager: EventManagerImpl,
    private val entry: LimitsUpdate,
) {
    suspend operator fun invoke() {
        manager.eventRepository.updateLimits(entry.limits)
    }
}
