package app.manager

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import app.dns.ProcessOutput
import app.dns.ProcessOutputCoroutine
import app.logging.ErrorLogs
import app.util.ShellExec
import appmodel.ConnectResult
import appmodel.WifiNetwork
import com.belvonor.openapi.model.PlayerEventCpuUsage
import com.belvonor.openapi.model.PlayerEventDisplay
import com.belvonor.openapi.model.PlayerEventHardware
import com.belvonor.openapi.model.PlayerEventNetwork
import com.belvonor.openapi.model.PlayerEventNetworkInterface
import com.belvonor.openapi.model.PlayerEventRamUsage
import com.belvonor.openapi.model.PlayerEventStorageUsage
import com.belvonor.openapi.model.PlayerEventThermal
import com.belvonor.openapi.model.PlayerEventThermalData
import com.belvonor.openapi.model.PlayerEventTime
import com.belvonor.openapi.model.PlayerEventWifi
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import java.io.File
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The box: root access (through `su`), shell commands, the device reports (hardware, display,
 * time, storage, CPU, RAM, thermal, network, Wi-Fi), kiosk mode, package install, the main
 * activity's launch, the system time and Wi-Fi.
 */
class SystemManager(
    applicationContext: Context,
    val eventManager: EventManagerImpl,
) {
    companion object {
        private const val TAG = "SystemManagerImpl"

        /** How long a root command's output is waited for. */
        private const val ROOT_TIMEOUT_MS = 10_000L

        /** The app's launcher activity, started by its class name. */
        private const val MAIN_ACTIVITY = "com.belvonor.ui.MainActivity"
    }

    @JvmField
    val appContext: Context = applicationContext

    val context: Context get() = appContext

    @JvmField
    val events: EventManagerImpl = eventManager

    /** Whether `su` works here; AppManager.start() finds out. */
    @JvmField
    @Volatile
    var enabled: Boolean = false

    /** Set once the downloads provider's cache was cleared (RootCacheClearer), once per process. */
    @JvmField
    @Volatile
    var downloadsCacheCleared: Boolean = false

    fun isEnabled(): Boolean = enabled

    fun isRooted(): Boolean = enabled

    /** The command run as root: `su -c "<command>"`. */
    fun prependSu(command: Array<String>): Array<String> = arrayOf("su", "-c", command.joinToString(" "))

    /** Runs the commands in one root shell, fed through its standard input, and returns its output. */
    suspend fun execRootIn(commands: Array<String>): ProcessOutput {
        val process = Runtime.getRuntime().exec("su")
        process.outputStream.bufferedWriter().use { stdin ->
            commands.forEach { stdin.write(it); stdin.write("\n") }
        }
        return ProcessOutputCoroutine(commands, process, ROOT_TIMEOUT_MS)
    }

    /** Runs one command as root and returns its exit code, -1 when it did not end in time. */
    fun execRootCommand(command: String): Int = execRoot(command).first

    /** Runs one command as root: its exit code (-1 when it did not end in time) and its output. */
    fun execRoot(command: String): Pair<Int, ProcessOutput> {
        val su = prependSu(arrayOf(command))
        val process = Runtime.getRuntime().exec(su)
        val output = runBlocking { ProcessOutputCoroutine(su, process, ROOT_TIMEOUT_MS) }
        val ended = process.waitFor(ROOT_TIMEOUT_MS, java.util.concurrent.TimeUnit.MILLISECONDS)
        if (!ended) process.destroy()
        return Pair(if (ended) process.exitValue() else -1, output)
    }

    /** Installs (replacing) the APK at [path] as root. */
    fun installPackage(path: String): Pair<Int, ProcessOutput> = execRoot("pm install -r -d $path")

    /** Starts the app's main activity as root. */
    fun launchMainActivity(): Pair<Int, ProcessOutput> =
        execRoot("am start -n ${appContext.packageName}/$MAIN_ACTIVITY")

    /** Sets the system clock (UTC) to [timeMillis] as root. */
    fun setSystemTime(timeMillis: Long): ProcessOutput {
        val format = SimpleDateFormat("MMddHHmmyyyy.ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
        return ShellExec.run(prependSu(arrayOf("date", "-u", format.format(Date(timeMillis)))))
    }

    /** Kiosk mode: the system bars hidden for every app (immersive mode), as root. */
    fun enableKioskMode(activity: Activity?): Boolean =
        execRootCommand("settings put global policy_control immersive.full=*") == 0

    fun disableKioskMode(activity: Activity?): Boolean =
        execRootCommand("settings put global policy_control null") == 0

    private fun packageInfo(): PackageInfo =
        appContext.packageManager.getPackageInfo(appContext.packageName, PackageManager.GET_PERMISSIONS)

    /** The permissions the app asked for and holds. */
    fun grantedPermissions(): List<String> = try {
        val info = packageInfo()
        val requested = info.requestedPermissions ?: emptyArray()
        requested.filterIndexed { i, _ ->
            (info.requestedPermissionsFlags?.getOrNull(i) ?: 0) and PackageInfo.REQUESTED_PERMISSION_GRANTED != 0
        }
    } catch (e: Throwable) {
        emptyList()
    }

    /**
     * Grants, as root, each permission the app asks for and lacks: the special ones (settings,
     * overlay) through appops, the others through pm grant. Nothing without root.
     */
    fun grantPermissions() {
        if (!isEnabled()) return
        val granted = grantedPermissions()
        val missing = (packageInfo().requestedPermissions ?: emptyArray()).filter { it !in granted }
        val pkg = appContext.packageName
        for (permission in missing) {
            val command = when (permission) {
                "android.permission.WRITE_SETTINGS" -> "appops set $pkg WRITE_SETTINGS allow"
                "android.permission.SYSTEM_ALERT_WINDOW" -> "appops set $pkg SYSTEM_ALERT_WINDOW allow"
                else -> "pm grant $pkg $permission"
            }
            try {
                val output = ShellExec.run(prependSu(arrayOf(command)))
                eventManager.logTrace(ErrorLogs.info(TAG, "grant permission", mapOf("permission" to permission) + output.toMap()))
            } catch (e: Throwable) {
                eventManager.logError(ErrorLogs.error(TAG, "Failed to grant permission", e, mapOf("permission" to permission)))
            }
        }
    }

    fun collectHardwareInfo(): PlayerEventHardware = PlayerEventHardware(
        modelName = Build.MODEL,
        osVersion = Build.VERSION.RELEASE,
        osName = "Android",
        osApiLevel = Build.VERSION.SDK_INT,
        rooted = isRooted(),
        grantedPermissions = grantedPermissions(),
        meta = mapOf(
            "manufacturer" to Build.MANUFACTURER.toString(),
            "brand" to Build.BRAND.toString(),
            "device" to Build.DEVICE.toString(),
            "hardware" to Build.HARDWARE.toString(),
        ),
    )

    fun getHardwareInfo(): PlayerEventHardware = collectHardwareInfo()

    /** Screen size and orientation, with the HDMI sink's mode and EDID where the box shows them. */
    fun collectDisplayInfo(): PlayerEventDisplay {
        val metrics = appContext.resources.displayMetrics
        val orientation = when (appContext.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> "PORTRAIT"
            Configuration.ORIENTATION_LANDSCAPE -> "LANDSCAPE"
            else -> "UNSPECIFIED"
        }
        return PlayerEventDisplay(
            resolutionWidthPx = metrics.widthPixels,
            resolutionHeightPx = metrics.heightPixels,
            displayOrientation = orientation,
            rawExtDisplayVinfo = readText("/sys/class/display/vinfo"),
            rawExtDisplayIdData = readText("/sys/class/amhdmitx/amhdmitx0/rawedid"),
            meta = mapOf("density_dpi" to metrics.densityDpi.toString()),
        )
    }

    fun collectTimeInfo(): PlayerEventTime = PlayerEventTime(
        systemTime = EventManagerImpl.isoDate(Date()),
        tz = TimeZone.getDefault().id,
        meta = mapOf("elapsed_realtime_milli" to SystemClock.elapsedRealtime().toString()),
    )

    /** Bytes free and in all on the data partition; null (and an error event) when unreadable. */
    fun collectStorageUsage(): PlayerEventStorageUsage? = try {
        val stat = StatFs(Environment.getDataDirectory().path)
        PlayerEventStorageUsage(
            available = (stat.blockSizeLong * stat.availableBlocksLong).toString(),
            total = (stat.blockSizeLong * stat.blockCountLong).toString(),
        )
    } catch (e: Throwable) {
        eventManager.logError(ErrorLogs.error(TAG, "Failed to collect storage usage", e, emptyMap()))
        null
    }

    /** CPU use in percent over half a second, from /proc/stat; null when unreadable. */
    suspend fun collectCpuUsage(): PlayerEventCpuUsage? {
        val first = cpuTimes() ?: return null
        delay(500L)
        val second = cpuTimes() ?: return null
        val total = second.first - first.first
        if (total <= 0) return null
        val used = 100.0 * (total - (second.second - first.second)) / total
        return PlayerEventCpuUsage(used = "%.1f".format(Locale.US, used), available = "%.1f".format(Locale.US, 100.0 - used))
    }

    /** All and idle jiffies of the first line of /proc/stat. */
    private fun cpuTimes(): Pair<Long, Long>? {
        val fields = readText("/proc/stat")?.lineSequence()?.firstOrNull()?.trim()?.split(Regex("\\s+"))?.drop(1)
            ?.mapNotNull { it.toLongOrNull() } ?: return null
        if (fields.size < 4) return null
        return Pair(fields.sum(), fields[3] + (fields.getOrNull(4) ?: 0L))
    }

    fun collectRamUsage(): PlayerEventRamUsage {
        val info = ActivityManager.MemoryInfo()
        (appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
        return PlayerEventRamUsage(available = info.availMem.toString(), total = info.totalMem.toString())
    }

    /** The temperature of each thermal zone, as the kernel gives it. */
    fun collectThermal(): PlayerEventThermal {
        val zones = File("/sys/class/thermal").listFiles { f -> f.name.startsWith("thermal_zone") }.orEmpty()
        return PlayerEventThermal(
            data = zones.sortedBy { it.name }.mapNotNull { zone ->
                val value = readText(File(zone, "temp").path) ?: return@mapNotNull null
                PlayerEventThermalData(name = readText(File(zone, "type").path) ?: zone.name, value = value)
            },
        )
    }

    /** The network interfaces that are up, with their addresses. */
    fun collectNetwork(): PlayerEventNetwork {
        val interfaces = runCatching { NetworkInterface.getNetworkInterfaces()?.toList().orEmpty() }.getOrDefault(emptyList())
        return PlayerEventNetwork(
            networkInterfaces = interfaces.filter { runCatching { it.isUp && !it.isLoopback }.getOrDefault(false) }.map { ni ->
                val addresses = ni.inetAddresses.toList()
                PlayerEventNetworkInterface(
                    title = ni.name,
                    macAddress = ni.hardwareAddress?.joinToString(":") { "%02x".format(it) },
                    ipLocalV4 = addresses.filterIsInstance<Inet4Address>().firstOrNull()?.hostAddress,
                    ipLocalV6 = addresses.filterIsInstance<Inet6Address>().firstOrNull()?.hostAddress,
                )
            },
        )
    }

    /** The Wi-Fi network the box is on. */
    @Suppress("DEPRECATION")
    fun collectWifiInfo(): PlayerEventWifi {
        val wifi = appContext.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = wifi.connectionInfo
        return PlayerEventWifi(
            ssid = info?.ssid?.removeSurrounding("\""),
            meta = mapOf(
                "bssid" to info?.bssid.toString(),
                "rssi" to info?.rssi.toString(),
                "link_speed_mbps" to info?.linkSpeed.toString(),
            ),
        )
    }

    /** Waits until a network is connected, checking every half second, for at most [timeoutMillis]. */
    @Suppress("DEPRECATION")
    suspend fun waitForNetwork(timeoutMillis: Long): Boolean {
        val connectivity = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val start = SystemClock.elapsedRealtime()
        while (true) {
            if (connectivity.activeNetworkInfo?.isConnected == true) return true
            if (SystemClock.elapsedRealtime() - start >= timeoutMillis) return false
            delay(500L)
        }
    }

    suspend fun connectToWifi(network: WifiNetwork, password: String): ConnectResult = connectToWiFi(network, password)

    suspend fun scanWifiNetworks(): List<WifiNetwork> = wifiScanner()

    private fun readText(path: String): String? =
        runCatching { File(path).takeIf { it.canRead() }?.readText()?.trim() }.getOrNull()
}
