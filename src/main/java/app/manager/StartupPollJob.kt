/*
 * Collects the login state flow into a PlayerStateObserver built with 0, suspending while
 * collection lasts.
 */
package app.manager

import app.manager.PlayerStateObserver as PlayerManagerCollector

suspend fun startupPoll(owner: PlayerManager) {
    val logInObserver = PlayerManagerCollector(owner, 0)
    owner.playerRepository.loggedIn.collect(logInObserver)
}
