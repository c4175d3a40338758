package app.dns

import kotlinx.coroutines.sync.withLock
import timber.log.Timber
import resolver.DnsResolver

suspend fun CacheEntryEvictor(
    dnsResolver: DnsResolver,
    requestHost: String,
    token: String
) {
    val requestUrl = dnsResolver.mutex
    // The lock makes the check and the removal one step, so a newer lookup cannot replace the
    // entry in between.
    requestUrl.withLock {
        // Only drop the entry if it still belongs to the lookup identified by the token.
        val lookupCacheEntry = dnsResolver.cache[requestHost]
        if (lookupCacheEntry != null && lookupCacheEntry.callId == token) {
            Timber.d("DNS lookup post error clean up for $requestHost [$token]")
            dnsResolver.cache.remove(requestHost)
        }
    }
}
