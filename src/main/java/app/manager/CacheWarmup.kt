/*
 * Delegates entirely to the event manager's publish loop and suspends for as long as that call
 * runs.
 */
package app.manager

internal class CacheWarmup(
    private val manager: EventManagerImpl,
) {
    suspend operator fun invoke() {
        manager.publishEventsLoop()
    }
}
