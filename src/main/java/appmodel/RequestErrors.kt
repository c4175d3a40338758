package appmodel

import app.types.ApiEndpoint
import com.belvonor.openapi.model.PlayerEventRequestError

/**
 * The request-error builders of [PlayerErrorFactory] with the named, defaulted arguments the
 * Kotlin callers use (the Java class takes them all, plus a mask). Note the Java factory's order:
 * the message comes second and the URL fourth.
 */
object RequestErrors {
    @JvmStatic
    fun createRequestErrorDefault(
        endpoint: ApiEndpoint,
        message: String?,
        error: Throwable?,
        url: String? = null,
    ): PlayerEventRequestError = PlayerErrorFactory.createRequestError(endpoint, message, error, url, emptyMap<String, String>())

    @JvmStatic
    fun buildRequestError(
        errorType: ApiEndpoint,
        errorMsg: String?,
        cause: Throwable?,
        url: String?,
        params: Map<String, String> = emptyMap(),
    ): PlayerEventRequestError = PlayerErrorFactory.createRequestError(errorType, errorMsg, cause, url, params)

    @JvmStatic
    fun buildError(endpoint: ApiEndpoint, message: String?, error: Throwable?, url: String?): PlayerEventRequestError =
        PlayerErrorFactory.createRequestError(endpoint, message, error, url, emptyMap<String, String>())
}
