/*
 * Coordinates creative playback: it chooses which files to cache from ads and campaigns, picks the
 * next item to play, attaches cached file paths, reports play errors and keeps a play history.
 * pickCreative reads the repositories and a snapshot of stateFlow. withCachedFile then resolves
 * the item's file and reads the same history to restore an unfinished tracker state.
 * updateCreativeState, and resetPlayerItem through it, write that history after each play.
 * Construction starts startupPoll on an IO coroutine, and the two job fields are cleared under a
 * lock on this instance.
 */
package app.manager

import app.manager.EventManagerImpl as EventLogger
import app.manager.FileManagerImpl as FileManager
import api.AuthenticateRequest as AuthCredentials
import app.events.FileMissingEvent
import android.graphics.Bitmap
import android.os.SystemClock
import app.download.AppStateProvider
import app.download.PlayerRepository
import app.download.TrustedClock
import app.dns.UrlResolver
import app.types.ApiEndpoint
import app.types.CreativeType
import app.types.LogCategory
import appmodel.RequestErrors as PlayerErrorFactory
import appmodel.PlayerItem
import app.cache.model.FileRecord
import com.belvonor.openapi.model.PlayerAd
import com.belvonor.openapi.model.PlayerAuthOpts
import com.belvonor.openapi.model.PlayerCampaign
import com.belvonor.openapi.model.PlayerCreative
import com.belvonor.openapi.model.PlayerEvent
import com.belvonor.openapi.model.PlayerEventLog
import com.belvonor.openapi.model.PlayerEventTrackPlayError
import com.belvonor.openapi.model.PlayerFile
import app.cache.query.CacheFileEntry
import app.util.DeviceInfo as ThreadInfo
import app.checksum.Checksums as KeyValueMaps
import strings.truncate
import java.util.TimeZone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Creative playback coordinator.
 *
 * Selects which creative to play next, resolves cached files, tracks play
 * errors, keeps the playback history and fetches the QR code image.
 */
