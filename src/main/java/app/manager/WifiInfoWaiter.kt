package app.manager

import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.SystemClock
import kotlinx.coroutines.delay

/**
 * get wifi info from wifi manager with timeout 30 second
 * @param wifiManager system wifi manager
 * @return wifi connection info
 */
internal suspend fun wifiInfoWaiter(wifiManager: WifiManager): WifiInfo? {
    val startTime = SystemClock.uptimeMillis()
    val timeout = 30_000L
    val checkInterval = 5_000L

    while (SystemClock.uptimeMillis() - startTime < timeout) {
        val info = wifiManager.connectionInfo
        if (info != null) {
            return info
        }

        delay(checkInterval)
    }

    return null
}
