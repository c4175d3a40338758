package app.box

import android.content.Context
import android.media.AudioManager
import android.net.ConnectivityManager
import android.os.Looper
import android.provider.Settings
import app.download.StandInServer
import app.factory.AppComponent
import app.manager.reportImpressions
import app.storage.FileKey
import app.storage.FileStore
import com.belvonor.BelvoNorApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import roomdb.rows
import java.io.File
import java.nio.file.Files
import java.time.Duration

/** The metric categories that the settings applier runs a periodic job for. */
val METRICS = listOf("CPU_USAGE", "RAM_USAGE", "STORAGE_USAGE", "THERMAL", "NETWORK", "CONNECTED_WIFI", "HDMI_STATE")

/** The settings asking for every box control, or (on = false) for none of them. */
fun boxSettings(on: Boolean): String {
    val url = StandInServer.server.url()
    val app = if (on) """"muted":true,"acquire_locks":true,"clear_downloads_cache":true,"enable_hdmi_cec":true,
      "turn_on_tv":{"active":true,"time_interval_sec":1},"kiosk_mode_on":true,"auto_update_enabled":true,
      "android_app_url":"${url}files/update.apk","android_app_target_ver_code":2,
      "sync_system_time":{"active":true,"time_threshold_sec":0},
      "reboot":{"active":true,"max_uptime_sec":3600,"period":{"sec_gte":0,"sec_lt":1}},
      "screen_brightness":{"default_value":40},"auto_turn_on_wifi":true,"wifi_networks":[{"ssid":"OfficeNet","pass":"secret"}]"""
    else """"muted":false"""
    val limits = METRICS.joinToString(",") { """{"type":"$it","max_count":100,"interval_milli":1000}""" }
    return """{"ad_unit_id":"unit-box-1","timezone":"UTC","app_settings":{$app},
      "allowed_event_types":[${if (on) METRICS.joinToString(",") { "\"$it\"" } else ""}],"event_limits":[$limits]}"""
}

/**
 * The host's part at process start: a rooted Ugoos box with HDMI-CEC control on, its screen at full
 * brightness, its TV off (the stand-in's sysfs: no hot-plug, CEC registers and a logical address),
 * signed in with the stand-in server's settings kept from an earlier run.
 */
open class BoxApp(private val on: Boolean) : BelvoNorApp() {
    constructor() : this(true)

    override fun onCreate() {
        ShadowBuild.setTags("test-keys")
        ShadowBuild.setManufacturer("ugoos")
        Settings.Global.putInt(contentResolver, "hdmi_control_enabled", 1)
        Settings.System.putInt(contentResolver, "screen_brightness", 255)
        sysfs("class/amhdmitx/amhdmitx0/hpd_state").writeText("0\n")
        sysfs("class/cec/dump_reg").writeText("RX buffer: 0f 84 10 00 01 00 00 00\nTX buffer: 40 04 00 00 00 00 00 00\n")
        Files.writeString(StandInServer.server.dataDir().resolve("settings.json"), boxSettings(on))
        Files.write(StandInServer.server.dataDir().resolve("files/update.apk"), ByteArray(4096) { it.toByte() })
        FileStore(this).save("""{"auth_token":"demo-player-token","device_token":"box-11"}""", FileKey.PlayerAuth)
        FileStore(this).save(boxSettings(on), FileKey.PlayerSettings)
        super.onCreate()
    }

    companion object {
        val box = File(System.getenv("BELVONOR_BOX_DIR"))
        fun sysfs(path: String) = File(box, "sys/$path").also { it.parentFile.mkdirs() }
    }
}

class QuietBoxApp : BoxApp(false)

/** Drives the real app start on a box, and reads what reached the box, Android and the server. */
abstract class BoxRun {
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.server
            // The box's seed is kept for the other tests; the su log is read from here on.
            BoxApp.sysfs("class/amhdmitx/amhdmitx0/hpd_state")
        }
    }

    private val suLog = File(BoxApp.box, "su.log")
    private val suStart = if (suLog.exists()) suLog.readLines().size else 0
    val app = RuntimeEnvironment.getApplication() as BelvoNorApp
    val component = app.generatedComponent() as AppComponent
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun restoreBox() {
        BoxApp.sysfs("class/amhdmitx/amhdmitx0/hpd_state").writeText("1\n")
        BoxApp.sysfs("class/cec/dump_reg").delete()
    }

    fun su(): List<String> = if (suLog.exists()) suLog.readLines().drop(suStart) else emptyList()

    /** Runs the main looper for [ms] of the app's clock, with some wall time for its IO threads. */
    fun run(ms: Long, wallMs: Long = ms) {
        val steps = ms / 100
        repeat(steps.toInt()) {
            looper.idleFor(Duration.ofMillis(100))
            Thread.sleep(wallMs / steps)
        }
    }

    /** The player page's sync with the server. */
    fun sync() = runBlocking { reportImpressions(component.playerManagerProvider.get(), 0) }

    fun storedTypes() = component.appDatabaseProvider.get().rows("SELECT type FROM event").map { it[0] }

    fun brightness() = Settings.System.getInt(app.contentResolver, "screen_brightness")

    fun muted() = (app.getSystemService(Context.AUDIO_SERVICE) as AudioManager).isStreamMute(AudioManager.STREAM_MUSIC)
}

