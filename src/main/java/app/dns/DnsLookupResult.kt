package app.dns

import kotlinx.coroutines.Deferred
import java.net.InetAddress

/**
 * A cached DNS lookup: the lookup itself, when it started, and the id that ties it to its
 * clean-up.
 */
class DnsLookupResult(
    @JvmField val addresses: Deferred<List<InetAddress>>,
    @JvmField val timestampMilli: Long,
    @JvmField val callId: String,
)
