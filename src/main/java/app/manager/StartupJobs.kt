package app.manager

import android.content.Intent
import android.os.SystemClock
import app.logging.ErrorLogs
import app.types.LogCategory
import appmodel.Settings2
import com.belvonor.openapi.model.PlayerEvent
import com.belvonor.openapi.model.PlayerEventHDMIState
import kotlinx.coroutines.delay

// The jobs AppManager and its settings applier (SettingsFlowCollector) launch.

private const val TAG = "AppManagerImpl"

/** Applies each settings emission (SettingsFlowCollector mode 0), for as long as the app runs. */
class FirstEventCollector(private val appManager: AppManager) {
    suspend operator fun invoke() {
        appManager.playerRepository.playerSettingsState.collect(SettingsFlowCollector(appManager, 0))
    }
}

/** Reacts to each sync status (SettingsFlowCollector mode 1), for as long as the app runs. */
class SecondEventCollector(private val appManager: AppManager) {
    suspend operator fun invoke() {
        appManager.playerRepository.syncStatus.collect(SettingsFlowCollector(appManager, 1))
    }
}

/**
 * On Ugoos boxes: the firmware's own update service (the Amlogic OTA upgrade app) is disabled as
 * root, so it can't replace or restart the player's system under it.
 */
class DisableUpdateServiceJob(private val appManager: AppManager) {
    suspend operator fun invoke() {
        val system = appManager.systemManager
        if (!system.isEnabled()) return
        try {
            val (exitCode, output) = system.execRoot("pm disable-user --user 0 $UPDATE_SERVICE_PACKAGE")
            appManager.events.logInfo(
                ErrorLogs.info(TAG, "disable update service", mapOf("exit_code" to exitCode.toString()) + output.toMap()),
            )
        } catch (t: Throwable) {
            appManager.events.logError(ErrorLogs.error(TAG, "Failed to disable update service", t, emptyMap()))
        }
    }

    companion object {
        const val UPDATE_SERVICE_PACKAGE = "com.droidlogic.otaupgrade"
    }
}

/** On Ugoos boxes: Magisk stops showing a notice each time the player uses root. */
class DisableMagiskNotification(private val appManager: AppManager) {
    suspend operator fun invoke() {
        val system = appManager.systemManager
        if (!system.isEnabled()) return
        try {
            val uid = system.appContext.applicationInfo.uid
            val (exitCode, output) = system.execRoot(
                "magisk --sqlite \"UPDATE policies SET logging=0,notification=0 WHERE uid=$uid\"",
            )
            appManager.events.logInfo(
                ErrorLogs.info(TAG, "disable magisk notification", mapOf("exit_code" to exitCode.toString()) + output.toMap()),
            )
        } catch (t: Throwable) {
            appManager.events.logError(ErrorLogs.error(TAG, "Failed to disable magisk notification", t, emptyMap()))
        }
    }
}

/**
 * Rooted, with APP_LOG_TRACE tracked: the state of the box's power, display and HDMI-CEC services
 * (dumpsys) goes to the log once at the start, each cut to 4000 characters.
 */
class DeviceDumpsysLogger(private val appManager: AppManager) {
    suspend operator fun invoke() {
        for (service in listOf("power", "display", "hdmi_control")) {
            try {
                val output = appManager.systemManager.execRootIn(arrayOf("dumpsys $service"))
                appManager.events.logTrace(
                    ErrorLogs.info(TAG, "dumpsys $service", mapOf("stdout" to output.stdout.joinToString("\n").take(4000))),
                )
            } catch (t: Throwable) {
                appManager.events.logError(ErrorLogs.error(TAG, "dumpsys failed", t, mapOf("service" to service)))
            }
        }
    }
}

/**
 * Reboots the box as root after [delaySec] seconds, logging why. If the box is still up after the
 * command, the job is cleared so that the scheduler may try again.
 */
