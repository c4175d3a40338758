/*
 * Manages creative files: it keeps their records in a FileDao, fetches them over OkHttp with
 * resumable Range requests and a throttled writer, checks CRC32 sums, unpacks zip archives, and
 * cleans up disk and database. syncFiles inserts or updates records from CacheFileEntry lists.
 * downloadCreative then picks a directory, reuses the file or fetches it through downloadIfNeeded,
 * verifies and unzips it, and writes DOWNLOADED or ERROR back to the DAO. The pendingDownloads map
 * is shared by downloadIfNeeded, writeWithSpeedLimit and downloadCreative's finally block, which
 * together keep a per-path count of bytes still to fetch. The housekeeping methods compare the
 * records returned by queryFiles with what is on disk or in a given id list.
 */
package app.download

import android.content.Context
import android.graphics.Bitmap
import app.cache.model.DownloadStatus
import app.cache.model.FileRecord
import app.cache.model.copy
import app.cache.query.CacheFileEntry
import app.cache.query.FileQuery
import app.cache.store.FileDao
import app.checksum.checksumOfFile
import app.dns.ClientType
import app.dns.HttpClientFactory
import app.dns.JsonHolder
import app.dns.RequestOptions
import errors.toAppError
import app.logging.AppLog
import errors.AppError
import com.belvonor.datastore.room.entities.FileEntityManifest
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Owns one OkHttp client, one eagerly shared view of the file table, and the per-path map of
 * pending download bytes used by every download running through this instance.
 */
class CreativeDownloader(context: Context, val fileDao :FileDao) {
    val appContext: Context = context
    /**
     * Throughput target for writeWithSpeedLimit, 3 MiB (3,145,728 bytes) per second; it is passed
     * on unchanged by downloadFile.
     */
    private val maxLoadSpeed =  1024.0 * 1024.0 * 3    //bytes/per second
    @JvmField
    var httpClient : OkHttpClient
    @JvmField
    var ready = false
    /**
     * Holds one entry per local path while a download still has bytes left; ConcurrentHashMap
     * because OkHttp callback threads, the writer and coroutine code all update it.
     */
    private val pendingDownloads = ConcurrentHashMap<String, Long>() // path(String) -> sizeBytes(Long)

    /**
     * Sums the remaining bytes of all in-flight downloads. For example, entries of 3,000,000 and
     * 1,000,000 bytes give 4,000,000, and an empty map gives 0.
     */
    val pendingDownloadSizeBytes: Long
        get() {
            var totalSizeBytes = 0L
            pendingDownloads.values.forEach { pendingBytes -> totalSizeBytes += pendingBytes }
            totalSizeBytes = totalSizeBytes.coerceAtLeast(0)
            AppLog.log("pendingDownloadSizeBytes = %d", totalSizeBytes)
            return totalSizeBytes
        }

    /**
     * Mirror of the DAO's file stream, starting as an empty list until the first emission arrives.
     */
    val files :StateFlow<List<FileRecord>>

    init {
        // The client is built with SSL validation on, and ready only turns true once construction
        // has succeeded.
        httpClient = HttpClientFactory.createClient(ClientType.Content, RequestOptions(validateSsl = true)).build()
        ready = true

        // Eagerly started on an IO scope that lives as long as this object, so the flow is
        // collected even when nobody observes it.
        files = fileDao.observeFiles().stateIn(CoroutineScope(Dispatchers.IO), SharingStarted.Eagerly, emptyList())
    }

    /**
     * The trailing slash lets callers append a fileId directly, as downloadCreative does, for
     * example filesDir + "/downloads/creatives/" + fileId.
     */
    fun getDownloadDir(htmlCache: Boolean) :String  {
        return appContext.filesDir.toString() + (if (htmlCache) {"/downloads/html_cache/"} else {"/downloads/creatives/"})
    }

    /**
     * Works only on non-login records (priority other than -1) and returns a fileId to downloadUrl
     * map of exactly the records it removed.
     */
    suspend fun getUnexpiredFiles(date: Date, ids: List<String>): Map<String, String> {

        // delete all obsolete files
        val fileList = queryFiles(FileQuery(login = false))
        // Records whose fileId is absent from ids are the candidates; among them, those not yet
        // expired at date are removed from the DAO.
        val deleteFiles = fileList.filter { it.fileId !in ids }
        val actualFiles = deleteFiles.filterNot { it.isExpired(date.time) }
        if (actualFiles.isNotEmpty()) {
            fileDao.deleteFiles(actualFiles)
        }

        return actualFiles.associate {it.fileId to it.downloadUrl }
    }

