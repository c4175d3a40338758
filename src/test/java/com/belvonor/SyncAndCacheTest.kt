package com.belvonor

import android.os.Environment
import android.os.Looper
import androidx.startup.InitializationProvider
import app.cache.model.DownloadStatus
import app.download.StandInServer
import app.factory.AppComponent
import com.belvonor.openapi.model.PlayerAuthOpts
import com.belvonor.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.nio.file.Files
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * From the start (the real BelvoNorApp and MainActivity) of a signed-in box, with two campaigns on
 * the stand-in server (an image, and a video zipped with its MANIFEST.json) and a third file whose
 * checksum is wrong: the sync keeps them, the cache downloads and checks the files, the image's
 * tracking URL reaches the server with its macros filled, and the creatives' states are published.
 */
@RunWith(RobolectricTestRunner::class)
class SyncAndCacheTest {
    companion object {
        // The base URL is pointed at the server before the app builds its API client.
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.server
        }
    }

    private val server = StandInServer.server
    private val campaigns = server.dataDir().resolve("campaigns.json")
    private val seed = Files.readString(campaigns)

    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    private val uncaught = java.util.Collections.synchronizedList(ArrayList<Throwable>())

    @Before
    fun setUp() {
        // The app's crash handler ends the process; the tests' JVM keeps what reaches it instead.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e); e.printStackTrace() }
    }

    @After
    fun restore() {
        Files.writeString(campaigns, seed)
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    private fun creative(id: String, type: String, file: String, mime: String, crc: String, tracking: String = "") =
        """{"id":"$id","type":"$type","duration_milli":3000,"cache_ttl_sec":3600,"tracking_events":[$tracking],
           "file":{"id":"file-$id","url":"{base}files/$file","mime_type":"$mime","checksum_crc32":"$crc","size":"{size:$file}"}}"""

    private fun campaign(id: String, strategy: String, vararg creatives: String) =
        """{"id":"$id","type":"CONTENT","status":"ACTIVE","play_strategy_type":"$strategy","creatives":[${creatives.joinToString(",")}]}"""

    @Test
    fun syncedCampaignsAreCachedTrackedAndReported() {
        val files = server.dataDir().resolve("files")
        ZipOutputStream(Files.newOutputStream(files.resolve("video.zip"))).use { zip ->
            zip.putNextEntry(ZipEntry("MANIFEST.json"))
            zip.write("{\"entryPoint\":\"video.mp4\"}".toByteArray())
            zip.putNextEntry(ZipEntry("video.mp4"))
            zip.write(ByteArray(2048) { it.toByte() })
        }
        Files.copy(files.resolve("welcome.png"), files.resolve("bad.png"), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
        val start = """{"type":"START","request":{"url":"{base}track/start?ts=[TIMESTAMP]&start=[START]"}}"""
        Files.writeString(campaigns, "[" + listOf(
            campaign("campaign-image", "ROUND_ROBIN",
                creative("image", "IMAGE", "welcome.png", "image/png", "{crc32:welcome.png}", start),
                creative("bad", "IMAGE", "bad.png", "image/png", "1")),
            campaign("campaign-video", "ALL_AT_ONCE",
                creative("video", "VIDEO", "video.zip", "application/zip", "{crc32:video.zip}")),
        ).joinToString(",") + "]")
        // The host's storage, which FreeSpaceCheck reads before each download.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 90_000, 90_000)

        // A box signed in before this start.
        val component = (RuntimeEnvironment.getApplication() as BelvoNorApp).generatedComponent() as AppComponent
        val repo = component.playerRepositoryProvider.get()
        runBlocking { repo.authenticate(PlayerAuthOpts(token = "demo-player-token", deviceToken = repo.getDeviceToken())) }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.belvonor.androidx-startup")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val fileDao = component.appDatabaseProvider.get().fileDao()
        fun states() = runBlocking { fileDao.getAllFiles() }.associate { it.specId to it.downloadStatus }
        val expected = mapOf("file-image" to DownloadStatus.DOWNLOADED, "file-video" to DownloadStatus.DOWNLOADED,
            "file-bad" to DownloadStatus.ERROR)
        fun tracked() = server.tracked().filter { it.startsWith("GET /track/start?ts=") }
        fun published() = server.events().any { it.contains("CREATIVES_STATES") && it.contains("DOWNLOAD_FAILED") }
        val until = System.currentTimeMillis() + 40_000
        while ((states() != expected || tracked().isEmpty() || !published()) && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        controller.pause().stop().destroy()

        assertEquals(listOf("campaign-image", "campaign-video"), repo.campaigns.value.map { it.id })
        assertEquals(expected, states())
        val video = runBlocking { fileDao.getAllFiles() }.single { it.specId == "file-video" }
        assertEquals("video.mp4", video.manifestEntryPoint)
        // The macros are filled: an ISO time and the start second, no [MACRO] left.
        assertTrue(tracked().toString(), tracked().first().matches(Regex("GET /track/start\\?ts=\\d{4}-\\d\\d-\\d\\dT[^&\\[]+&start=\\d+ .*")))
        assertTrue(published())
        assertEquals(emptyList<Throwable>(), uncaught)
    }
}
