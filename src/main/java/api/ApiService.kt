package api

import app.network.FetchAdsParams
import com.belvonor.openapi.model.PlayerAuthOpts
import com.belvonor.openapi.model.PlayerAuthRes
import com.belvonor.openapi.model.PlayerGetQRCodeInfoRes
import com.belvonor.openapi.model.PlayerPublishEventsOpts
import com.belvonor.openapi.model.PlayerSyncOpts
import com.belvonor.openapi.model.PlayerSyncRes
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The player's server API, as ApiBuilder serves it through Retrofit. Paths are relative to the
 * base URL (system property com.belvonor.openapi.baseUrl).
 */
interface ApiService {
    /** Signs the player in with the token the user entered; answers the settings. */
    @POST("player/auth")
    suspend fun authPlayer(@Body opts: PlayerAuthOpts): Response<PlayerAuthRes>

    /** Sends the app state and the checksums held; answers settings, campaigns, ads, server time. */
    @POST("player/sync")
    suspend fun syncPlayer(@Body opts: PlayerSyncOpts): Response<PlayerSyncRes>

    /** Publishes a batch of events. */
    @POST("player/events")
    suspend fun publishPlayerEvents(@Body opts: PlayerPublishEventsOpts): Response<Unit>

    /** The QR-code info of the sign-in screen (image_link). */
    @GET("player/qrcode-info")
    suspend fun fetchPlayerAds(@Query("version") params: FetchAdsParams): Response<PlayerGetQRCodeInfoRes>
}
