/*
 * Sends one tracking request for a play event and reports the outcome through the player manager's
 * events. The success flag picks both the endpoint named in error reports and the log message, so
 * one class serves plays and play errors. A thrown failure is reported and ends the call; a
 * response is trace-logged when successful or reported as a request error otherwise.
 */
package app.manager

import app.data.RequestSpec as PlayRequest
import app.types.ApiEndpoint
import app.util.DeviceInfo
import appmodel.PlayerErrorFactory
import com.belvonor.openapi.model.PlayerEventLog

class PlayTrackSender(
    private val url: String,
    private val headers: Map<String, String>,
    private val success: Boolean,
    private val tracker: PlayerManager,
    private val extras: Map<String, String>,
) {
    suspend fun run() : Unit {

        // build request
        val req = PlayRequest(url, headers)

        // execute request
        val e = ApiEndpoint.TRACK_PLAY_URL
        val ee = ApiEndpoint.TRACK_PLAY_ERR_URL
        // On an exception the method returns after reporting, so no HTTP details are logged.
        val res = runCatching { this.tracker.playerRepository.executeRequest(req) }
            .getOrElse {
                tracker.events.reportRequestError(
                    PlayerErrorFactory.createRequestErrorDefault(
                        if (success) e else ee,
                        it.message,
                        it,
                        url,
                        32
                    )
                )
                return
            }

        // update extras with http_code and body
        val xxx = extras + mapOf(
            "http_code" to res.code.toString(),
            "body" to res.body
        )

        // log
        if (res.success) {
            // request success
            tracker.events.logTrace(PlayerEventLog(
                if (success) "Play tracked" else "Play error tracked",
                mapOf(
                    "tag" to "PlayerManagerImpl",
                    "tid" to DeviceInfo.currentThreadId(),
                    "tn" to Thread.currentThread().name
                ) + (xxx + mapOf(
                    "url" to url,
                    "req_headers" to headers.map { h -> "${h.key}: ${h.value}" }.joinToString("; ")
                ))
            ))
        } else {
            // request error
            tracker.events.reportRequestError(PlayerErrorFactory.createRequestError(
                if (success) e else ee,
                "unsuccessful http status code",
                null,
                url,
                xxx
            ))
        }
    }
}
