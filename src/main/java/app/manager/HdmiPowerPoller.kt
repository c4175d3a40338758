/*
 * Every 3 seconds while the scope is active, reads whether the screen is interactive and the HDMI
 * HPD value, and hands both to manager.updateHdmiState.
 */
package app.manager

import android.content.Context
import android.os.PowerManager
import app.logging.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class HdmiPowerPoller(private val manager: HdmiManager) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            val isInteractive = (manager.appContext
                .getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

            val hpd = runCatching {
                // An empty or non-numeric HPD read, or any exception, becomes -1, so
                // updateHdmiState always receives an Int.
                HdmiManager.readHdmiHpdState().takeIf { it.isNotEmpty() }?.toInt() ?: -1
            }.onFailure { AppLog.e(it, "checkHDMIHPDPowerStatus") }.getOrDefault(-1)

            manager.updateHdmiState(hpd, isInteractive)
            delay(3000)
        }
    }
}
