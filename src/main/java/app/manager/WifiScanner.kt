/*
 * Scans for nearby Wi-Fi networks through wpa_cli as root and returns them as WifiNetwork entries.
 * It starts a scan in a su process, then polls wpa_cli status once a second for up to 10000 ms
 * until a completed state shows up, and then reads scan_results. Rows after the header are split
 * on tabs into signal, flags and SSID, and the encryption label is derived from the flags. An
 * error from the results command is logged and yields an empty list.
 */
package app.manager

import app.manager.SystemManager as SystemManagerImpl
import android.os.Build
import android.os.SystemClock
import appmodel.WifiNetwork
import com.belvonor.openapi.model.PlayerEventLog
import kotlinx.coroutines.delay
import java.io.DataOutputStream
import java.util.concurrent.TimeUnit

internal suspend fun SystemManagerImpl.wifiScanner(): List<WifiNetwork> {
    val process = Runtime.getRuntime().exec("su")
    val stdin = DataOutputStream(process.outputStream)

    stdin.writeBytes("wpa_cli scan")
    stdin.flush()
    stdin.close()

    // A timed waitFor exists only from API 26; older devices block until the su process ends.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        if (process.waitFor(10_000L, TimeUnit.MILLISECONDS)) {
            process.exitValue()
        }
    } else {
        process.waitFor()
    }
    process.destroy()

    // wait until wpa_supplicant reports the scan as finished
    val startTime = SystemClock.uptimeMillis()
    // The loop stops at either completed state; if neither appears in time, it still reads
    // whatever results exist.
    while (SystemClock.uptimeMillis() - startTime < 10_000) {
        val result = execRootIn(arrayOf("wpa_cli status"))
        if (result.stdout.any { it.contains("wpa_state=COMPLETED") || it.contains("wpa_state=SCAN_COMPLETED") }) {
            break
        }
        delay(1_000)
    }

    val scanRes = execRootIn(arrayOf("wpa_cli scan_results"))

    if (scanRes.stderr.isNotEmpty()) {
        val extra = scanRes.toMap()
        eventManager.logError(
            PlayerEventLog(
                "get wifi list - failed scan wifi",
                mapOf(
                    "tag" to "SystemManagerImpl",
                    "tid" to Thread.currentThread().id.toString(),
                    "tn" to Thread.currentThread().name,
                ) + extra
            )
        )

        return emptyList()
    }

    val networks = mutableListOf<WifiNetwork>()
    var started = false
    for (line in scanRes.stdout) {
        // skip everything up to and including the header line
        if (!started) {
            if (line.startsWith("bssid")) {
                started = true
            }
            continue
        }

        if (line.isBlank()) {
            continue
        }

        // Rows hold bssid, frequency, signal, flags and ssid. For example, a row with -52,
        // [WPA2-PSK-CCMP][ESS] and Home gives signal -52, encryption wpa2 and SSID Home. Rows with
        // fewer than five fields, a non-numeric signal or a blank SSID are dropped.
        val parts = line.split('\t')
        if (parts.size < 5) {
            continue
        }

        val signal = parts[2].toIntOrNull() ?: continue
        val flags = parts[3]
        val ssid = parts[4]

        if (ssid.isBlank()) {
            continue
        }

        // Order matters: WPA2 and WPA3 flags also contain WPA, so the stronger labels are checked
        // first.
        val encryption = when {
            flags.contains("WPA3", ignoreCase = true) -> "wpa3"
            flags.contains("WPA2", ignoreCase = true) -> "wpa2"
            flags.contains("WPA", ignoreCase = true) -> "wpa"
            flags.contains("WEP", ignoreCase = true) -> "wep"
            else -> "open"
        }

        val network = WifiNetwork(
            signalLevel = signal,
            ssid = ssid,
            encryption = encryption,
        )

        networks.add(network)
    }

    return networks
}
