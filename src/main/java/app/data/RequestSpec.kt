package app.data

/**
 * A plain GET request (tracking URLs): the URL and the headers to send.
 */
open class RequestSpec(
    @JvmField val url: String,
    @JvmField val headers: Map<String, String>,
)
