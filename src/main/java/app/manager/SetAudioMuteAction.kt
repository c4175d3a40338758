/*
 * Mutes or unmutes the music stream, using adjustStreamVolume from API 23 and the deprecated
 * setStreamMute below it. Any exception is logged instead of thrown.
 */
package app.manager

import android.content.Context
import android.media.AudioManager
import android.os.Build
import app.logging.ErrorLogs

suspend fun setAudioMute(manager: AppManager, mute: Boolean) {
    val systemManager = manager.systemManager
    try {
        val audioManager = systemManager.appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 23) {
            // The direction value is chosen by mute, and flags 0 asks for no volume UI or sound.
            audioManager.adjustStreamVolume(
                AudioManager.STREAM_MUSIC, if (mute) -100 else 100, 0
            )
        } else {
            @Suppress("DEPRECATION")
            audioManager.setStreamMute(AudioManager.STREAM_MUSIC, mute)
        }
    } catch (e: Throwable) {
        systemManager.events.logError(
            ErrorLogs.errorLog("SystemManagerImpl", "Exception at setAudioMute", e, emptyMap())
        )
    }
}
