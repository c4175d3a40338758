package app.tasks

import app.manager.AppManager

/**
 * Work the start posts for later on the main thread; kind picks it. Kind 20 (AppManager, 5 s after
 * the start): the player's mute setting is applied once, and the volume receiver keeps it from then
 * on.
 */
class DelayedTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : Runnable {
    override fun run() {
        when (kind) {
            20 -> {
                val manager = target as AppManager
                manager.syncPlayerEnabled(manager.playerRepository.getPlayerSettingsState().appSettings.wifiEnabled)
                manager.isDefaultAudioSet = true
            }
        }
    }
}
