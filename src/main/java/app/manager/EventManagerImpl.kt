package app.manager

import app.cache.model.EventRecord
import app.dns.JsonHolder
import app.download.AppStateProvider
import app.download.EventLimitManager
import app.download.PlayerRepository
import app.download.TrustedClock
import app.events.EventBatch
import app.events.EventWrapper
import app.logging.AppLog
import app.types.LogCategory
import com.belvonor.openapi.model.PlayerAppState
import com.belvonor.openapi.model.PlayerEvent
import com.belvonor.openapi.model.PlayerEventDisplay
import com.belvonor.openapi.model.PlayerEventLog
import com.belvonor.openapi.model.PlayerEventRequestError
import com.belvonor.openapi.model.PlayerEventStorageUsage
import com.belvonor.openapi.model.PlayerEventTime
import com.belvonor.openapi.model.PlayerPublishEventsOpts
import com.belvonor.openapi.model.PlayerSettingsEventLimits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * The app's events: each one logged or reported here is kept only if the settings track its
 * category (Settings2.trackedEvents), is stamped with an id, the ad unit, the app state and its
 * time, and is stored in the event table through [eventRepository] (which keeps each type under
 * its limit). The publish loop sends the stored events to the server in batches, oldest first,
 * and deletes what the server took. Events wait in the table while the player is signed out or the
 * server can't be reached.
 */
