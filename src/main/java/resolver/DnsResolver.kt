/*
 * OkHttp Dns that blocks the calling thread on DnsLookupWithTimeout, passing this resolver so the
 * lookup uses its mutex, cache, IO scope and clock.
 */
package resolver

import android.os.SystemClock
import app.dns.DnsLookupResult
import app.dns.DnsLookupWithTimeout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import okhttp3.Dns
import java.net.InetAddress

/**
 * OkHttp's DNS for the app's clients: lookups are shared and reused for 60 s and time out after
 * 5 s ([DnsLookupWithTimeout]).
 */
class DnsResolver(
    @JvmField val timeProvider: TimeProvider = TimeProvider { SystemClock.elapsedRealtime() },
) : Dns {
    // Supplies the current time in milliseconds; the default, elapsedRealtime, counts through
    // sleep and ignores wall-clock changes.
    fun interface TimeProvider {
        fun now(): Long
    }

    @JvmField
    val mutex = Mutex()

    @JvmField
    val cache = HashMap<String, DnsLookupResult>()

    @JvmField
    val context = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // The lookup's result is untyped here and cast unchecked.
    @Suppress("UNCHECKED_CAST")
    override fun lookup(hostname: String): List<InetAddress> =
        runBlocking { DnsLookupWithTimeout(this@DnsResolver, hostname) as List<InetAddress> }
}
