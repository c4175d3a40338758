/*
 * Waits a fixed 15 seconds, then sends the HDMI manager's turn-on command once.
 */
package app.manager

import kotlinx.coroutines.delay

internal class CacheDelayedStart(
    private val cleaner: HdmiManager,
) {
    suspend operator fun invoke() {
        delay(15_000L)
        cleaner.sendTurnOnCommand()
    }
}
