/*
 * Each test puts FileRecord rows into a database built for the test and runs CreativeDownloader
 * against files the test server serves from its data directory. It then reads the rows back to see
 * the status and fields the downloader wrote. The download tests go through downloadCreative,
 * which is handed the stored row and updates that same row in the database. The upkeep test calls
 * four cache methods in a fixed order and checks both their returned keys and the rows left
 * afterwards.
 */
package app.download

import android.app.Application
import app.cache.model.DownloadStatus
import app.cache.model.FileRecord
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import roomdb.buildDatabase
import java.io.File
import java.util.Date
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A zipped HTML creative from the stand-in server: CRC32 checked, unzipped, MANIFEST.json read; a
 * file the server lacks failing its download; and the cache's periodic upkeep of its records and files.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreativeDownloaderTest {
    private val server = StandInServer.server
    private val db = buildDatabase(RuntimeEnvironment.getApplication())
    private val downloader = CreativeDownloader(context = RuntimeEnvironment.getApplication(), fileDao = db.fileDao())

    @After
    fun close() = db.close()

    /** A site in the server's files, and its CRC32 as the server writes it. */
    private fun site(name: String): Pair<Long, String> {
        // The server answers files/<name> from this directory, so writing the zip here is what
        // makes the URL built by record() downloadable.
        val file = server.dataDir().resolve("files").resolve(name).toFile()
        // use closes the zip stream, which writes the archive's directory at its end; only after
        // that are the length and bytes final, so both are read after the block.
        ZipOutputStream(file.outputStream()).use { zip ->
            zip.putNextEntry(ZipEntry("MANIFEST.json"))
            // entryPoint names index.html, which the first test expects back as manifestEntryPoint
            // and as a file in the unzip directory.
            zip.write("{\"name\":\"demo\",\"entryPoint\":\"index.html\"}".toByteArray())
            zip.putNextEntry(ZipEntry("index.html"))
            zip.write("<html>hi</html>".toByteArray())
        }
        // CRC32 over every byte of the finished zip, as the decimal string of its unsigned 32-bit
        // value, paired with the byte length; both go into the record so the downloader has
        // something to compare against.
        return file.length() to CRC32().apply { update(file.readBytes()) }.value.toString()
    }

    /**
     * The checksum fills both the first and the fourth field; -1, null, UNSPECIFIED and the empty
     * path sit where at() below names ttl, syncedAt, status and path, so the record starts out
     * never downloaded.
     */
    private fun record(name: String, size: Long, crc: String) = FileRecord(crc, "file-$name", server.url() + "files/$name",
        crc, "application/zip", -1, null, DownloadStatus.UNSPECIFIED, "", null, null, null, size)

    /**
     * single() throws unless the table holds exactly one row, which is true in every test that
     * calls it.
     */
    private fun stored() = runBlocking { db.fileDao().getAllFiles() }.single()

    @Test
    fun aZipIsDownloadedCheckedAndUnzippedWithItsEntryPoint() {
        val (size, crc) = site("site.zip")
        runBlocking {
            db.fileDao().insert(record("site.zip", size, crc))
            // stored() here is the row as inserted; it is read again afterwards because the
            // downloader writes its results to the database, not to this object.
            downloader.downloadCreative(stored())
        }
        val file = stored()
        assertEquals(DownloadStatus.DOWNLOADED, file.downloadStatus)
        assertEquals("index.html", file.manifestEntryPoint)
        assertEquals("<html>hi</html>", File(file.unzipDir, "index.html").readText())
    }

    @Test
    fun aChecksumMismatchMarksTheFileFailedAndRemovesIt() {
        val (size, _) = site("bad.zip")
        // A checksum that cannot match the served zip.
        runBlocking { db.fileDao().insert(record("bad.zip", size, "12345")) }
        // runCatching keeps the thrown error so that both it and the row's status can be checked.
        val error = runCatching { runBlocking { downloader.downloadCreative(stored()) } }.exceptionOrNull()
        // error.toString() is the failure message, so a different exception, or none, shows up in
        // the report.
        assertTrue(error.toString(), error?.message.orEmpty().startsWith("crc32 mismatch"))
        assertEquals(DownloadStatus.ERROR, stored().downloadStatus)
        // The path is joined by plain string concatenation with the given checksum as the file
        // name; the failed download must leave nothing there.
        assertFalse(File(downloader.getDownloadDir(false) + "12345").exists())
    }

    @Test
    fun aFileTheServerLacksFailsItsDownloadInsteadOfHanging() {
        // No none.zip exists in the server's files directory, so the size and checksum are never
        // reached.
        runBlocking { db.fileDao().insert(record("none.zip", 10, "1")) }
        // The 30 s timeout turns a hang into a timeout exception, whose message then fails the
        // prefix check below.
        val error = runCatching { runBlocking { withTimeout(30_000) { downloader.downloadCreative(stored()) } } }.exceptionOrNull()
        assertTrue(error.toString(), error?.message.orEmpty().startsWith("Unexpected code"))
        assertEquals(DownloadStatus.ERROR, stored().downloadStatus)
    }

    @Test
    fun theUpkeepDropsExpiredRecordsAndOrphanFilesAndRetriesFailedAndVanishedDownloads() {
        val now = System.currentTimeMillis()
        val dir = File(downloader.getDownloadDir(false)).apply { mkdirs() }
        // Each record points at a file named by its id in the download directory.
        fun at(id: String, ttl: Int, syncedAt: Long?, status: DownloadStatus) = FileRecord(id, "file-$id", server.url() + "files/$id",
            id, "image/png", ttl, syncedAt, status, File(dir, id).path, null, null, null, 1)
        // Only fresh and orphan get files: old and gone have none, and orphan has no record.
        File(dir, "fresh").writeText("x")
        File(dir, "orphan").writeText("x")
        runBlocking {
            // Synced 120 s ago with a ttl of 60, against fresh, which is synced now with the same
            // ttl.
            db.fileDao().insert(at("old", 60, now - 120_000, DownloadStatus.DOWNLOADED))
            db.fileDao().insert(at("fresh", 60, now, DownloadStatus.DOWNLOADED))
            db.fileDao().insert(at("failed", -1, null, DownloadStatus.ERROR))
            db.fileDao().insert(at("gone", -1, null, DownloadStatus.DOWNLOADED))
            // As the loops call them: the cleanup, the error reset, the validation.
            assertEquals(setOf("old"), downloader.getUnexpiredFiles(Date(now), emptyList()).keys)
            // The orphan file, on disk without any record, is reported as deleted.
            assertEquals(mapOf("orphan" to true), downloader.deleteNotExistingFiles())
            assertEquals(setOf("failed"), downloader.resetErrorStatuses().keys)
            // gone is marked DOWNLOADED but has no file, so it is put back to UNSPECIFIED.
            assertEquals(setOf("gone"), downloader.resetMissingDownloads(emptyList()).keys)
        }
        // old is missing here, having been removed by the first call.
        val states = runBlocking { db.fileDao().getAllFiles() }.associate { it.internalId to it.downloadStatus }
        assertEquals(mapOf("fresh" to DownloadStatus.DOWNLOADED, "failed" to DownloadStatus.UNSPECIFIED,
            "gone" to DownloadStatus.UNSPECIFIED), states)
        // The file of an unexpired record survives the orphan sweep.
        assertTrue(File(dir, "fresh").exists())
    }
}