class EventManagerImpl(
    private val appStateProvider: AppStateProvider,
    private val trustedClock: TrustedClock,
    eventLimitManager: EventLimitManager,
    private val playerRepository: PlayerRepository,
) {
    companion object {
        private const val TAG = "EventManagerImpl"

        /** Events sent in one publish request. */
        const val PUBLISH_BATCH = 100

        /** Pause of the publish loop once the table holds less than a batch. */
        const val PUBLISH_INTERVAL_MS = 10_000L

        /** created_at of the events: UTC, milliseconds. */
        @JvmStatic
        fun isoDate(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }
                .format(date)
    }

    /** The event table with its per-type limits. */
    val eventRepository: EventLimitManager = eventLimitManager

    /** Events on their way to the table; [eventCollector] stores them one after the other. */
    val eventChannel = Channel<DispatchArgs>(Channel.UNLIMITED)

    /** The categories the settings track; events of other categories are dropped. */
    @JvmField
    @Volatile
    var enabledCategories: List<*> = playerRepository.getPlayerSettingsState().trackedEvents

    /**
     * The HARDWARE event of this run: not stored, but sent ahead of the first batch that reaches
     * the server.
     */
    @Volatile
    private var baseEvent: PlayerEvent? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        scope.launch { loadSettings() }
        scope.launch { eventCollector() }
        scope.launch { CacheWarmup(this@EventManagerImpl)() }
    }

    fun logTrace(log: PlayerEventLog) = log(LogCategory.APP_LOG_TRACE, log)

    fun logInfo(log: PlayerEventLog) = log(LogCategory.APP_LOG_INFO, log)

    /** Warnings have no category of their own: they go with the info entries. */
    fun logWarn(log: PlayerEventLog) = log(LogCategory.APP_LOG_INFO, log)

    fun logError(log: PlayerEventLog) = log(LogCategory.APP_LOG_ERROR, log)

    fun logCritical(log: PlayerEventLog) = log(LogCategory.APP_LOG_CRITICAL, log)

    // Other names callers use for the levels above.
    fun trace(log: PlayerEventLog) = logTrace(log)

    fun info(log: PlayerEventLog) = logInfo(log)

    fun logEvent(log: PlayerEventLog) = logInfo(log)

    fun reportEvent(log: PlayerEventLog) = logInfo(log)

    /** The app manager's logger (LifecycleForwarder's "start appResume job"), at trace level. */
    fun log(log: PlayerEventLog) = logTrace(log)

    fun logWarning(log: PlayerEventLog) = logWarn(log)

    fun report(log: PlayerEventLog) = logError(log)

    /** A log entry goes to the device's log and, as an event of [category], to the server. */
    fun log(category: LogCategory, log: PlayerEventLog) {
        when (category) {
            LogCategory.APP_LOG_ERROR, LogCategory.APP_LOG_CRITICAL -> AppLog.error("$category ${log.msg} ${log.data}")
            else -> AppLog.log("$category ${log.msg} ${log.data}")
        }
        enqueueEvent(PlayerEvent(type = category, log = log))
    }

    fun reportRequestError(error: PlayerEventRequestError) =
        enqueueEvent(PlayerEvent(type = LogCategory.REQUEST_ERROR, requestError = error))

    fun reportDisplay(display: PlayerEventDisplay) =
        enqueueEvent(PlayerEvent(type = LogCategory.DISPLAY, display = display))

    fun reportTime(time: PlayerEventTime) =
        enqueueEvent(PlayerEvent(type = LogCategory.TIME, time = time))

    fun reportStorageUsage(usage: PlayerEventStorageUsage) =
        enqueueEvent(PlayerEvent(type = LogCategory.STORAGE_USAGE, storageUsage = usage))

    fun setCachedBaseEvent(event: PlayerEvent) {
        baseEvent = event
    }

    /**
     * Queues an event for the table when the settings track its category, with the time, app
     * state, ad unit and limits of now.
     */
    fun enqueueEvent(event: PlayerEvent) {
        if (event.type !in enabledCategories) return
        val settings = playerRepository.getPlayerSettingsState()
        @Suppress("UNCHECKED_CAST")
        eventChannel.trySend(
            DispatchArgs(
                event,
                trustedClock.currentTime() ?: Date(),
                appStateProvider.buildState(),
                settings.id,
                settings.eventLimits as List<PlayerSettingsEventLimits>,
            ),
        )
    }

    // Other names callers use for enqueueEvent.
    fun send(event: PlayerEvent) = enqueueEvent(event)

    fun sendEvent(event: PlayerEvent) = enqueueEvent(event)

    /** Stamps the event and stores it, under the limits the settings had when it was queued. */
    suspend fun dispatchEvent(
        baseEvent: PlayerEvent,
        createdAt: Date,
        appState: PlayerAppState,
        adUnitId: String?,
        eventLimits: List<*>,
    ) {
        try {
            @Suppress("UNCHECKED_CAST")
            eventRepository.updateLimits(eventLimits as List<PlayerSettingsEventLimits>)
            val createdAtText = isoDate(createdAt)
            val event = baseEvent.copy(
                id = UUID.randomUUID().toString().uppercase(Locale.US),
                adUnitId = adUnitId,
                appState = appState,
                createdAt = createdAtText,
            )
            eventRepository.onEvent(EventWrapper(toRecord(event, adUnitId, appState, createdAtText).first))
        } catch (e: Throwable) {
            AppLog.error(e, "Store event failed for event type " + baseEvent.type)
        }
    }

    /**
     * The event as a row of the table, and whether the event itself converted. An event that
     * can't be written becomes an APP_LOG_ERROR event telling so, and if even that fails, a fixed
     * APP_LOG_CRITICAL body.
     */
    fun toRecord(event: PlayerEvent, adUnitId: String?, appState: PlayerAppState?, createdAt: String?): Pair<EventRecord, Boolean> {
        val category = event.type
        return try {
            Pair(EventRecord(0L, category?.value, JsonHolder.format.adapter(PlayerEvent::class.java).toJson(event)), true)
        } catch (e: Throwable) {
            AppLog.error(e, "Convert event to db struct failed for event type $category")
            try {
                val fields = linkedMapOf(
                    "tag" to TAG,
                    "tid" to Thread.currentThread().id.toString(),
                    "tn" to Thread.currentThread().name,
                    "event_type" to category.toString(),
                    "error_msg" to e.message.toString(),
                )
                val errorEvent = PlayerEvent(
                    id = UUID.randomUUID().toString().uppercase(Locale.US),
                    type = LogCategory.APP_LOG_ERROR,
                    adUnitId = adUnitId,
                    appState = appState,
                    createdAt = createdAt,
                    log = PlayerEventLog("Convert event to db struct failed", fields),
                )
                val json = JsonHolder.format.adapter(PlayerEvent::class.java).toJson(errorEvent)
                Pair(EventRecord(0L, LogCategory.APP_LOG_ERROR.value, json), false)
            } catch (e1: Throwable) {
                AppLog.error(e1, "Convert err event to db struct failed")
                Pair(
                    EventRecord(0L, LogCategory.APP_LOG_CRITICAL.toString(), "{\"log\":{\"msg\":\"conv event to db entity failed\"}}"),
                    false,
                )
            }
        }
    }

    /** Keeps [enabledCategories] on the settings' tracked events. */
    suspend fun loadSettings() {
        playerRepository.playerSettingsState.collect { enabledCategories = it.trackedEvents }
    }

    /** Waits, a second at a time, until the trusted clock knows the time, and returns it. */
    suspend fun syncClock(): Date {
        while (true) {
            trustedClock.currentTime()?.let { return it }
            delay(1_000L)
        }
    }

    /** Publishes stored events for as long as the app runs. */
    suspend fun publishEventsLoop() {
        syncClock()
        while (true) {
            val sent = try {
                publishEvents()
            } catch (e: Throwable) {
                AppLog.error(e, "publish events failed")
                0
            }
            // A full batch means more are waiting.
            if (sent < PUBLISH_BATCH) delay(PUBLISH_INTERVAL_MS)
        }
    }

    /**
     * Sends the oldest stored events, at most [limit], and deletes them once the server took
     * them. Returns how many were sent; none while signed out. A failed request throws and leaves
     * the events stored.
     */
    suspend fun publishEvents(limit: Int = PUBLISH_BATCH): Int {
        if (!playerRepository.isLoggedIn()) return 0
        val records = eventRepository.loadEvents(limit)
        val base = baseEvent
        if (records.isEmpty() && base == null) return 0
        val adapter = JsonHolder.format.adapter(PlayerEvent::class.java)
        val events = records.map { record ->
            // A body that can't be read is sent as an empty event of its type.
            runCatching { adapter.fromJson(record.body) }.getOrNull()
                ?: PlayerEvent(type = LogCategory.entries.firstOrNull { it.value == record.type })
        }
        val withBase = if (base != null) {
            val settings = playerRepository.getPlayerSettingsState()
            val now = trustedClock.currentTime() ?: Date()
            listOf(base.copy(id = UUID.randomUUID().toString().uppercase(Locale.US), adUnitId = settings.id,
                appState = appStateProvider.buildState(), createdAt = isoDate(now))) + events
        } else {
            events
        }
        playerRepository.publishEvents(PlayerPublishEventsOpts(events = withBase))
        if (base != null) baseEvent = null
        if (records.isNotEmpty()) eventRepository.deleteEvents(EventBatch(records))
        return records.size
    }
}
