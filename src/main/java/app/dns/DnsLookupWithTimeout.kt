/*
 * Resolves a host through a per-host cache of shared in-flight lookups, guarded by the resolver's
 * mutex. Under the lock, an entry younger than 60 s is reused. Otherwise a new async lookup
 * starts, is cached with a fresh call id and gets a completion handler that carries that id. The
 * caller then awaits outside the lock with a 5 s limit. Every failure except the caller's own
 * cancellation is thrown as UnknownHostException.
 */
package app.dns

import app.nav.CacheEvictionHandler
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import timber.log.Timber
import resolver.DnsResolver
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.Locale
import java.util.UUID

suspend fun DnsLookupWithTimeout(dnsResolver: DnsResolver, requestedHost: String): Any {
    val call = dnsResolver.mutex
    var callInProgress: Deferred<List<InetAddress>>
    // Only the cache check and insert run under the lock, so a slow lookup never holds it while
    // callers wait.
    call.withLock {
        val time = dnsResolver.timeProvider.now()
        val lookupCacheEntry = dnsResolver.cache[requestedHost]
        // A lookup started less than 60 s ago is reused.
        if (lookupCacheEntry != null && time - lookupCacheEntry.timestampMilli < 60000L) {
            Timber.d("DNS lookup cache hit for $requestedHost")
            callInProgress = lookupCacheEntry.addresses
        } else {
            // The same random id goes into the cache entry and the completion handler, marking
            // which lookup owns the entry.
            val callId = UUID.randomUUID().toString().uppercase(Locale.US)
            val async = dnsResolver.context.async {
                DnsLookupCoroutine(dnsResolver, requestedHost, callId)
            }
            val lookCacheEntry2 = DnsLookupResult(async, dnsResolver.timeProvider.now(), callId)
            async.invokeOnCompletion(CacheEvictionHandler(dnsResolver, requestedHost, callId, 1))
            // put replaces any stale entry for this host.
            dnsResolver.cache.put(requestedHost, lookCacheEntry2)
            callInProgress = lookCacheEntry2.addresses
        }
    }

    try {
        // When the 5 s limit expires, only this caller's wait is cancelled, not the shared
        // Deferred that other callers may still await.
        return withTimeout(5000L) {
            callInProgress.await()
        }
    } catch (cause: Throwable) {
        // A cancelled caller gets its own cancellation back: that is no failure of the lookup.
        currentCoroutineContext().ensureActive()
        if (cause !is TimeoutCancellationException) {
            if (cause !is UnknownHostException) {
                // Any other failure is wrapped, with the original kept as its cause.
                val unknownHost = UnknownHostException("DNS lookup failed for $requestedHost")
                unknownHost.initCause(cause as Throwable)
                throw unknownHost
            } else {
                throw cause
            }
        } else {
            val unknownHost =
                UnknownHostException("DNS lookup timed out for $requestedHost after 5000 ms")
            unknownHost.initCause(cause as Throwable)
            throw unknownHost
        }
    }
}
