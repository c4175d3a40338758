/*
 * Connects the device to a Wi-Fi network and reports the outcome as a ConnectResult. On SDK 28 and
 * below it builds a WifiConfiguration from the network's encryption string and hands it to
 * WifiManager. Above that, it first probes as root whether cmd wifi offers connect-network, then
 * runs that command and waits for the network to come up. Failures and skips are logged through
 * eventManager with tag and thread fields, and the password is stripped from any logged command.
 * shellQuote makes the SSID, encryption and password safe to pass as single shell arguments.
 */
package app.manager

import app.manager.SystemManager as SystemManagerImpl
import android.content.Context
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import appmodel.ConnectResult
import appmodel.WifiNetwork
import com.belvonor.openapi.model.PlayerEventLog

/**
 * connectToWiFi on android 9 use WifiConfiguration
 * and on android 10 use cmd wifi
 */
@Suppress("DEPRECATION")
internal suspend fun SystemManagerImpl.connectToWiFi(
    network: WifiNetwork,
    password: String,
): ConnectResult {
    // login to android 9
    if (Build.VERSION.SDK_INT <= 28) {
        val wifiConfig = WifiConfiguration()

        // WifiConfiguration reads a double-quoted SSID as plain text rather than hex, so the name
        // is wrapped in quotes; the same holds for the WEP key and the pre-shared key below.
        wifiConfig.SSID = "\"${network.ssid}\""

        // Matching here is exact and case-sensitive, so "WPA2" falls to the else branch and
        // returns SKIPPED, unlike the lowercased check on the cmd path.
        when (network.encryption) {
            "wep" -> {
                wifiConfig.wepKeys[0] = "\"$password\""
                wifiConfig.wepTxKeyIndex = 0
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.WEP40)
            }

            "wpa", "wpa2" -> {
                wifiConfig.preSharedKey = "\"$password\""
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
            }

            "open", "none" -> {
                wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
            }

            "wpa3" -> {
                eventManager.logWarn(
                    PlayerEventLog(
                        "WifiConnect - WPA3 not supported with WifiConfiguration.",
                        mapOf(
                            "tag" to "SystemManagerImpl",
                            "tid" to Thread.currentThread().id.toString(),
                            "tn" to Thread.currentThread().name,
                        ) + emptyMap()
                    )
                )
                return ConnectResult.SKIPPED
            }

            else -> {
                val extra = mapOf("encryption_type" to network.encryption)
                eventManager.logWarn(
                    PlayerEventLog(
                        "WifiConnect - unknown encryption type",
                        mapOf(
                            "tag" to "SystemManagerImpl",
                            "tid" to Thread.currentThread().id.toString(),
                            "tn" to Thread.currentThread().name,
                        ) + extra
                    )
                )
                return ConnectResult.SKIPPED
            }
        }

        val wifiManager =
            appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

        // addNetwork returns -1 when the config is rejected, which makes enableNetwork return
        // false and the result CONNECTION_FAILED. Passing true to enableNetwork disables other
        // saved networks. SUCCESS only means both requests were accepted, not that the link is up.
        val netId = wifiManager.addNetwork(wifiConfig)
        wifiManager.disconnect()
        val enable = wifiManager.enableNetwork(netId, true)
        val connect = wifiManager.reconnect()

        if (enable && connect) {
            return ConnectResult.SUCCESS
        }

        return ConnectResult.CONNECTION_FAILED
    }

    // check platform support wifi cmd or not
    val checkWifiCmdRes = execRootIn(
        arrayOf("cmd wifi | grep connect-network")
    )
    // Any stderr from the probe counts as a failure, and the probe output is attached to the error
    // log.
    if (checkWifiCmdRes.stderr.isNotEmpty()) {
        val extra = mapOf(
            "cmd" to "cmd wifi | grep connect-network",
            "ssid" to network.ssid,
            "encryption" to network.encryption,
            "signalLevel" to network.signalLevel.toString(),
        ).plus(checkWifiCmdRes.toMap())
        eventManager.logError(
            PlayerEventLog(
                "connect to wifi failed - cmd finished with non zero code",
                mapOf(
                    "tag" to "SystemManagerImpl",
                    "tid" to Thread.currentThread().id.toString(),
                    "tn" to Thread.currentThread().name,
                ) + extra
            )
        )

        return ConnectResult.CONNECTION_FAILED
    }

    // grep prints nothing when connect-network is absent from the cmd wifi output, so an empty
    // stdout means the command can't be used and the attempt is skipped rather than failed.
    if (checkWifiCmdRes.stdout.isEmpty()) {
        eventManager.logWarn(
            PlayerEventLog(
                "connectToWiFi - cmd wifi not exist",
                mapOf(
                    "tag" to "SystemManagerImpl",
                    "tid" to Thread.currentThread().id.toString(),
                    "tn" to Thread.currentThread().name,
                ) + emptyMap()
            )
        )

        return ConnectResult.SKIPPED
    }

    val encryption = network.encryption.lowercase()
    // Only "open" is compared case-insensitively; every other type is passed in its original case,
    // followed by the quoted password. For example, an SSID of Bob's becomes 'Bob'\''s', which the
    // shell joins back into one argument.
    val connectCmd =
        if (encryption == "open") {
            "cmd wifi connect-network ${shellQuote(network.ssid)} open"
        } else {
            "cmd wifi connect-network ${shellQuote(network.ssid)} " + shellQuote(network.encryption) + " ${shellQuote(password)}"
        }

    // login android 10
    val exitCode = execRootCommand(connectCmd)

    if (exitCode != 0) {
        val extra = mapOf(
            "cmd" to connectCmd.removeSuffix(" ${shellQuote(password)}"),
            "ssid" to network.ssid,
            "encryption" to network.encryption,
            "signalLevel" to network.signalLevel.toString(),
        )
        eventManager.logError(
            PlayerEventLog(
                "connectToWiFi - failed to connect network with non zero code",
                mapOf(
                    "tag" to "SystemManagerImpl",
                    "tid" to Thread.currentThread().id.toString(),
                    "tn" to Thread.currentThread().name,
                ) + extra
            )
        )

        return ConnectResult.CONNECTION_FAILED
    }

    // A zero exit code alone isn't taken as success; the result depends on waitForNetwork, called
    // with 7000.
    if (waitForNetwork(7000L)) {
        val extra = mapOf(
            "cmd" to connectCmd.removeSuffix(" ${shellQuote(password)}"),
            "ssid" to network.ssid,
            "encryption" to network.encryption,
            "signalLevel" to network.signalLevel.toString(),
        )
        eventManager.logTrace(
            PlayerEventLog(
                "connectToWiFi - connect network success",
                mapOf(
                    "tag" to "SystemManagerImpl",
                    "tid" to Thread.currentThread().id.toString(),
                    "tn" to Thread.currentThread().name,
                ) + extra
            )
        )

        return ConnectResult.SUCCESS
    } else {
        return ConnectResult.CONNECTION_FAILED
    }
}

/**
 * wrap a value in single quotes so the shell passes it as one literal argument
 */
private fun shellQuote(value: String): String =
    "'" + value.replace("'", "'\\''") + "'"
