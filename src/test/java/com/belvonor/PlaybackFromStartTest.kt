package com.belvonor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.player.AssetWebViewClient
import app.player.CreativeWebView
import app.player.HTMLCreativeViewJSI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Files
import java.time.Duration

/**
 * From the start of a signed-in box, with an image and an HTML creative (a zip with its
 * MANIFEST.json) in a round-robin campaign on the stand-in server: the page plays them one after
 * the other; the HTML page's files come from the app's cache; each creative's START and COMPLETE
 * tracking reaches the server. (Robolectric has no video decoder: video is PlayerPageTest's.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackFromStartTest : SignedInStart() {
    private fun creative(id: String, type: String, file: String, mime: String) =
        """{"id":"$id","type":"$type","duration_milli":3000,"cache_ttl_sec":3600,"tracking_events":[
           {"type":"START","request":{"url":"{base}track/$id/start"}},{"type":"COMPLETE","request":{"url":"{base}track/$id/complete"}}],
           "file":{"id":"file-$id","url":"{base}files/$file","mime_type":"$mime","checksum_crc32":"{crc32:$file}","size":"{size:$file}"}}"""

    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    @Test
    fun imageAndHtmlPlayBackToBackWithTheirTracking() {
        val page = "<html><body>creative page</body></html>"
        archive("site.zip", "index.html", page.toByteArray())
        Files.writeString(campaigns, """[{"id":"campaign-show","type":"CONTENT","status":"ACTIVE","play_strategy_type":"ROUND_ROBIN",
            "creatives":[${creative("image", "IMAGE", "welcome.png", "image/png")},${creative("html", "HTML", "site.zip", "application/zip")}]}]""")
        val controller = start()
        val decor = controller.get().window.decorView

        fun tracked() = server.tracked().filter { it.startsWith("GET /track/") }.map { it.substringBefore(" {") }.distinct()
        val expected = listOf("GET /track/image/start", "GET /track/image/complete", "GET /track/html/start", "GET /track/html/complete")
        var served: String? = null
        var shot: Bitmap? = null
        var loaded: CreativeWebView? = null
        var played: CreativeWebView? = null
        runWhile(40_000, { !tracked().containsAll(expected) }) {
            // The HTML creative's part: its page is loaded from the cache and says it is ready; once the
            // app asks it to play (in the foreground), it plays through the bridge to its end.
            val web = find(decor, CreativeWebView::class.java)
            if (web == null && shot == null && "GET /track/image/start" in tracked()) shot = screenshot(decor)
            if (web == null) return@runWhile
            val bridge = shadowOf(web as WebView).getJavascriptInterface("UTVNativeService") as HTMLCreativeViewJSI
            bridge.htmlAlive()
            if (web !== loaded) {
                loaded = web
                val client = shadowOf(web as WebView).webViewClient as AssetWebViewClient
                served = client.shouldInterceptRequest(web, request(shadowOf(web as WebView).lastLoadedUrl))?.data?.readBytes()?.decodeToString()
                bridge.htmlReadyToPlay()
            } else if (web.ready && web !== played) {
                played = web
                bridge.htmlPlayStarted()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
                bridge.htmlAlive()
                bridge.htmlPlayFinished()
            }
        }
        File("target/screens").mkdirs()
        File("target/screens/player-page.png").outputStream().use { shot!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
        controller.pause().stop().destroy()

        assertEquals(emptyList<Throwable>(), uncaught)
        assertEquals(page, served)
        // Each in its turn: the image's tracking before the HTML creative's.
        val order = tracked().filter { it in expected }
        assertTrue(order.toString(), order.containsAll(expected) && order.indexOf(expected[1]) < order.indexOf(expected[2]))
    }

    private fun screenshot(decor: View) = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        .also { decor.draw(Canvas(it)) }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
