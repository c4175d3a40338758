package app.data

/**
 * A response body with the X-Request-Id header of its response (null when absent).
 */
data class ApiResult<T>(
    @JvmField val data: T,
    @JvmField val requestId: String?,
)