class PlayerManager(
    eventManager: EventLogger,
    private val systemManager: SystemManager,
    appStateProvider: AppStateProvider,
    trustedClock: TrustedClock,
    @JvmField
    val playerRepository: PlayerRepository,
    @JvmField
    val fileManager: FileManager,
) {
    @JvmField
    val events = eventManager
    val appRepository = appStateProvider
    val clockRepository = trustedClock
    companion object {
        private const val TAG = "PlayerManagerImpl"
    }

    /**
     * Set elsewhere; clearPendingJob nulls it under the same lock that stopStatesReporter uses.
     */
    var pendingJob: Job? = null

    @JvmField
    var statesReporterJob: Job? = null

    @JvmField
    val stateFlow = MutableStateFlow(PlayHistory("", "", null, "", emptyMap()))

    val reportingFlow = MutableStateFlow(false)

    init {
        // Watches the sign-in for as long as the app runs: the creative states reporter runs while
        // signed in (PlayerStateObserver kind 0).
        CoroutineScope(Dispatchers.IO).launch { startupPoll(this@PlayerManager) }
    }

    fun selectCreativeEntries(
        ads: List<PlayerAd>,
        campaigns: List<PlayerCampaign>?,
    ): List<CacheFileEntry> {
        // A null campaign list counts as empty, and a campaign with null creatives adds nothing.
        val campaignCreatives = campaigns.orEmpty().flatMap { campaign -> campaign.creatives.orEmpty() }
        // Ad creatives come before campaign creatives, which matters when two entries for one file
        // tie on TTL, because the first one seen is kept.
        val allCreatives: List<PlayerCreative> = ads.mapNotNull { it.creative } + campaignCreatives
        // Keyed by file hash, so each file appears once; replacing a value keeps the key's first
        // insertion position.
        val result = LinkedHashMap<String, CacheFileEntry>()
        allCreatives.forEach { creative ->
            val file = creative.file ?: return@forEach
            if (file.url.isNullOrEmpty()) return@forEach
            val cacheTtlSec = creative.cacheTtlSec ?: return@forEach
            // Creatives with no file, an empty URL, no TTL or no computable hash are skipped.
            val fileHash = KeyValueMaps.fileHash(file) ?: return@forEach
            // A TTL of -1 means the file is kept forever
            val isInfinite = cacheTtlSec == -1
            if (!isInfinite) {
                // Zero and negative TTLs are dropped, except -1, which passed the infinite check
                // above.
                if (cacheTtlSec <= 0) return@forEach
                // Keep the entry with the longest TTL for each file
                if (result[fileHash]?.cacheTtlSec == -1 || cacheTtlSec <= (result[fileHash]?.cacheTtlSec ?: 0)) return@forEach
            }
            result[fileHash] = CacheFileEntry(
                fileHash = fileHash,
                file = file,
                isInfinite = isInfinite,
                cacheTtlSec = cacheTtlSec,
                creativeName = creative.id,
            )
        }
        return result.values.toList()
    }

    fun clearPendingJob() {
        synchronized(this) {
            pendingJob = null
        }
    }

    fun stopStatesReporter() {
        synchronized(this) {
            // Only acts when a job exists. It logs, cancels the job and nulls the field, so a
            // second call does nothing.
            statesReporterJob?.let {
                events.trace(
                    PlayerEventLog(
                        "stop creative states reporter",
                        mapOf(
                            "tag" to TAG,
                            "tid" to Thread.currentThread().id.toString(),
                            "tn" to Thread.currentThread().name,
                        ),
                    ),
                )
                it.cancel()
                statesReporterJob = null
            }
        }
    }

    /**
     * Two stages run in order. A failure in either is reported as an AUTH request error and then
     * rethrown, so the display info is not sent when authentication fails.
     */
    suspend fun authenticate(authRequest: AuthCredentials) {
        runCatching {
            val hardwareInfo = systemManager.collectHardwareInfo()
            playerRepository.authenticate(
                PlayerAuthOpts(
                    token = authRequest.token,
                    deviceToken = playerRepository.getDeviceToken(),
                    modelName = hardwareInfo.modelName,
                    osName = hardwareInfo.osName,
                    osVersion = hardwareInfo.osVersion,
                    osApiLevel = hardwareInfo.osApiLevel,
                    rooted = hardwareInfo.rooted,
                    appState = appRepository.buildState(),
                    grantedPermissions = systemManager.grantedPermissions(),
                ),
            )
        }.getOrElse { error ->
            events.reportRequestError(
                PlayerErrorFactory.createRequestErrorDefault(
                    endpoint = ApiEndpoint.AUTH,
                    message = error.message,
                    error = error,
                    null,
                ),
            )
            throw error
        }

        runCatching {
            // A failure here is also reported under the AUTH endpoint.
            events.reportDisplay(systemManager.collectDisplayInfo())
        }.getOrElse { error ->
            events.reportRequestError(
                PlayerErrorFactory.createRequestErrorDefault(
                    endpoint = ApiEndpoint.AUTH,
                    message = error.message,
                    error = error,
                    null,
                ),
            )
            throw error
        }
    }

    fun pickCreative(
        startInMilli: Int,
        contentTimeSlotMilli: Int,
        checkFileInCache: (PlayerFile?, Long) -> FileRecord?,
    ): PlayerItem? {
        val now = clockRepository.currentTime()
        val timeZoneId = playerRepository.getPlayerSettingsState().timeZone
        val calculateNextPlayerItemOpts = CalculateNextPlayerItemOpts(
            now = now,
            timeZone = runCatching { TimeZone.getTimeZone(timeZoneId) }.getOrNull(),
            startInSec = startInMilli,
            ads = playerRepository.ads.value,
            campaigns = playerRepository.campaigns.value,
            isSynced = playerRepository.syncStatus.value.lastSync != null,
            playHistory = stateFlow.value.copy(),
            tsMs = SystemClock.uptimeMillis(),
            contentTimeSlotSec = contentTimeSlotMilli,
            checkFileInCache = checkFileInCache,
        )
        // If the ads list is non-empty, its first ad is returned directly, with no file path.
        // withCachedFile fills in the path later.
        val ad = calculateNextPlayerItemOpts.ads.firstOrNull()
        if (ad != null) {
            return PlayerItem(
                creative = ad.creative ?: PlayerCreative(),
                imageDisplaySec = -1,
                ad = ad,
                campaignType = CreativeType.AD,
                campaignId = ad.campaignId,
                filePath = null,
                entryPoint = null,
                trackerState = null,
            )
        }

        // The lookups are tried in order: AD and CONTENT with true, then AD and CONTENT with
        // false. Only a null result falls through; an empty list stops the chain and makes the
        // method return null.
        val selectedItems =
            findNextPlayerItem(calculateNextPlayerItemOpts, CreativeType.AD, true)
                ?: findNextPlayerItem(calculateNextPlayerItemOpts, CreativeType.CONTENT, true)
                ?: findNextPlayerItem(calculateNextPlayerItemOpts, CreativeType.AD, false)
                ?: findNextPlayerItem(calculateNextPlayerItemOpts, CreativeType.CONTENT, false)
                ?: emptyList()
        return if (selectedItems.isNotEmpty()) selectedItems.first() else null
    }

    fun withCachedFile(playerItem: PlayerItem?): PlayerItem? {
        if (playerItem == null) return null
        val creative = playerItem.creative
        // Zero margins mean the expiry check uses the current trusted time alone.
        val cacheEntry = findCachedFile(creative.file, 0, 0)
        val history = stateFlow.value
        // A saved tracker state is restored only for the content campaign and creative that played
        // last, and only if it is neither completed nor has had its play error tracked.
        val lastError =
            if (playerItem.isContentCampaign() &&
                playerItem.campaignId == history.lastContentPlayedCampaignId &&
                creative.id == history.lastContentCreativeId
            ) {
                history.lastContentTrackerState
                    ?.takeIf { !it.completed && !it.playErrorTracked }
            } else {
                null
            }
        return PlayerItem(
            creative = creative,
            imageDisplaySec = playerItem.imageDisplaySec,
            ad = playerItem.ad,
            campaignType = playerItem.campaignType,
            campaignId = playerItem.campaignId,
            filePath = when {
                // With no cached record, the path is null and so is the entry point.
                cacheEntry == null -> null
                // For zip files the unzipped directory is used, or an empty string when it is
                // unset.
                cacheEntry.mimeType == "application/zip" -> cacheEntry.unzippedDir.orEmpty()
                else -> cacheEntry.filePath
            },
            entryPoint = cacheEntry?.entryPoint,
            trackerState = lastError,
        )
    }

    private fun findCachedFile(file: PlayerFile?, minPlayDuration: Int, healthCheckTimeout: Int): FileRecord? {
        // Looks up the download record by file hash and returns null when there is none.
        val fileRecord = fileManager.findDownloadedFile(KeyValueMaps.fileHash(file)) ?: return null
        val minTime = clockRepository.currentTime()
        // Files with a TTL of -1 never expire; without a trusted time the record is kept
        return if (fileRecord.cacheTtlSec != -1 &&
            minTime != null &&
            !fileRecord.hasExpired(
                minTime.time + minPlayDuration + (healthCheckTimeout * 2),
            )
        ) {
            null
        } else {
            fileRecord
        }
    }

    suspend fun syncQrCodeInfo(): Bitmap? {
        // Fetches the player ads and returns null when the response has no image link; otherwise
        // the linked image is downloaded as a bitmap.
        val imageLink = playerRepository.fetchPlayerAds()
            .data
            .imageLink
            ?: return null

        return fileManager.fileRepository.downloadQrCodeImage(imageLink)
    }

    /** Sends one play-error tracking request (PlayTrackSender); retry false marks it an error track. */
    suspend fun sendPlayTrackError(trackUrl: String, headers: Map<String, String>, retry: Boolean, attrs: Map<String, String>) =
        PlayTrackSender(trackUrl, headers, retry, this, attrs).run()

    /** trackPlayError under the name the player's tracker calls. */
    fun sendEvent(event: FileMissingEvent) = trackPlayError(event)

    fun trackPlayError(event: FileMissingEvent) {
        val item = event.item
        val trackPlayErrors = item.ad?.trackPlayErrors ?: emptyList()
        // The error text goes through truncate(1024), and a missing error becomes the literal text
        // "null".
        val errorMessage = event.error?.truncate(1024) ?: "null"

        // An ad with play-error trackers gets one request per tracker URL. Otherwise a
        // TRACK_PLAY_ERROR event is queued with the campaign, creative and file ids.
        if (trackPlayErrors.isNotEmpty()) {
            // error_msg is added only to the logged attributes. The tracker requests below receive
            // item.attributes without it.
            val enrichedAttrs = item.attributes + mapOf("error_msg" to errorMessage)
            events.info(
                PlayerEventLog(
                    "trackPlayError",
                    mapOf(
                        "tag" to TAG,
                        "tid" to ThreadInfo.currentThreadId(),
                        "tn" to Thread.currentThread().name,
                    ) + enrichedAttrs,
                ),
            )

            for (track in trackPlayErrors) {
                val trackUrl = track.url.orEmpty()
                // Null header names or values become empty strings, and with repeated names the
                // last value wins.
                val headers = track.headers?.associate { it.name.orEmpty() to it.value.orEmpty() }
                    ?: emptyMap<String, String>()
                val replacement = event.params
                // The request URL is built by UrlResolver.resolve from the tracker URL and the
                // event's params.
                val url = UrlResolver.resolve(trackUrl, replacement)
                // Each request runs on its own IO coroutine and is not awaited, so this method
                // returns before the requests finish.
                CoroutineScope(Dispatchers.IO).launch {
                    sendPlayTrackError(
                        trackUrl = url,
                        headers = headers,
                        retry = false,
                        attrs = item.attributes,
                    )
                }
            }
        } else {
            val creativeId = item.creative.id
            val fileId = item.creative.file?.id
            events.enqueueEvent(
                PlayerEvent(
                    type = LogCategory.TRACK_PLAY_ERROR,
                    trackPlayError = PlayerEventTrackPlayError(
                        campaignId = item.campaignId,
                        creativeId = creativeId,
                        fileId = fileId,
                        errorMsg = errorMessage,
                        meta = KeyValueMaps.forItem(item),
                    ),
                ),
            )
        }
    }

    fun updateCreativeState(item: PlayerItem, immediately: Boolean) {
        // MutableStateFlow.update may run this lambda more than once when writes race, so it only
        // computes the new value.
        stateFlow.update { currentState ->
            val now = PlayHistoryItem(item.creative.id.orEmpty(), item.imageDisplaySec, SystemClock.elapsedRealtime())
            currentState.copy(
                itemsByCampaign = currentState.itemsByCampaign + (item.campaignId.orEmpty() to now),
                lastPlayedCampaignId = item.campaignId.orEmpty(),
                lastContentPlayedCampaignId = if (item.campaignType == CreativeType.CONTENT) {
                    item.campaignId.orEmpty()
                } else {
                    currentState.lastContentPlayedCampaignId
                },
                lastContentCreativeId = if (item.campaignType == CreativeType.CONTENT) {
                    // A content item with a null creative id keeps the previous creative id.
                    item.creative.id ?: currentState.lastContentCreativeId
                } else {
                    currentState.lastContentCreativeId
                },
                lastContentTrackerState = if (!immediately) {
                    currentState.lastContentTrackerState
                } else {
                    null
                },
            )
        }
    }

    /** The cached file of a creative's file, as the next-item choice checks it (findCachedFile). */
    fun cachedFileFor(file: PlayerFile?, atMillis: Long): FileRecord? = findCachedFile(file, 0, 0)

    /** The box's state the sync consults: a reboot scheduled at (elapsedRealtime ms), if any. */
    @JvmField
    val deviceState = DeviceState.shared

    /**
     * Holds one mutable field, read and written directly with no lock. The companion instance is
     * shared by every PlayerManager through deviceState.
     */
    class DeviceState {
        @JvmField
        var scheduledRebootAt: Long? = null

        companion object {
            /** The one state of the box, which the reboot job (RebootJob) sets. */
            @JvmField
            val shared = DeviceState()
        }
    }

    /**
     * A background item that failed to prepare: it counts as played (its campaign's history moves
     * on), so the next choice does not pick it again at once.
     */
    fun resetPlayerItem(item: PlayerItem, immediately: Boolean) = updateCreativeState(item, immediately)
}
