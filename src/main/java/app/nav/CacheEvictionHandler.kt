package app.nav

import app.dns.CacheEntryEvictor
import kotlinx.coroutines.launch
import resolver.DnsResolver

/**
 * Completion handler of a DNS lookup: a failed lookup is dropped from the resolver's cache, if
 * the entry is still the one of this lookup. Kind 1 is the only kind the app builds.
 */
class CacheEvictionHandler(
    private val dnsResolver: DnsResolver,
    private val requestHost: String,
    private val token: String,
    private val kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (kind == 1 && cause != null) {
            dnsResolver.context.launch { CacheEntryEvictor(dnsResolver, requestHost, token) }
        }
    }
}
