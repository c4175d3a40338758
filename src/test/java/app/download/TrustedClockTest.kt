/*
 * Checks that TrustedClock gives no time until it is anchored, and after that gives the server's
 * time plus the elapsed clock's time since anchoring.
 */
package app.download

import android.app.Application
import android.os.SystemClock
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrustedClockTest {
    @Test
    fun theAnchoredServerTimeRunsOnWithTheElapsedClock() {
        val clock = TrustedClock()
        // Unanchored, offsetTime is null.
        assertNull(clock.offsetTime())
        // As a sync anchors it: the server's time and the elapsed clock at that moment.
        clock.serverTimeAtBoot = 5_000_000L
        clock.bootElapsedTime = SystemClock.elapsedRealtime()
        ShadowSystemClock.advanceBy(Duration.ofSeconds(60))
        // 5_000_000 ms anchored plus 60 s advanced gives 5_060_000.
        assertEquals(Date(5_060_000L), clock.offsetTime())
    }
}
