/*
 * Drives DnsResolver with a clock the test sets through the now field, so a cache entry's age
 * comes from adding milliseconds rather than from waiting. One test checks that an entry is kept
 * at 59 s and replaced at 61 s. The other seeds a lookup that never finishes and cancels the
 * coroutine waiting on it.
 */
package resolver

import app.dns.DnsLookupResult
import app.dns.DnsLookupWithTimeout
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The DNS cache of the app's HTTP clients (okhttp's system DNS needs the Android host). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DnsResolverTest {
    /**
     * The test's clock in milliseconds; the resolver reads it through the lambda on each call.
     */
    private var now = 1_000_000L
    private val resolver = DnsResolver { now }

    @Test
    fun lookupIsReusedFor60Seconds() {
        assertTrue(resolver.lookup("localhost").all { it.isLoopbackAddress })
        val first = resolver.cache["localhost"]
        // At 59 s the cache still holds the same entry object, and at 61 s a new one replaces it,
        // so the limit lies between.
        now += 59_000
        resolver.lookup("localhost")
        assertSame(first, resolver.cache["localhost"])
        now += 2_000
        resolver.lookup("localhost")
        assertNotSame(first, resolver.cache["localhost"])
    }

    @Test
    fun aCancelledCallerIsCancelledNotTurnedIntoAFailedLookup() {
        // A deferred that is never completed, so the caller suspends on it until it is cancelled.
        resolver.cache["pending.example"] = DnsLookupResult(CompletableDeferred(), now, "pending")
        var caught: Throwable? = null
        runBlocking {
            // UNDISPATCHED runs the caller up to its first suspension before cancel is reached, so
            // the cancel lands while it waits on the lookup.
            val caller = launch(start = CoroutineStart.UNDISPATCHED) {
                try {
                    DnsLookupWithTimeout(resolver, "pending.example")
                } catch (t: Throwable) {
                    caught = t
                }
            }
            caller.cancel()
        }
        // The caller must see the cancellation itself, not another error that a failed lookup
        // would raise.
        assertTrue("$caught", caught is CancellationException)
    }
}
