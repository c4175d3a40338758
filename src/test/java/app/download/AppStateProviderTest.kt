/*
 * Checks how AppStateProvider reads the uncaught-exception state that FileStore keeps under its
 * own key. A saved JSON value reads back equal, while a missing entry, a JSON null or truncated
 * JSON each give the default state.
 */
package app.download

import android.app.Application
import app.dns.JsonHolder
import app.storage.FileKey
import app.storage.FileStore
import com.belvonor.model.UncaughtExceptionHandlerState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppStateProviderTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = FileStore(context)
    private val provider = AppStateProvider(context, store)

    @Test
    fun theSavedUncaughtExceptionStateIsReadBack() {
        val state = UncaughtExceptionHandlerState(3, 120_000L, "boot-1")
        // The state is written as JSON through JsonHolder's adapter, the same text form the
        // provider reads.
        store.save(
            JsonHolder.format.adapter(UncaughtExceptionHandlerState::class.java).toJson(state),
            FileKey.UncaughtExceptionHandlerState)
        assertEquals(state, provider.readUncaughtExceptionState())
    }

    @Test
    fun anAbsentNullOrBrokenStateReadsAsTheDefault() {
        // The default is the no-argument state, and it is the expected result for each broken case
        // below.
        val default = UncaughtExceptionHandlerState()
        // Nothing has been saved in this test yet, so this is the missing-entry case.
        assertEquals(default, provider.readUncaughtExceptionState())
        store.save("null", FileKey.UncaughtExceptionHandlerState)
        assertEquals(default, provider.readUncaughtExceptionState())
        // Truncated JSON that fails to parse must also fall back to the default and not throw.
        store.save("{\"last_counter\":", FileKey.UncaughtExceptionHandlerState)
        assertEquals(default, provider.readUncaughtExceptionState())
    }
}
