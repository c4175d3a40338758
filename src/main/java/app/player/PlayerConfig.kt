package app.player

import appmodel.AppSettings

/**
 * The players' settings under the names the players read (PlayerRepository.getConfig().settings):
 * SSL check, first-frame and prepare timeouts from the server's app settings.
 */
class PlayerConfig(app: AppSettings) {
    @JvmField val settings = this
    /** creative checkSsl */
    @JvmField val validateSsl: Boolean = app.screenBrightnessEnabled
    /** creativeFirstVideoFrameRenderTimeoutSec, in ms */
    @JvmField val firstFrameTimeoutMs: Int = app.syncIntervalMillis
    /** creativePrepareTimeoutSec, in ms */
    @JvmField val prepareTimeoutMs: Long = app.heartbeatIntervalMillis.toLong()
    /** the playtime ticker tracks the quartiles while an item plays */
    @JvmField val periodicTracking: Boolean = true
}
