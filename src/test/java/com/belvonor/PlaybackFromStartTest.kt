package com.belvonor

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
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
import java.nio.ByteBuffer
import java.nio.file.Files
import java.time.Duration

/**
 * From the start of a signed-in box, with a video (an MP4 made here), an image and an HTML creative
 * (a zip with its MANIFEST.json) in a round-robin campaign on the stand-in server: the page plays
 * them one after the other; the HTML page's files come from the app's cache; each creative's START
 * and COMPLETE tracking reaches the server. Robolectric has no video decoder, so the player runs
 * the video's timeline without rendering its frame.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlaybackFromStartTest : SignedInStart() {
    @Test
    fun videoImageAndHtmlPlayBackToBackWithTheirTracking() {
        val page = "<html><body>creative page</body></html>"
        archive("site.zip", "index.html", page.toByteArray())
        Files.write(server.dataDir().resolve("files/clip.mp4"), mp4(1500))
        Files.writeString(campaigns, """[{"id":"campaign-show","type":"CONTENT","status":"ACTIVE","play_strategy_type":"ROUND_ROBIN",
            "creatives":[${creative("video", "VIDEO", "clip.mp4", "video/mp4")},${creative("image", "IMAGE", "welcome.png", "image/png")},${creative("html", "HTML", "site.zip", "application/zip")}]}]""")
        val controller = start()
        val decor = controller.get().window.decorView

        fun tracked() = server.tracked().filter { it.startsWith("GET /track/") }.map { it.substringBefore(" {") }.distinct()
        val expected = listOf("GET /track/video/start", "GET /track/video/complete", "GET /track/image/start", "GET /track/image/complete", "GET /track/html/start", "GET /track/html/complete")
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
        // Each in its turn: the starts (a creative's play apart) come video, image, HTML; the
        // tracking requests go out at once, so a COMPLETE may reach the server after the next START.
        val order = tracked().filter { it in expected }
        assertTrue(order.toString(), order.containsAll(expected) &&
            order.filter { it.endsWith("/start") } == expected.filter { it.endsWith("/start") })
    }

    /**
     * A [millis]-long MP4 of one 16x16 H.264 sample: the boxes the player's extractor reads (the
     * track's avcC with a baseline SPS and PPS, sample tables and the sample itself).
     */
    private fun mp4(millis: Int): ByteArray {
        fun box(type: String, vararg parts: ByteArray): ByteArray {
            val body = parts.fold(ByteArray(0)) { a, b -> a + b }
            return ByteBuffer.allocate(8 + body.size).putInt(8 + body.size).put(type.toByteArray()).put(body).array()
        }
        fun ints(vararg v: Int) = ByteBuffer.allocate(4 * v.size).also { b -> v.forEach { b.putInt(it) } }.array()
        fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
        val matrix = ints(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)
        val sps = bytes(0x67, 0x42, 0xC0, 0x0A, 0xF4, 0xF2)
        val pps = bytes(0x68, 0xCE, 0x3C, 0x80)
        val sample = bytes(0, 0, 0, 4, 0x65, 0x88, 0x84, 0x00)
        val avcC = box("avcC", bytes(1, 0x42, 0xC0, 0x0A, 0xFF, 0xE1, 0, sps.size), sps, bytes(1, 0, pps.size), pps)
        val avc1 = box("avc1", ByteArray(6), bytes(0, 1), ByteArray(16), bytes(0, 16, 0, 16), ints(0x480000, 0x480000, 0),
            bytes(0, 1), ByteArray(32), bytes(0, 0x18, 0xFF, 0xFF), avcC)
        val ftyp = box("ftyp", "isom".toByteArray(), ints(512), "isomavc1".toByteArray())
        fun moov(offset: Int) = box("moov",
            box("mvhd", ints(0, 0, 0, 1000, millis, 0x10000), bytes(1, 0), ByteArray(10), matrix, ByteArray(24), ints(2)),
            box("trak",
                box("tkhd", ints(3, 0, 0, 1, 0, millis, 0, 0, 0, 0), matrix, ints(16 shl 16, 16 shl 16)),
                box("mdia",
                    box("mdhd", ints(0, 0, 0, 1000, millis), bytes(0x55, 0xC4, 0, 0)),
                    box("hdlr", ints(0, 0), "vide".toByteArray(), ints(0, 0, 0), ByteArray(1)),
                    box("minf",
                        box("vmhd", ints(1, 0, 0)),
                        box("dinf", box("dref", ints(0, 1), box("url ", ints(1)))),
                        box("stbl",
                            box("stsd", ints(0, 1), avc1),
                            box("stts", ints(0, 1, 1, millis)),
                            box("stsc", ints(0, 1, 1, 1, 1)),
                            box("stsz", ints(0, 0, 1, sample.size)),
                            box("stco", ints(0, 1, offset)))))))
        val head = ftyp.size + moov(0).size + 8
        return ftyp + moov(head) + box("mdat", sample)
    }

    private fun screenshot(decor: View) = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        .also { decor.draw(Canvas(it)) }
}
