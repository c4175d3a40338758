/*
 * Keeps the player's auth tokens, settings, campaigns and ads in state flows, restores them from
 * the file store on construction, and talks to the backend through a service built from ApiBuilder
 * plus a separate OkHttp client. Any change of a token goes through updateAuth, which persists it
 * and rebuilds both clients so later requests carry the new headers. Service responses pass
 * through handleResponse and parseResponse, which yield an ApiResult or throw an AppError; a
 * FORCE_PLAYER_LOGOUT reason clears the auth token. syncPlayer sends the settings and campaigns
 * versions kept by the last saveSettings and saveCampaigns, records timing in syncStatus, then
 * stores what the server returned.
 */
package app.download

import android.os.SystemClock
import api.ApiService
import app.data.ApiResult
import app.data.RequestResult
import app.data.RequestSpec
import app.data.SyncRequest
import app.data.SyncResult
import app.data.SyncStatus
import app.dns.ClientType
import app.dns.HttpClientFactory
import app.dns.JsonHolder
import app.dns.RequestOptions
import app.network.ApiBuilder
import app.network.FetchAdsParams
import app.network.auth.ApiKeyAuth
import errors.AppError
import appmodel.Settings2
import com.squareup.moshi.Types
import com.belvonor.model.ErrorInfo
import com.belvonor.model.GRPCStatus
import com.belvonor.model.PlayerAuth
import com.belvonor.openapi.model.PlayerAd
import com.belvonor.openapi.model.PlayerAuthOpts
import com.belvonor.openapi.model.PlayerAuthRes
import com.belvonor.openapi.model.PlayerCampaign
import com.belvonor.openapi.model.PlayerPublishEventsOpts
import com.belvonor.openapi.model.PlayerSettings
import com.belvonor.openapi.model.PlayerSyncOpts
import com.belvonor.openapi.model.PlayerSyncRes
import errors.toAppError
import app.storage.FileKey as FileType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.Response
import app.storage.FileStore as FileDataStore
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class PlayerRepository(private val fileDataStore: FileDataStore) {

    /**
     * Starts with both tokens empty; loadSaved may replace it, and from then on only updateAuth
     * assigns it.
     */
    private var auth = PlayerAuth("", "")
    /**
     * These three clients are first built in init and rebuilt together in updateAuth whenever a
     * token changes.
     */
    private lateinit var apiClient: ApiBuilder
    private lateinit var httpClient: OkHttpClient
    private lateinit var playerApi: ApiService
    val loggedIn = MutableStateFlow(false)
    val syncStatus = MutableStateFlow(SyncStatus())

    /**
     * The third Settings2 argument is the isFallbackDefault flag that saveSettings also passes, so
     * the built-in starting value is marked as a fallback.
     */
    @JvmField
    val playerSettingsState = MutableStateFlow(
        Settings2(null, null, true)
    )

    /**
     * Each sync appends its ads here, and removeAd takes them out again.
     */
    val ads = MutableStateFlow(emptyList<PlayerAd>())
    val campaigns = MutableStateFlow(emptyList<PlayerCampaign>())

    // The names under which callers elsewhere read the state above.
    /** The campaigns (read as a list of PlayerCampaign). */
    @JvmField
    val stateFlow = campaigns
    val campaignsFlow get() = campaigns
    /** The settings; the player page pairs them with the HDMI state. */
    val playerStateFlow get() = playerSettingsState
    val appState: Settings2 get() = playerSettingsState.value
    fun getSettings(): Settings2 = playerSettingsState.value
    /**
     * All three of these answer exactly what isLoggedIn does.
     */
    fun isAuthorized(): Boolean = isLoggedIn()
    fun isReady(): Boolean = isLoggedIn()
    fun shouldSync(): Boolean = isLoggedIn()

    /**
     * Both versions stay empty until saveSettings or saveCampaigns runs; loadSaved does not
     * restore them, so the first sync after start sends empty versions.
     */
    private var settingsVersion = ""
    private var campaignsVersion = ""
    private var useSandbox = false
    /**
     * Passed to createApiClient as the API override base URI.
     */
    private var baseUrl = ""

    init {
        // This must run before the clients are built, so that restored tokens become headers and
        // restored settings choose sandbox and base URL.
        loadSaved()
        useSandbox = playerSettingsState.value.appSettings.useSandbox
        baseUrl = playerSettingsState.value.id
        apiClient = createApiClient(useSandbox, baseUrl)
        // This client is used only by executeRequest and receives none of the token headers that
        // createApiClient adds.
        httpClient = HttpClientFactory.createClient(
            ClientType.CreativePlayingStateTracker,
            RequestOptions(useSandbox)
        ).build()
        playerApi = apiClient.create()
    }

    /**
     * Takes back what the file store kept (auth, settings, campaigns), so a signed-in box stays
     * signed in. Settings read back count as the local cache. A document that can't be read is
     * logged and left out.
     */
    private fun loadSaved() {
        val moshi = JsonHolder.format
        // Each document is read in its own try block, so an unreadable auth file does not stop
        // settings or campaigns from loading.
        try {
            fileDataStore.read(FileType.PlayerAuth).takeIf { it.isNotEmpty() }?.let { json ->
                moshi.adapter(PlayerAuth::class.java).fromJson(json)?.let { auth = it }
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to read the saved auth")
        }
        try {
            fileDataStore.read(FileType.PlayerSettings).takeIf { it.isNotEmpty() }?.let { json ->
                val settings = moshi.adapter(PlayerSettings::class.java).fromJson(json)
                // If fromJson returns null, the state still keeps the raw json with null settings.
                playerSettingsState.update { Settings2(settings, json, true) }
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to read the saved settings")
        }
        try {
            fileDataStore.read(FileType.PlayerCampaigns).takeIf { it.isNotEmpty() }?.let { json ->
                moshi.adapter<List<PlayerCampaign>>(
                    Types.newParameterizedType(List::class.java, PlayerCampaign::class.java)
                ).fromJson(json)?.let { saved -> campaigns.update { saved } }
            }
        } catch (e: Throwable) {
            Timber.e(e, "Failed to read the saved campaigns")
        }
        // Logged in means both tokens are non-empty, and this is computed even when some reads
        // failed.
        loggedIn.update { auth.authToken.isNotEmpty() && auth.deviceToken.isNotEmpty() }
    }

    /** The device's own token: made once (a random UUID), then kept with the auth. */
    fun getDeviceToken(): String {
        if (auth.deviceToken.isEmpty()) {
            // Going through updateAuth with save writes the new token to the file store and
            // rebuilds the clients with the device-token header.
            updateAuth(PlayerAuth(auth.authToken, UUID.randomUUID().toString()), save = true)
        }
        return auth.deviceToken
    }

    private fun createApiClient(sandbox: Boolean, url: String): ApiBuilder {
        return ApiBuilder(
            HttpClientFactory.createClient(
                ClientType.API,
                RequestOptions(sandbox, apiOverrideBaseUri = url)
            ),
            JsonHolder.defaultsLazy.value
        ).apply {
            // A header is added only for a token that is present, so before login requests carry
            // just the device token, or no token at all.
            if (auth.deviceToken.isNotEmpty()) {
                addAuthorization("device-token", ApiKeyAuth("device-token", auth.deviceToken))
            }

            if (auth.authToken.isNotEmpty()) {
                addAuthorization("auth-token", ApiKeyAuth("auth-token", auth.authToken))
            }
        }
    }

    /**
     * Converts the response into an [ApiResult]; a FORCE_PLAYER_LOGOUT error clears the auth token.
     */
    private fun <T> Response<T>.handleResponse(): ApiResult<T> {
        try {
            return parseResponse()
        } catch (e: Throwable) {
            // setAuthToken("") also sets loggedIn to false. The error is rethrown either way, so
            // the caller still sees it.
            if (e.toAppError().reason == "FORCE_PLAYER_LOGOUT") {
                setAuthToken("")
            }
            throw e
        }

    }

    suspend fun authenticate(authOpts: PlayerAuthOpts): ApiResult<PlayerAuthRes> {
        // The also block runs only if handleResponse did not throw. The auth token stored is the
        // one from the request options, not one from the response.
        return playerApi.authPlayer(authOpts).handleResponse().also {
            setAuthToken(authOpts.token ?: "")
            it.data.settings?.let { newSettings ->
                saveSettings(newSettings, it.data.settingsChecksum.orEmpty())
            }
        }
    }

    fun isLoggedIn(): Boolean = loggedIn.value

    suspend fun fetchPlayerAds() = playerApi.fetchPlayerAds(FetchAdsParams(1)).handleResponse()

    suspend fun publishEvents(opts: PlayerPublishEventsOpts) {
        // Builds a fresh service from apiClient for each call; the result is discarded, but errors
        // still propagate.
        apiClient.create().publishPlayerEvents(opts).handleResponse()
    }

    fun getPlayerSettingsState() = playerSettingsState.value

    /** The settings now, under the name the reboot scheduler calls. */
    fun playerSettingsState(): Settings2 = playerSettingsState.value

    suspend fun syncPlayer(syncRequest: SyncRequest): ApiResult<SyncResult> {
        // elapsedRealtime is monotonic, so the measured duration is not affected by changes to the
        // wall clock.
        val startTime = SystemClock.elapsedRealtime()
        val result: ApiResult<PlayerSyncRes>
        val metrics: SyncStatus
        try {
            result = apiClient.create().syncPlayer(
                PlayerSyncOpts(
                    syncRequest.limit,
                    campaignsVersion,
                    settingsVersion,
                    syncRequest.appState,
                    null
                )
            ).handleResponse()

            // The duration is in milliseconds, narrowed to Int.
            val duration = (SystemClock.elapsedRealtime() - startTime).toInt()
            // A new formatter is created per call, so no SimpleDateFormat instance is shared
            // between concurrent syncs.
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
            format.timeZone = TimeZone.getTimeZone("UTC")
            // Fractional seconds are dropped, the format has none
            val date = result.data.date?.let { serverDate ->
                val normalized = Pattern.compile("\\.[0-9]+Z$").matcher(serverDate).replaceAll("Z")
                try {
                    format.parse(normalized)
                } catch (e: Exception) {
                    // A server date that can't be parsed only leaves the date null and does not
                    // fail the sync.
                    null
                }
            }
            metrics = SyncStatus(
                date = date?.time,
                error = null,
                localCache = syncRequest.time,
                duration = duration
            )
            syncStatus.update { metrics }
        } catch (e: Throwable) {
            val duration = (SystemClock.elapsedRealtime() - startTime).toInt()
            // On failure, syncStatus keeps the error and duration but no server date.
            syncStatus.update {
                SyncStatus(
                    error = e.toAppError(),
                    localCache = syncRequest.time,
                    duration = duration
                )
            }
            // Rethrown after the status is recorded, so observers of syncStatus and the caller
            // both learn of the failure.
            throw e
        }

        val response = result.data

        // The checksum becomes the version sent by the next sync; a missing checksum stores an
        // empty version.
        response.settings?.let { newSettings ->
            saveSettings(newSettings, response.settingsChecksum.orEmpty())
        }

        // A missing or empty campaign list leaves both the stored campaigns and campaignsVersion
        // unchanged.
        response.campaigns?.takeIf { it.isNotEmpty() }?.let { newCampaigns ->
            saveCampaigns(response.campaignsChecksum.orEmpty(), newCampaigns)
        }

        // Ads are appended without deduplication, so an ad that the server returns twice appears
        // twice.
        ads.update { it + (response.ads ?: emptyList()) }

        // Campaigns and settings are read after the saves above, so they reflect this response
        // whenever it carried them.
        return ApiResult(
            data = SyncResult(
                appLogs = response.ads.orEmpty(),
                campaigns = campaigns.value,
                settings = playerSettingsState.value,
                date = metrics.date,
                campaignsChecksum = response.campaignsChecksum,
                settingsChecksum = response.settingsChecksum
            ),
            requestId = result.requestId
        )
    }

    fun removeAd(ad: PlayerAd) {
        // Only the first equal element is removed: removing a from [a, b, a] gives [b, a]; an ad
        // that is absent leaves the list as it was.
        ads.update { current ->
            val index = current.indexOf(ad)
            if (index != -1) {
                val newList = current.toMutableList()
                newList.removeAt(index)
                newList.toList()
            } else {
                current
            }
        }
    }

    suspend fun executeRequest(spec: RequestSpec): RequestResult {
        // No method is set, so OkHttp sends a GET. header() replaces any earlier value with the
        // same name, so for duplicate keys the last one wins.
        val request = Request.Builder()
            .url(spec.url)
            .apply {
                spec.headers.forEach { (k, v) ->
                    header(k, v)
                }
            }
            .build()

        return suspendCancellableCoroutine { continuation ->
            httpClient.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    continuation.resumeWithException(e)
                }

                // A non-2xx response still resumes normally, with isSuccessful set to false.
                override fun onResponse(call: Call, response: okhttp3.Response) {
                    val text = try {
                        response.body.string()
                    } catch (e: IOException) {
                        continuation.resumeWithException(e)
                        // Returning here keeps the continuation from being resumed a second time.
                        return
                    }
                    continuation.resume(RequestResult(response.code, text, response.isSuccessful))
                }
            })
        }
    }

    fun updateAuth(newAuth: PlayerAuth, save: Boolean) {
        // Nothing happens when both tokens are unchanged, so repeating setAuthToken with the same
        // value neither writes the file nor rebuilds the clients.
        if (newAuth.deviceToken != auth.deviceToken || newAuth.authToken != auth.authToken) {

            if (save) {
                // A failed write is only logged; the in-memory auth and the clients are still
                // updated.
                try {
                    val authJson = JsonHolder.format.adapter(PlayerAuth::class.java).toJson(newAuth)
                    fileDataStore.save(authJson, FileType.PlayerAuth)
                } catch (e: Throwable) {
                    Timber.e(e, "Exception in updateAuth: failed to save json to file")
                }
            }

            // The settings are read again here, so sandbox or base URL changes made since
            // construction take effect only when a token changes.
            useSandbox = getPlayerSettingsState().appSettings.useSandbox
            baseUrl = getPlayerSettingsState().id
            auth = newAuth
            httpClient = HttpClientFactory.createClient(
                ClientType.CreativePlayingStateTracker,
                RequestOptions(useSandbox)
            ).build()

            apiClient = createApiClient(useSandbox, baseUrl)
            playerApi = apiClient.create()
            // This local shadows the property, hence the explicit this.loggedIn below; the flow is
            // updated only on an actual change.
            val loggedIn = auth.authToken.isNotEmpty() && auth.deviceToken.isNotEmpty()
            if (loggedIn != this.loggedIn.value) {
                this.loggedIn.update { loggedIn }
            }
        }
    }

    fun setAuthToken(value: String) {
        // Keeps the current device token and replaces only the auth token.
        updateAuth(
            newAuth = PlayerAuth(value, auth.deviceToken),
            save = true
        )
    }

    fun saveCampaigns(version: String, campaigns: List<PlayerCampaign>) {
        // The version is recorded before the file is written, and the flow is updated last.
        campaignsVersion = version

        val campaignsJson = JsonHolder.format.adapter<List<PlayerCampaign>>(
            Types.newParameterizedType(
                List::class.java,
                PlayerCampaign::class.java
            )
        ).toJson(campaigns)

        fileDataStore.save(campaignsJson, FileType.PlayerCampaigns)

        this.campaigns.update { campaigns }
    }

    /**
     * saveSettings does not rebuild the clients, so new sandbox or base-URL settings apply on the
     * next updateAuth that changes a token.
     */
    fun saveSettings(
        settings: PlayerSettings,
        version: String
        , isFallbackDefault: Boolean = false,
    ) {
        // Callers that omit isFallbackDefault mark the stored settings as not a fallback.
        settingsVersion = version
        val settingsJson =
            JsonHolder.format.adapter(PlayerSettings::class.java).toJson(settings)
        fileDataStore.save(settingsJson, FileType.PlayerSettings)

        playerSettingsState.update {
            Settings2(
                settings,
                settingsJson,
                isFallbackDefault
            )
        }
    }

    companion object {
        private fun <T> Response<T>.parseResponse(): ApiResult<T> {
            // The request id is null when the header is missing.
            val requestId = raw().headers["X-Request-Id"]
            val code = code()
            if (isSuccessful) {
                // A successful status with no body is still an error, APP_EMPTY_RES_BODY.
                val body = body()
                    ?: throw AppError(reason = "APP_EMPTY_RES_BODY", code = code, requestId = requestId)
                return ApiResult(data = body, requestId = requestId)
            }

            // The error body is read once here and reused for both parsing and the truncated copy.
            val responseBody = errorBody()?.string()
            throw if (!responseBody.isNullOrEmpty()) {
                try {
                    val status = JsonHolder.format.adapter(
                        GRPCStatus::class.java
                    ).fromJson(responseBody)

                    // The reason comes from the first ErrorInfo in the status details, or
                    // UNSPECIFIED if there is none. handleResponse compares this reason with
                    // FORCE_PLAYER_LOGOUT.
                    AppError(
                        reason = (status?.details?.firstOrNull { it is ErrorInfo } as? ErrorInfo)
                            ?.reason ?: "UNSPECIFIED",
                        message = status?.message,
                        code = code,
                        requestId = requestId,
                        status = status
                    )

                } catch (t: Throwable) {
                    Timber.e(t, "Failed to parse response body in convAPIResponse")
                    // Keeps only the first 300 characters of the body, and unlike the other
                    // branches sets no request id.
                    AppError(
                        reason = "APP_ERR_PARSING",
                        cause = t,
                        code = code,
                        responseBody = responseBody.take(300)
                    )
                }
            } else {
                // Used when the error body is null or empty.
                AppError(
                    reason = "APP_EMPTY_ERR_BODY",
                    code = code,
                    requestId = requestId
                )
            }
        }
    }

    /** The tokens the player holds (the system info overlay shows both). */
    fun getAuth(): PlayerAuth = auth
    /** The players' settings (app.player.PlayerConfig) from the current settings. */
    fun getConfig() = app.player.PlayerConfig(playerSettingsState.value.appSettings)
}
