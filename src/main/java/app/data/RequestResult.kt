package app.data

/** The answer to a [RequestSpec]: the HTTP status code, the body text and whether it is a 2xx. */
data class RequestResult(
    @JvmField val code: Int,
    @JvmField val body: String,
    @JvmField val isSuccessful: Boolean,
) {
    /** [isSuccessful] under the name PlayTrackSender reads. */
    val success: Boolean get() = isSuccessful
}
