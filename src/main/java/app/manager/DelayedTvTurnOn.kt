/*
 * Waits 60 seconds, then passes the stored TV settings, flag and reason to manager.applySettings;
 * cancelling the coroutine during the wait skips the call.
 */
package app.manager

import com.belvonor.openapi.model.PlayerSettingsAppSettingsTurnOnTV
import kotlinx.coroutines.delay

class DelayedTvTurnOn(
    private val manager: HdmiManager,
    private val tv: PlayerSettingsAppSettingsTurnOnTV?,
    private val enabled: Boolean,
    private val reason: String
) {

    suspend operator fun invoke() {
        delay(60000L)
        manager.applySettings(tv, enabled, reason)
    }
}
