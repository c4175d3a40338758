package app.dns

/**
 * Options of an HTTP client from [HttpClientFactory]: whether TLS certificates are checked, a
 * call timeout, whether redirects are followed, and for the API client a base URI that replaces
 * the configured one.
 */
data class RequestOptions(
    @JvmField val validateSsl: Boolean,
    @JvmField val timeoutMs: Long? = null,
    @JvmField val followRedirects: Boolean? = null,
    @JvmField val apiOverrideBaseUri: String? = null,
)
