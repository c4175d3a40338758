package app.dns

/**
 * What an HTTP client from [HttpClientFactory] is for.
 */
enum class ClientType {
    API,
    Content,
    CreativePlayingStateTracker,
    OnlineContent,
    HTMLProxy,
}
