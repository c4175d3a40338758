package app.dns

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Dns
import resolver.DnsResolver
import java.net.InetAddress

/**
 * The system lookup behind [DnsLookupWithTimeout], run on the IO dispatcher.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun DnsLookupCoroutine(
    dnsResolver: DnsResolver,
    requestedHost: String,
    callId: String,
): List<InetAddress> = withContext(Dispatchers.IO) { Dns.SYSTEM.lookup(requestedHost) }
