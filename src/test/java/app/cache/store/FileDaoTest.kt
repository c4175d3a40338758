/*
 * Exercises the file DAO against a Room database built on the Robolectric application. It covers
 * inserting records, following them through the observed flow, updating and deleting them, and
 * reading a stored status the enum does not know.
 */
package app.cache.store

import android.app.Application
import app.cache.model.DownloadStatus
import app.cache.model.FileRecord
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import roomdb.buildDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDaoTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own database, and the method
     * below closes it.
     */
    private val db = buildDatabase(RuntimeEnvironment.getApplication())
    private val dao = db.fileDao()

    /**
     * Every field is fixed except the id, so two calls with the same id give equal records. The
     * assertions rely on this when they rebuild record("b").
     */
    private fun record(id: String) = FileRecord(
        id, "spec-$id", "http://h/$id.mp4", "123", "video/mp4", 60, 1000L,
        DownloadStatus.UNSPECIFIED, "", null, null, null, 42L)

    @After
    fun close() = db.close()

    @Test
    fun recordsAreWrittenObservedUpdatedAndDeleted() = runBlocking {
        val a = record("a")
        dao.insert(record("b"))
        dao.insert(a)
        // The observed list follows the table and is ordered by internal_id.
        val seen = withTimeout(10_000) { dao.observeFiles().first { it.size == 2 } }
        assertEquals(listOf(a, record("b")), seen)

        val done = a.copy(downloadStatus = DownloadStatus.DOWNLOADED, localAbsolutePath = "/d/a", unzipDir = "/d/a_unzip")
        dao.updateFile(done)
        assertEquals(listOf(done, record("b")), dao.getAllFiles())
        // This waits for the observed flow itself to emit the update, not only the direct query.
        withTimeout(10_000) { dao.observeFiles().first { it.first() == done } }

        // The count is 1 because only "b" exists; "missing" matches no row and is skipped without
        // an error.
        assertEquals(1, dao.deleteFiles(listOf(record("b"), record("missing"))))
        assertEquals(listOf(done), dao.getAllFiles())
    }

    @Test
    fun anUnknownStoredStatusReadsAsUnspecified() = runBlocking {
        dao.insert(record("a").copy(downloadStatus = DownloadStatus.ERROR))
        // Raw SQL stores a code that the DAO would never write, and reading it back gives
        // UNSPECIFIED.
        db.openHelper.writableDatabase.execSQL("UPDATE `file` SET download_status = 7")
        assertEquals(DownloadStatus.UNSPECIFIED, dao.getAllFiles().single().downloadStatus)
    }
}
