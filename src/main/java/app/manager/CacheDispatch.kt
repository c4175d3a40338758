/*
 * Collects the player repository's logged-in flow into DispatchAction(8, manager), suspending
 * while the flow keeps emitting.
 */
package app.manager

import app.input.DispatchAction

internal class CacheDispatch(
    private val manager: FileManagerImpl,
) {
    suspend operator fun invoke() {
        manager.playerRepository.loggedIn.collect(DispatchAction(8, manager))
    }
}
