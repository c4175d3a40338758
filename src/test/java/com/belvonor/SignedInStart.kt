package com.belvonor

import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import androidx.startup.InitializationProvider
import app.download.StandInServer
import app.factory.AppComponent
import com.belvonor.openapi.model.PlayerAuthOpts
import com.belvonor.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowStatFs
import java.nio.file.Files
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The real start (BelvoNorApp and MainActivity) of a box signed in before it, against the stand-in
 * server, whose campaigns a test may replace (they are put back after it). What reaches the
 * uncaught-exception handler is kept for the test, since the app's own handler ends the process.
 */
abstract class SignedInStart {
    companion object {
        // The base URL is pointed at the server before the app builds its API client.
        @JvmStatic
        @BeforeClass
        fun server() {
            StandInServer.server
        }
    }

    val server = StandInServer.server
    val campaigns = server.dataDir().resolve("campaigns.json")
    private val seed = Files.readString(campaigns)
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    val uncaught = java.util.Collections.synchronizedList(ArrayList<Throwable>())
    val component = (RuntimeEnvironment.getApplication() as BelvoNorApp).generatedComponent() as AppComponent

    @Before
    fun keepUncaught() {
        Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught.add(e); e.printStackTrace() }
    }

    @After
    fun restore() {
        Files.writeString(campaigns, seed)
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /** Signs the box in with the server's demo token, then starts the app's providers and activity. */
    fun start(): ActivityController<MainActivity> {
        // The host's storage, which FreeSpaceCheck reads before each download.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100_000, 90_000, 90_000)
        val repo = component.playerRepositoryProvider.get()
        runBlocking { repo.authenticate(PlayerAuthOpts(token = "demo-player-token", deviceToken = repo.getDeviceToken())) }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.belvonor.androidx-startup")
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Writes a creative archive to the server's files: its MANIFEST.json naming [entryPoint], and that file. */
    fun archive(name: String, entryPoint: String, content: ByteArray) {
        ZipOutputStream(Files.newOutputStream(server.dataDir().resolve("files/$name"))).use { zip ->
            zip.putNextEntry(ZipEntry("MANIFEST.json"))
            zip.write("{\"entryPoint\":\"$entryPoint\"}".toByteArray())
            zip.putNextEntry(ZipEntry(entryPoint))
            zip.write(content)
        }
    }

    /** A creative of the campaigns' JSON, its file one of the server's, with START and COMPLETE tracking. */
    fun creative(id: String, type: String, file: String, mime: String) =
        """{"id":"$id","type":"$type","duration_milli":3000,"cache_ttl_sec":3600,"tracking_events":[
           {"type":"START","request":{"url":"{base}track/$id/start"}},{"type":"COMPLETE","request":{"url":"{base}track/$id/complete"}}],
           "file":{"id":"file-$id","url":"{base}files/$file","mime_type":"$mime","checksum_crc32":"{crc32:$file}","size":"{size:$file}"}}"""

    /** The first view of [type] in the tree of [view]. */
    fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /** A web view's GET of [url], as the page makes it. */
    fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** Runs the main looper for [millis] of wall time. */
    fun run(millis: Long) = runWhile(millis, { true })

    /**
     * Runs the main looper in 100 ms steps, with wall time for the app's IO threads, while [condition]
     * holds; [each] plays the host's part after each step.
     */
    fun runWhile(timeoutMillis: Long, condition: () -> Boolean, each: () -> Unit = {}) {
        val until = System.currentTimeMillis() + timeoutMillis
        while (condition() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            each()
        }
    }
}