class RebootJob(
    private val delaySec: Int,
    private val appManager: AppManager,
    private val reason: String,
    private val details: Map<*, *>,
) {
    suspend operator fun invoke() {
        try {
            // The page's sync is skipped while the reboot is pending.
            PlayerManager.DeviceState.shared.scheduledRebootAt = SystemClock.elapsedRealtime() + delaySec * 1000L
            delay(delaySec * 1000L)
            val fields = details.entries.associate { it.key.toString() to it.value.toString() } + mapOf("reason" to reason)
            appManager.events.logInfo(ErrorLogs.info(TAG, "reboot", fields))
            val (exitCode, output) = appManager.systemManager.execRoot("reboot")
            if (exitCode != 0) {
                appManager.events.logError(ErrorLogs.info(TAG, "reboot failed", fields + output.toMap()))
            }
        } finally {
            PlayerManager.DeviceState.shared.scheduledRebootAt = null
            synchronized(appManager) { appManager.rebootJob.value = null }
        }
    }
}

/**
 * Reports one metric of the box ([category]: CPU, RAM, storage, thermal, Wi-Fi, HDMI or network)
 * every [intervalMilli] ms, for as long as the settings track it.
 */
class EventLimitJob(
    private val intervalMilli: Long,
    private val category: LogCategory,
    private val appManager: AppManager,
) {
    suspend operator fun invoke() {
        while (true) {
            try {
                metric()?.let { appManager.events.enqueueEvent(it) }
            } catch (t: Throwable) {
                appManager.events.logError(ErrorLogs.error(TAG, "Failed to collect metric", t, mapOf("type" to category.value)))
            }
            delay(intervalMilli)
        }
    }

    private suspend fun metric(): PlayerEvent? {
        val system = appManager.systemManager
        return when (MetricTypeSwitchMap.LOG_CATEGORY_CASES[category.ordinal]) {
            1 -> system.collectCpuUsage()?.let { PlayerEvent(type = category, cpuUsage = it) }
            2 -> PlayerEvent(type = category, ramUsage = system.collectRamUsage())
            3 -> system.collectStorageUsage()?.let { PlayerEvent(type = category, storageUsage = it) }
            4 -> PlayerEvent(type = category, thermal = system.collectThermal())
            5 -> PlayerEvent(type = category, connectedWifi = system.collectWifiInfo())
            6 -> PlayerEvent(
                type = category,
                hdmiState = PlayerEventHDMIState(connected = appManager.hdmiManager.hdmiOn, cecEnabled = appManager.hdmiManager.cecActive),
            )
            7 -> PlayerEvent(type = category, network = system.collectNetwork())
            else -> null
        }
    }
}

/**
 * [auto_turn_on_wifi]: when the box has no network, connects to the first of the settings' Wi-Fi
 * networks that a scan finds. The job clears itself when done.
 */
class WiFiConnectJob(private val appManager: AppManager, private val settings: Settings2) {
    suspend operator fun invoke() {
        try {
            val system = appManager.systemManager
            if (system.waitForNetwork(0L)) return
            val known = settings.dto?.appSettings?.wifiNetworks.orEmpty().filter { !it.ssid.isNullOrEmpty() }
            if (known.isEmpty()) return
            val found = system.scanWifiNetworks()
            val target = known.firstOrNull { network -> found.any { it.ssid == network.ssid } } ?: return
            val network = found.first { it.ssid == target.ssid }
            val result = system.connectToWifi(network, target.pass.orEmpty())
            appManager.events.logInfo(ErrorLogs.info(TAG, "auto connect wifi", mapOf("ssid" to network.ssid, "result" to result.toString())))
        } catch (t: Throwable) {
            appManager.events.logError(ErrorLogs.error(TAG, "auto connect wifi failed", t, emptyMap()))
        } finally {
            appManager.appJob.value = null
        }
    }
}

/**
 * Started when the app goes to the background while signed in: after a while the player is
 * brought back to the front. Resuming in time cancels it (AppManager.stopResumeJob).
 */
class AppResumeJob(private val appManager: AppManager) {
    suspend operator fun invoke() {
        delay(RESUME_DELAY_MS)
        appManager.events.logInfo(ErrorLogs.info(TAG, "appResume job - bring app to front", emptyMap()))
        val intent = Intent().setClassName(appManager.context, "com.belvonor.ui.MainActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        appManager.context.startActivity(intent)
    }

    companion object {
        /** How long the player may stay in the background. */
        const val RESUME_DELAY_MS = 60_000L
    }
}