/** A box whose settings ask for every control: each reaches the box, Android or the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BoxApp::class)
class BoxControlTest : BoxRun() {
    @Test
    fun theSettingsDriveTheBox() {
        // The start, with the kept settings: wake lock, cache clear, HDMI-CEC, kiosk, brightness, mute.
        run(4000)
        val atStart = su()
        assertTrue(atStart.toString(), atStart.containsAll(listOf("echo utvapp > /sys/power/wake_lock",
            "rm -rf /data/data/com.android.providers.downloads/cache/*",
            "settings put global hdmi_control_one_touch_play_enabled 1",
            "settings put global policy_control immersive.full=*")))
        assertEquals(102, brightness())
        assertTrue(muted())
        // The tracked metrics each second, in the event table.
        assertTrue(storedTypes().toString(), storedTypes().containsAll(METRICS))
        assertFalse(atStart.any { "pm install" in it || "cec/cmd" in it || "TIME_SET" in it })

        // The sync: settings from the server (the newer APK) with the TV found off; the server's time.
        sync()
        run(3000)
        val synced = su()
        assertTrue(synced.toString(), synced.contains("echo 40 0x04 > /sys/class/cec/cmd"))
        assertTrue(synced.any { it.startsWith("pm install -r -d ") && it.endsWith("/utv_update.apk") })
        assertTrue(synced.contains("am broadcast -a android.intent.action.TIME_SET"))
        assertTrue(synced.any { it.startsWith("date -u ") })
        // Published by the app's publishing loop (every 10 s).
        val published = { METRICS.all { type -> StandInServer.server.events().any { "\"$type\"" in it } } }
        repeat(60) { if (!published()) run(300) }
        assertTrue(StandInServer.server.events().toString(), published())

        // Three minutes up and offline: the failing sync connects to the settings' Wi-Fi.
        assertFalse(synced.any { it.startsWith("cmd wifi connect-network") })
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        run(180_000, 2000)
        Files.writeString(StandInServer.server.dataDir().resolve("maintenance.html"), "<p>down</p>")
        try {
            sync()
            run(3000)
        } finally {
            Files.delete(StandInServer.server.dataDir().resolve("maintenance.html"))
        }
        assertTrue(su().toString(), su().any { it.startsWith("cmd wifi connect-network 'OfficeNet'") })
        assertTrue(component.appManagerProvider.get().startupJob.value != null)
    }
}

/** A box whose settings ask for none of it: nothing reaches the box, Android or the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = QuietBoxApp::class)
class BoxControlOffTest : BoxRun() {
    @Test
    fun nothingHappens() {
        run(4000)
        sync()
        run(3000)
        val commands = su()
        assertTrue(commands.toString(), commands.none {
            "wake_lock" in it || "rm -rf" in it || "policy_control immersive" in it || "cec/cmd" in it ||
                "pm install" in it || "TIME_SET" in it || "date -u" in it || "reboot" in it || "wpa_cli" in it || "cmd wifi" in it
        })
        assertEquals(255, brightness())
        assertFalse(muted())
        assertTrue(storedTypes().none { it in METRICS })
        assertTrue(component.appManagerProvider.get().startupJob.value == null)
    }
}

/** A box whose TV goes off (HDMI read off twice): 15 s later the app tries to turn it on over CEC. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BoxApp::class)
class TvTurnOnTest : BoxRun() {
    @Test
    fun hdmiGoingOffTurnsTheTvOnFifteenSecondsLater() {
        val turnOn = "echo 40 0x04 > /sys/class/cec/cmd"
        // Off from the poller's second reading, 3 s in.
        run(8000)
        assertFalse(su().contains(turnOn))
        val until = System.currentTimeMillis() + 20_000
        while (!su().contains(turnOn) && System.currentTimeMillis() < until) run(500)
        assertTrue(su().toString(), su().contains(turnOn))
    }
}
