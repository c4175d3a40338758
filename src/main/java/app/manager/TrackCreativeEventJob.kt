/*
 * Sends a tracking request for a creative event and reports the outcome. A thrown error or a
 * non-success HTTP code becomes a request error, and a success becomes a trace log. Both paths
 * include the event type, and a response adds its HTTP code and body.
 */
package app.manager

import com.belvonor.openapi.model.PlayerEventLog
import appmodel.RequestErrors as PlayerErrorFactory
import app.data.RequestSpec as TrackingRequest
import tracking.CreativeEvent
import kotlin.coroutines.cancellation.CancellationException
import app.types.ApiEndpoint as ErrorType
import app.util.DeviceInfo as LogUtils

suspend fun trackCreativeEvent(
    owner: PlayerManager,
    url: String,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    event: CreativeEvent,
) {
    val eventType = event.eventType
    val result = try {
        owner.playerRepository.executeRequest(TrackingRequest(url, requestHeaders))
    } catch (e: Throwable) {
        // Cancellation is rethrown so the caller's coroutine still stops; every other failure is
        // reported and ends the call.
        if (e is CancellationException) throw e
        val err = PlayerErrorFactory.buildRequestError(
            errorType = ErrorType.TRACK_CREATIVE_EVENT,
            errorMsg = e.message,
            cause = e,
            url = url,
            params = params + mapOf("event_type" to eventType.toString()),
        )

        owner.events.reportRequestError(err)
        return
    }

    val httpCode = result.code

    // With +, entries on the right win, so these keys replace any keys of the same name in params.
    val logsMap = params + mapOf(
        "event_type" to eventType.toString(),
        "http_code" to httpCode.toString(),
        "body" to result.body,
    )

    if (result.isSuccessful) {
        // Headers are flattened as "key: value" pairs joined by "; ", for example "A: 1; B: 2".
        val headersText = requestHeaders.map {
            "${it.key}: ${it.value}"
        }.joinToString("; ")
        owner.events.logTrace(
            PlayerEventLog(
                "Tracked creative event",
                mapOf(
                    "tag" to "PlayerManagerImpl",
                    "tid" to LogUtils.threadId(),
                    "tn" to Thread.currentThread().name,
                ) + (logsMap + mapOf(
                    "url" to url,
                    "req_headers" to headersText,
                ))
            )
        )
    } else {
        owner.events.reportRequestError(
            PlayerErrorFactory.buildRequestError(
                errorType = ErrorType.TRACK_CREATIVE_EVENT,
                errorMsg = "unsuccessful http code",
                cause = null,
                url = url,
                params = logsMap,
            )
        )
    }
}
