/*
 * Each test builds a PlayerRepository on a FileStore and talks to the test server over HTTP. What
 * the repository keeps is checked in two ways: by reading the store directly, with PlayerAuth
 * decoded by Moshi from FileKey.PlayerAuth, or by building a second repository on the same store.
 * Failures come out as AppError, whose reason, HTTP status, request id and body chunk the tests
 * compare after authError catches it. Some tests change the server's data directory, such as its
 * token list or an error page, to make it answer differently, and undo that change so later tests
 * see the usual replies.
 */
package app.download

import android.graphics.BitmapFactory
import app.data.SyncRequest
import app.storage.FileKey
import app.storage.FileStore
import appmodel.AppError
import app.types.LogCategory
import com.belvonor.model.PlayerAuth
import com.belvonor.openapi.model.PlayerAuthOpts
import com.belvonor.openapi.model.PlayerEvent
import com.belvonor.openapi.model.PlayerEventLog
import com.belvonor.openapi.model.PlayerPublishEventsOpts
import com.squareup.moshi.Moshi
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.nio.file.Files
import java.util.Date
import java.util.UUID

/**
 * PlayerRepository as the program builds it (on the file store), against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PlayerRepositoryTest {
    /**
     * Reading server also sets the base-URL system property to this server, and as a field
     * initializer it runs before any repository here is built.
     */
    private val server = StandInServer.server
    private val store = FileStore(RuntimeEnvironment.getApplication())

    /**
     * Decodes whatever the store holds under FileKey.PlayerAuth; the tests expect a record there
     * even after a failed sign-in.
     */
    private fun savedAuth(): PlayerAuth? =
        Moshi.Builder().build().adapter(PlayerAuth::class.java).fromJson(store.read(FileKey.PlayerAuth))

    private fun signedIn(token: String = "demo-player-token"): PlayerRepository {
        val repo = PlayerRepository(store)
        // The device token is taken from the repository itself, so the request and the saved auth
        // carry the same one.
        runBlocking { repo.authenticate(PlayerAuthOpts(token = token, deviceToken = repo.getDeviceToken())) }
        return repo
    }

    /**
     * Runs the block and returns the AppError it throws; any other exception propagates and fails
     * the test.
     */
    private fun authError(block: suspend () -> Unit): AppError {
        try {
            runBlocking { block() }
        } catch (e: AppError) {
            return e
        }
        // fail always throws, but its Kotlin type is Unit, so the throw after it leaves the
        // function no path that ends without a value.
        fail("no AppError")
        throw AssertionError()
    }

    @Test
    fun knownTokenSignsInAndBothTokensAreKept() {
        val repo = signedIn()
        assertTrue(repo.isLoggedIn())
        val auth = savedAuth()!!
        assertEquals("demo-player-token", auth.authToken)
        assertEquals(repo.getDeviceToken(), auth.deviceToken)
        assertTrue(auth.deviceToken.isNotEmpty())
        assertEquals("unit-lobby-1", repo.getSettings().id)
        // A new repository on the same store reads them back: the box stays signed in.
        val again = PlayerRepository(store)
        assertTrue(again.isLoggedIn())
        assertEquals(auth.deviceToken, again.getDeviceToken())
        assertEquals("unit-lobby-1", again.getSettings().id)
    }

    @Test
    fun wrongOrEmptyTokenGivesTheServersReason() {
        val repo = PlayerRepository(store)
        // Both failures leave the repository signed out.
        val wrong = authError { repo.authenticate(PlayerAuthOpts(token = "no-such-token", deviceToken = repo.getDeviceToken())) }
        assertEquals("TOKEN_NOT_FOUND", wrong.reason)
        assertEquals(404, wrong.httpStatusCode)
        assertNotNull(wrong.requestId)
        val empty = authError { repo.authenticate(PlayerAuthOpts(token = "", deviceToken = repo.getDeviceToken())) }
        assertEquals("TOKEN_EMPTY", empty.reason)
        assertFalse(repo.isLoggedIn())
        // The store still holds an auth record after the failed sign-ins, so the !! holds, with an
        // empty auth token.
        assertEquals("", savedAuth()!!.authToken)
    }

    @Test
    fun syncKeepsSettingsAndCampaigns() {
        val repo = signedIn()
        val before = System.currentTimeMillis()
        val result = runBlocking { repo.syncPlayer(SyncRequest(0, null, Date())) }
        // One campaign with one creative, whose file URL points into the server's files directory.
        val creative = result.data.campaigns.single().creatives!!.single()
        assertEquals(server.url() + "files/welcome.png", creative.file!!.url)
        assertEquals("unit-lobby-1", result.data.settings.id)
        // The server's current_time is kept as the time of the last sync (the trusted clock's
        // anchoring to it comes with TrustedClock).
        val lastSync = repo.syncStatus.value.lastSync!!
        // Allows one second either way around the local clock, since the server's time is only
        // close to it.
        assertTrue(lastSync >= before - 1000 && lastSync <= System.currentTimeMillis() + 1000)
        assertTrue(store.read(FileKey.PlayerCampaigns).contains("campaign-welcome"))
        // The next sync sends the checksums; the server leaves out what is unchanged and the
        // repository keeps what it has.
        runBlocking { repo.syncPlayer(SyncRequest(0, null, Date())) }
        assertEquals(1, repo.campaigns.value.size)
        // A repository just built on the same store already has the campaigns, so they come back
        // from the store.
        assertTrue(PlayerRepository(store).campaignsFlow.value.isNotEmpty())
    }

    @Test
    fun eventsReachTheServer() {
        val repo = signedIn()
        // A random marker picks this test's event out of all those the server has logged, since
        // one server serves every test.
        val marker = UUID.randomUUID().toString()
        val event = PlayerEvent(type = LogCategory.APP_LOG_INFO, log = PlayerEventLog(marker, mapOf("k" to "v")))
        runBlocking { repo.publishEvents(PlayerPublishEventsOpts(events = listOf(event))) }
        // The last logged line is the batch just published.
        val line = server.events().last()
        assertTrue(line.contains(marker))
        assertTrue(line.contains("\"APP_LOG_INFO\""))
    }

    @Test
    fun qrCodeInfoLinksToTheServedImage() {
        // downloadQrCodeImage (CreativeDownloader) is not in the build yet: the image behind the
        // link is fetched and decoded here.
        val link = runBlocking { PlayerRepository(store).fetchPlayerAds() }.data.imageLink!!
        assertEquals(server.url() + "files/qrcode.png", link)
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().use { res ->
            assertEquals(200, res.code)
            val bytes = res.body.bytes()
            // A non-null bitmap means the served bytes decode as an image.
            assertNotNull(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        }
    }

    @Test
    fun forcePlayerLogoutClearsTheAuthToken() {
        // A fresh token of the test's own, so removing it leaves untouched the token the other
        // tests sign in with.
        val token = StandInServer.addToken("screen-" + UUID.randomUUID())
        val repo = signedIn(token)
        // Signed in, then unknown to the server: the next sync is refused.
        StandInServer.removeToken(token)
        val error = authError { repo.syncPlayer(SyncRequest(0, null, Date())) }
        assertEquals("FORCE_PLAYER_LOGOUT", error.reason)
        assertFalse(repo.isLoggedIn())
        assertEquals("", savedAuth()!!.authToken)
        // Only the auth token is cleared; the device token stays for the next sign-in.
        assertTrue(savedAuth()!!.deviceToken.isNotEmpty())
        // The same AppError is also published in syncStatus.
        assertEquals(error, repo.syncStatus.value.error)
    }

    @Test
    fun tokenHeadersAreSentOnlyWhenNonEmpty() {
        // The headers of the most recent qrcode-info request the server saw.
        fun lastQrHeaders(): Map<String, String> =
            server.requests().last { it.path.startsWith("/player/qrcode-info") }.headers
        val repo = PlayerRepository(store)
        runBlocking { repo.fetchPlayerAds() }
        // Before getDeviceToken is called, neither token header is sent.
        assertNull(lastQrHeaders()["device-token"])
        assertNull(lastQrHeaders()["auth-token"])
        // After this call the repository has a device token, and the next request carries it.
        val deviceToken = repo.getDeviceToken()
        runBlocking { repo.fetchPlayerAds() }
        assertEquals(deviceToken, lastQrHeaders()["device-token"])
        assertNull(lastQrHeaders()["auth-token"])
        runBlocking { repo.authenticate(PlayerAuthOpts(token = "demo-player-token", deviceToken = deviceToken)) }
        runBlocking { repo.fetchPlayerAds() }
        assertEquals(deviceToken, lastQrHeaders()["device-token"])
        assertEquals("demo-player-token", lastQrHeaders()["auth-token"])
    }

    @Test
    fun malformedErrorBodyIsAParsingError() {
        val repo = signedIn()
        // While this page exists, the server answers with status 503 and this HTML, as the
        // assertions show.
        val page = server.dataDir().resolve("maintenance.html")
        Files.writeString(page, "<html>down for maintenance</html>")
        try {
            val error = authError { repo.syncPlayer(SyncRequest(0, null, Date())) }
            // A body that is not the expected JSON gives APP_ERR_PARSING, with the start of the
            // body kept in bodyChunk.
            assertEquals("APP_ERR_PARSING", error.reason)
            assertEquals(503, error.httpStatusCode)
            assertEquals("<html>down for maintenance</html>", error.bodyChunk)
            // A parse error does not sign the player out.
            assertTrue(repo.isLoggedIn())
        } finally {
            // The page is deleted in finally, so later tests get normal replies even when an
            // assertion fails.
            Files.delete(page)
        }
    }
}
