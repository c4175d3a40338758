package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.logging.AppLog
import app.manager.AppManager
import app.manager.HdmiManager

/**
 * The receivers the managers register at run time; kind picks the one and target is its manager.
 * Kind 1 (VolumeReceiver, AppManager): a volume change puts the player's mute setting back once
 * the start has set it. Kind 2 (HdmiManager): the screen going on or off updates the HDMI state at
 * once, without waiting for the poller.
 */
open class IndexedBroadcastReceiver(
    @JvmField val kind: Int,
    @JvmField val target: Any,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (kind) {
            1 -> {
                val manager = target as AppManager
                if (manager.isDefaultAudioSet) {
                    manager.syncPlayerEnabled(manager.playerRepository.getPlayerSettingsState().appSettings.wifiEnabled)
                }
            }
            2 -> {
                val manager = target as HdmiManager
                val hpd = runCatching { HdmiManager.readHdmiHpdState().takeIf { it.isNotEmpty() }?.toInt() ?: -1 }
                    .onFailure { AppLog.e(it, "checkHDMIHPDPowerStatus") }.getOrDefault(-1)
                manager.updateHdmiState(hpd, intent.action == Intent.ACTION_SCREEN_ON)
            }
        }
    }
}
