package com.belvonor

import app.cache.model.DownloadStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files

/**
 * From the start (the real BelvoNorApp and MainActivity) of a signed-in box, with two campaigns on
 * the stand-in server (an image, and a video zipped with its MANIFEST.json) and a third file whose
 * checksum is wrong: the sync keeps them, the cache downloads and checks the files, the image's
 * tracking URL reaches the server with its macros filled, and the creatives' states are published.
 */
@RunWith(RobolectricTestRunner::class)
class SyncAndCacheTest : SignedInStart() {
    private fun creative(id: String, type: String, file: String, mime: String, crc: String, tracking: String = "") =
        """{"id":"$id","type":"$type","duration_milli":3000,"cache_ttl_sec":3600,"tracking_events":[$tracking],
           "file":{"id":"file-$id","url":"{base}files/$file","mime_type":"$mime","checksum_crc32":"$crc","size":"{size:$file}"}}"""

    private fun campaign(id: String, strategy: String, vararg creatives: String) =
        """{"id":"$id","type":"CONTENT","status":"ACTIVE","play_strategy_type":"$strategy","creatives":[${creatives.joinToString(",")}]}"""

    @Test
    fun syncedCampaignsAreCachedTrackedAndReported() {
        val files = server.dataDir().resolve("files")
        archive("video.zip", "video.mp4", ByteArray(2048) { it.toByte() })
        Files.copy(files.resolve("welcome.png"), files.resolve("bad.png"), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
        val start = """{"type":"START","request":{"url":"{base}track/start?ts=[TIMESTAMP]&start=[START]"}}"""
        Files.writeString(campaigns, "[" + listOf(
            campaign("campaign-image", "ROUND_ROBIN",
                creative("image", "IMAGE", "welcome.png", "image/png", "{crc32:welcome.png}", start),
                creative("bad", "IMAGE", "bad.png", "image/png", "1")),
            campaign("campaign-video", "ALL_AT_ONCE",
                creative("video", "VIDEO", "video.zip", "application/zip", "{crc32:video.zip}")),
        ).joinToString(",") + "]")
        val repo = component.playerRepositoryProvider.get()
        val controller = start()
        val fileDao = component.appDatabaseProvider.get().fileDao()
        fun states() = runBlocking { fileDao.getAllFiles() }.associate { it.specId to it.downloadStatus }
        val expected = mapOf("file-image" to DownloadStatus.DOWNLOADED, "file-video" to DownloadStatus.DOWNLOADED,
            "file-bad" to DownloadStatus.ERROR)
        fun tracked() = server.tracked().filter { it.startsWith("GET /track/start?ts=") }
        fun published() = server.events().any { it.contains("CREATIVES_STATES") && it.contains("DOWNLOAD_FAILED") }
        runWhile(40_000, { states() != expected || tracked().isEmpty() || !published() })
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