    /**
     * Returns the local path once the body has been written. When resumeByRange is set and a
     * non-empty local file exists, it asks the server for the length with HEAD, and the transfer
     * itself runs on OkHttp's async queue bridged into this coroutine.
     */
    suspend fun downloadIfNeeded(fileUrl: String, localPath: String, resumeByRange :Boolean, fileSize: Long): String {
        var localFile = getExistingFile(localPath)
        var localFileLength: Long = 0
        val serverFileLength: Long

        var updateLocalFile = false

        // Without range resuming, the caller's fileSize is taken as the full length and any local
        // file is later discarded.
        if( resumeByRange) {
            localFileLength = (if (localFile != null) localFile.length() else 0)
            var fileLengthFromContentLength: Long? = null;
            if( localFileLength > 0) {
                //check local file length
                try {
                    val fileLengthRequest = Request.Builder()
                        .url(fileUrl)
                        .method("HEAD", null)
                        .build()

                    // A missing or unparsable Content-Length yields null, and a failed HEAD is
                    // only logged, so both fall back to fileSize and a fresh download.
                    fileLengthFromContentLength = httpClient.newCall(fileLengthRequest).execute().use { response ->
                        response.headers["Content-Length"]?.toLongOrNull()
                    }
                } catch (e: Throwable) {
                    AppLog.logError(e, "getRemoteContentLength failed for $fileUrl");
                }
            }
            if (fileLengthFromContentLength != null && fileLengthFromContentLength > 0) {
                serverFileLength = fileLengthFromContentLength
                // Resume only if the local copy is not longer than the server file; for example,
                // 12 MB local against 10 MB remote means starting over.
                updateLocalFile = (localFileLength <= fileLengthFromContentLength)
            } else {
                serverFileLength = fileSize
            }
        }
        else {
            serverFileLength = fileSize
        }

        // In every non-resume case the old file must be gone before writing from zero; if delete
        // fails and the file is still there, the download aborts.
        if (!updateLocalFile) {
            if( localFile != null) {
                localFile.delete()
                localFile = getExistingFile(localPath)
                if( localFile != null) {
                    throw Exception("cannot download new file since local file already exists")
                }
            }
            localFileLength = 0
        }
        val startingFrom: Long = localFileLength

        // A local file whose length already equals the server length counts as complete, so no
        // request is made.
        if (startingFrom > 0 && serverFileLength == startingFrom) {
            return localPath                                 //do nothing
        }

        val request = Request.Builder()
            .url(fileUrl)
            .apply {
                // For example, 4,194,304 local bytes produce the header "Range: bytes=4194304-".
                if (startingFrom > 0) {
                    addHeader("Range", "bytes=${startingFrom}-")
                }
            }
            .build()

        // Registers serverFileLength minus startingFrom as pending before the call; a 10 MB file
        // resumed at 4 MB records 6 MB.
        updatePendingDownloadSize(serverFileLength, startingFrom, localPath)
        return suspendCancellableCoroutine { continuation ->
            val call = httpClient.newCall(request)

            // Cancelling the coroutine cancels the HTTP call, which then ends in onFailure or an
            // exception inside onResponse.
            continuation.invokeOnCancellation {
                call.cancel()
            }

            call.enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    // A transport failure clears this path's pending entry at once before the
                    // exception reaches the caller.
                    updatePendingDownloadSize(0, 0, localPath)
                    continuation.resumeWithException(e)
                }

                override fun onResponse(call: Call, response: Response) {
                    // The response is closed by use on every path, and any error from the status
                    // check or the disk write resumes the coroutine with that exception.
                    val localFile = try {
                        response.use {
                            if (!response.isSuccessful) {
                                throw IOException("Unexpected code $response")
                            }
                            // A full body (not 206) is written from the start of the file.
                            val writeFrom = if (response.code == 206) startingFrom else 0L
                            // fileSize, not the HEAD length, is passed as the total that the
                            // writer uses for pending-byte updates.
                            downloadFile(response.body!!, localPath, writeFrom, fileSize)
                        }
                    } catch (e: Throwable) {
                        continuation.resumeWithException(e)
                        return
                    }
                    // Note: Do NOT remove pending size here; cleanup happens in finally of the suspend caller
                    continuation.resume(localFile)
                }
            })
        }
    }

    /**
     * With the default true only the html_cache directory is listed; with false, creative files
     * come first and html_cache files follow. A directory that does not exist contributes an empty
     * list.
     */
    fun listCachedFiles(htmlCache: Boolean = true): List<File> {
        val htmlCacheDownloadDir = getDownloadDir(true)
        var files: List<File> = File(htmlCacheDownloadDir).listFiles()?.toList() ?: emptyList()

        if(htmlCache) {
            AppLog.log("Search files: htmlCacheFiles=${files.size} at [$htmlCacheDownloadDir]");
        }
        else {
            val creativeDownloadDir = getDownloadDir(false)
            val creativeFiles = File(creativeDownloadDir).listFiles()?.toList() ?: emptyList()

            AppLog.log("Search files: creativeFiles=%d htmlCacheFiles=%d files at [%s, %s]", creativeFiles.size, files.size, creativeDownloadDir, htmlCacheDownloadDir);
            files = creativeFiles + files
        }

        return files
    }
    /**
     * Downloads, verifies and records one FileRecord, always leaving it as DOWNLOADED or ERROR in
     * the DAO; failures are rethrown after the record is updated.
     */
    suspend fun downloadCreative(fileRecord: FileRecord) {
        // A record with no specId, no checksum and no mime type is stored under html_cache; any
        // other record goes to the creatives directory.
        val htmlCache = (fileRecord.specId.isEmpty() && fileRecord.checksumCrc32.isEmpty() && fileRecord.mimeType.isEmpty());
        val localPath = (getDownloadDir(htmlCache) + fileRecord.fileId)
        try {
            try {
                    val localFile = getExistingFile(localPath);
                    var newFile: Boolean = false;
                    // An existing file is reused only when the record already says DOWNLOADED;
                    // otherwise downloadIfNeeded resumes or restarts it, and newFile forces a
                    // fresh unzip below.
                    val filePath = if (localFile != null && fileRecord.status == DownloadStatus.DOWNLOADED) { (localFile.absolutePath) }
                    else {
                        newFile = true
                        (downloadIfNeeded(fileRecord.downloadUrl, localPath, true, fileRecord.fileSize))
                    }

                var crc32Checksum: String = ""
                // The checksum is computed only when an expected CRC32 is set; an empty expected
                // value skips verification entirely.
                if( fileRecord.checksumCrc32.length > 0) {
                    val localFileToCheck = File(filePath)
                    crc32Checksum = checksumOfFile(localFileToCheck)
                }

                if (fileRecord.checksumCrc32.length != 0 && fileRecord.checksumCrc32 != crc32Checksum ) {
                    throw AppError("APP_FILE_CRC32_MISMATCH", message ="crc32 mismatch local=[$crc32Checksum] expected=[${fileRecord.checksumCrc32}] after downloaded file ${fileRecord.downloadUrl}")
                }

                var folderPath: String? = fileRecord.localFilePathUnzipped
                var unzippedEntryPoint: String? = fileRecord.entryPoint

                // Zip archives are unpacked again when the entry point or the unpacked folder is
                // unknown, or when the archive was just fetched, so stale extracted content is
                // replaced.
                if( fileRecord.mimeType == "application/zip" && (unzippedEntryPoint.isNullOrEmpty() || folderPath.isNullOrEmpty() || newFile) ) {
                    val fullUnzipPath = unzipArchive(filePath)
                    folderPath = fullUnzipPath.first;
                    unzippedEntryPoint = fullUnzipPath.second
                }

                // A successful run also clears any earlier errorDetails.
                val modifiedEntity = fileRecord.copy(
                    status = DownloadStatus.DOWNLOADED,
                    localFilePath = filePath,
                    errorDetails = "",
                    entryPoint = unzippedEntryPoint,
                    localFilePathUnzipped = folderPath)
                fileDao.updateFile(modifiedEntity)
            }
            catch(e: Throwable) {
                val appError = e.toAppError()
                // Only checksum mismatches and out-of-space errors delete the partial file, so
                // other failures leave it in place for a later range resume.
                if(appError.reason in listOf("APP_FILE_CRC32_MISMATCH", "APP_NOT_ENOUGH_SPACE")){
                    val localFile = File(localPath)
                    if(localFile.exists()) {
                        AppLog.logError(e,"Remove downloading file upon error: %s",localPath)
                        localFile.delete()
                    }
                }
                val modifiedEntity = fileRecord.copy(
                    status = DownloadStatus.ERROR,
                    errorDetails = e.message
                )
                fileDao.updateFile(modifiedEntity)
                throw(e)
            }
        }
    finally {
        // Runs on success, on failure and on cancellation, so the pending entry added by
        // downloadIfNeeded never outlives this call.
        updatePendingDownloadSize(0, 0, localPath)
     }
    }

    /**
     * Removes anything in both download directories that no record claims and returns file name to
     * delete result for each removal attempted.
     */
    suspend fun deleteOrphanedFiles(): Map<String, Boolean> {
        val foundInStorage = mutableMapOf<String, Boolean>()

        val files = listCachedFiles(false);
        val dbFiles = mutableSetOf<String>();
        val dbDbUnzippedFiles = mutableSetOf<String>();

        var fileRecords = queryFiles(null);

        fileRecords.forEach { fileRecord ->
            dbFiles.add(fileRecord.fileId)
            val folderPath = (fileRecord.localFilePathUnzipped);
            if(folderPath != null) { dbDbUnzippedFiles.add(folderPath) }
        }

        files.forEach { file ->
            if ((!file.isDirectory && file.name !in dbFiles) || (file.isDirectory && file.absolutePath !in dbDbUnzippedFiles)) {
                var resDeleted = file.deleteRecursively();
                AppLog.log("Deleted from storage: " + file.name + " - " + resDeleted)
                foundInStorage[file.name] = resDeleted
            }
        }

        return foundInStorage
    }

    /**
     * Resets ERROR records that still have a download URL to UNSPECIFIED so they can be fetched
     * again; the returned map lists each reset fileId with its URL.
     */
    suspend fun resetErrorStatuses(): Map<String, String> {
        //clear ERROR status
        val errorFiles = mutableListOf<FileRecord>();

        queryFiles(null).forEach { fileRecord ->
            if (fileRecord.status == DownloadStatus.ERROR && fileRecord.downloadUrl.length > 0) {

                val modifiedEntity = fileRecord.copy(
                    status = DownloadStatus.UNSPECIFIED,
                    errorDetails = ""
                )
                fileDao.updateFile(modifiedEntity)
                errorFiles.add(fileRecord)
            }
        }
        return errorFiles.associate {it.fileId to it.downloadUrl }
    }

    /**
     * A null query returns every record. statuses removes the records whose status is listed,
     * login true keeps only priority -1 records, and login false keeps all others.
     */
    suspend fun queryFiles(query: FileQuery?) : List<FileRecord> {
        var orig =  fileDao.getAllFiles()
        query?.let { query -> query.statuses?.let { statuses -> orig = orig.filterNot { it.status in statuses }} }
        query?.let { query -> query.login?.let { login -> if(login) {orig = orig.filter { it.priority  == -1} } else { orig = orig.filter { it.priority  != -1} }} }
        return  orig
    }


    /**
     * Inserts a new UNSPECIFIED record for each unknown fileId and, for a known one, updates only
     * its expiration date and priority. A null date keeps the stored expiration on updates and
     * stores null on inserts.
     */
    suspend fun syncFiles(date: Date?, downloadFiles: List<CacheFileEntry>) {
        var databaseFiles = queryFiles(null)
        downloadFiles.forEach { downloadEntity ->
            val databaseEntity = databaseFiles.firstOrNull { it.fileId == downloadEntity.fileId}

            if (databaseEntity == null) {
                val fileEntity = FileRecord(
                    downloadEntity.fileId,
                    downloadEntity.playerFile.id ?: "",
                    downloadEntity.playerFile.url ?: "",
                    downloadEntity.playerFile.checksumCrc32 ?: "",
                    downloadEntity.playerFile.mimeType ?: "",
                    if (downloadEntity.login) -1 else downloadEntity.priority,
                    date?.time,
                    DownloadStatus.UNSPECIFIED,
                    "",
                    null,
                    null,
                    null,
                    downloadEntity.playerFile.size?.toLongOrNull() ?: 0
                )

                fileDao.insert(fileEntity)
            }
           else {
                //save new expirationDate and priority
                val expirationDate = date?.time ?: databaseEntity.expirationDate
                val newPriority = downloadEntity.priority
                val priority = if (databaseEntity.priority != newPriority) newPriority else databaseEntity.priority

                val fileEntity = databaseEntity.copy(
                    expirationDate = expirationDate,
                    priority = priority
                )
                fileDao.updateFile(fileEntity)
            }
        }
    }

    /**
     * Among DOWNLOADED records whose fileId is not in ids, those whose data is gone from disk are
     * reset to UNSPECIFIED; the result maps each reset fileId to its download URL.
     */
    suspend fun resetMissingDownloads(ids: List<String>): Map<String, String> {

        val fileList = queryFiles(null)

        val probablyRemovedFiles = fileList.filter { it.fileId !in ids }

        val foundInStorage = mutableListOf<FileRecord>();
        probablyRemovedFiles.forEach { fileRecord ->
            //for unzipped files we store unzipped location under `localFilePathUnzipped`
            if( fileRecord.status == DownloadStatus.DOWNLOADED) {

                // For zip records, presence is judged by the unpacked folder, not the archive.
                val fileLocation = (if (fileRecord.mimeType == "application/zip") fileRecord.localFilePathUnzipped ?: "" else fileRecord.localFilePath)
                 if( !File(fileLocation).exists()) {
                    val modifiedEntity = fileRecord.copy(
                        status = DownloadStatus.UNSPECIFIED,
                        errorDetails = "")

                    fileDao.updateFile(modifiedEntity)
                    foundInStorage.add(fileRecord)
                }
            }
        }

        return foundInStorage.associate {it.fileId to it.downloadUrl }
    }

    companion object {
        /** How long the QR code's download may take. */
        private const val QR_CODE_TIMEOUT_MS = 30_000L

        /**
         * Returns the File only if it exists, otherwise null; every lookup is logged.
         */
        private fun getExistingFile(filePath: String): File? {
            val f = File(filePath)
            AppLog.log("getFileFromStorage $filePath exists=${f.exists()}")
            return if (f.exists()) f else null
        }

        /**
         * Extracts the archive into a sibling folder named after it plus "_unzip", for example
         * "abc" into "abc_unzip", and returns that folder's absolute path with the manifest's
         * entry point, or "" if the manifest has none.
         */
        private fun unzipArchive(zipFilePath: String): Pair<String, String?> {
            val zipFile = File(zipFilePath)
            val expandedFolder = File(zipFile.parentFile, zipFile.name + "_unzip")
            // Earlier extraction output is wiped so removed entries do not linger.
            if (expandedFolder.exists()) {
                expandedFolder.deleteRecursively()
            }

            val targetDirPath = expandedFolder.canonicalPath

            ZipInputStream(FileInputStream(zipFile)).use { zipInputStream ->
                var zipEntry: ZipEntry? = zipInputStream.nextEntry
                while (zipEntry != null) {
                    val extractedFile = File(expandedFolder, zipEntry.name)
                    // Canonical paths resolve ".." segments, so an entry named "../x" lands
                    // outside targetDirPath and is rejected.
                    val destinationPath = extractedFile.canonicalPath

                    // Prevent Zip Slip by validating the extracted file path
                    if (destinationPath != targetDirPath && !destinationPath.startsWith(targetDirPath + File.separator)) {
                        throw Exception("Unzip failed - invalid ZIP entry: ${zipEntry.name}")
                    }

                    if (zipEntry.isDirectory) {
                        extractedFile.mkdirs()
                    } else {
                        extractedFile.parentFile?.mkdirs()
                        FileOutputStream(extractedFile).use { output -> zipInputStream.copyTo(output) }
                    }
                    zipInputStream.closeEntry()
                    zipEntry = zipInputStream.nextEntry
                }
            }

            // An archive without MANIFEST.json at its root fails even though its files are already
            // extracted.
            val manifest = File(expandedFolder, "MANIFEST.json")
            if(!manifest.exists()) {
                throw Exception("Unzip failed - MANIFEST.json is missing")
            }

            val manifestContent = manifest.readText()
            val gson = JsonHolder.format.adapter(FileEntityManifest::class.java)
            val deserializedManifest = gson.fromJson(manifestContent)

            AppLog.log("Unzipped archive $zipFilePath to $expandedFolder")
            return Pair(expandedFolder.absolutePath,deserializedManifest?.entryPoint ?: "")
        }
    }

    /**
     * Opens the target in read-write mode, seeking to startingFrom when it is positive, so a 206
     * body is appended after the existing bytes while a full body overwrites from the start.
     */
    private fun downloadFile(
         body: ResponseBody,
         filePath: String,
         startingFrom: Long,
         fileLength: Long
    ): String {
        AppLog.log("Downloaded started for file: $filePath")

        val f = File(filePath)
        val fileDir = f.parentFile
        if (fileDir != null) {
            if (!fileDir.exists()) {
                fileDir.mkdirs()
            }
        }

        RandomAccessFile(f, "rw").use { file ->
            if (startingFrom > 0) {
                file.seek(startingFrom)
            }
            body.byteStream().use { inputStream ->
                writeWithSpeedLimit(f, startingFrom, fileLength, inputStream, file, maxLoadSpeed)
            }
        }

        AppLog.log("Downloaded file: ${f.name}")
        return f.absolutePath
    }

    @Throws(IOException::class)
    private fun writeWithSpeedLimit(file: File, initialFileLength: Long, fileLength: Long, input: InputStream,  output: RandomAccessFile,  maxSpeed: Double) {
        val data = ByteArray(1024 * 1024)
        var count = 0
        var timer = 0L
        val checkPoint = 1024 * 1024 * 2L                      //2 MB to check max download speed
        var checkPointPos = initialFileLength
        var checkPointTime = System.nanoTime()

        var pos = initialFileLength
        var chunkIndex = 0L
        while ((input.read(data).also { count = it }) != -1) {
            output.write(data, 0, count)

            // timer collects nanoseconds spent since the last checkpoint, including the time spent
            // inside read and write.
            timer += (System.nanoTime() - checkPointTime)
            checkPointTime = System.nanoTime()
            val lengthHere = file.length()
            if (lengthHere - checkPointPos >= checkPoint) {
                val interval = (lengthHere - checkPointPos).toDouble()                                                             // in bytes
                // Example at 3 MiB/s: 2 MiB gives about 666.7 ms; if timer shows 200 ms, the sleep
                // is (666.7 - 200) * 2, about 933 ms.
                val overloadTime = interval / maxSpeed * 1000                                                                                                   // in milliseconds
                if (overloadTime > timer /1e6) {                                                                   // timer is in nanoseconds
                    try {
                        Thread.sleep(((overloadTime - timer/1e6) * 2).toLong())                                                           //twice longer!
                    } catch (e: InterruptedException) {
                        AppLog.logError(e,"Failed to control max load speed due to exception")
                    }
                }

                // The next 2 MiB window is measured from the current on-disk length with a cleared
                // timer.
                checkPointPos = lengthHere
                timer = 0L
            }

            pos += count.toLong()
            // Pending bytes are taken from the actual file length; once it reaches fileLength, the
            // entry is removed.
            updatePendingDownloadSize(fileLength, lengthHere, file.path)

            // log only every 100th chunk
            if (chunkIndex % 100 == 0L) {
                AppLog.log("File: ${file.name} downloaded bytes: $pos;")
            }
            chunkIndex++
        }
    }

    /**
     * Stores the difference, floored at zero, under localPath, or removes the entry when it is
     * zero. For example, 10,000 and 4,000 store 6,000, while 0 and 0 remove it.
     */
    fun updatePendingDownloadSize(fileLength: Long, localLength: Long, localPath: String) {
        val pendingBytes = (fileLength - localLength).coerceAtLeast(0)
        if(pendingBytes != 0L) {
            AppLog.log("pendingDownloadSizeBytes[%s] = %d", localPath, pendingBytes)
            pendingDownloads[localPath] = pendingBytes
        }
        else {
            AppLog.log("pendingDownloadSizeBytes[%s] = 0 [removed]", localPath)
            pendingDownloads.remove(localPath)
        }
    }

    // The names the file manager and the player manager call the members above by.
    suspend fun download(fileRecord: FileRecord) = downloadCreative(fileRecord)

    /**
     * Alias used by callers for deleteOrphanedFiles.
     */
    suspend fun deleteNotExistingFiles(): Map<String, Boolean> = deleteOrphanedFiles()

    /**
     * Alias used by callers for syncFiles.
     */
    suspend fun savePersistentFiles(date: Date?, downloadFiles: List<CacheFileEntry>) = syncFiles(date, downloadFiles)

    /** The sign-in screen's QR code: the image at [url], fetched with the content client. */
    @Suppress("UNCHECKED_CAST")
    suspend fun downloadQrCodeImage(url: String): Bitmap? = withContext(Dispatchers.IO,
        BitmapDownloadLambda(url, this, QR_CODE_TIMEOUT_MS, null) as suspend CoroutineScope.() -> Bitmap?)
}
