package com.belvonor

import android.webkit.WebView
import app.player.AssetWebViewClient
import app.player.CreativeWebView
import app.player.HTMLCreativeViewJSI
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files

/**
 * An HTML creative playing from the start of a signed-in box asks the bridge to cache files: the
 * first is downloaded into the app's HTML cache and served to the page from there; with the
 * settings' limit of one file reached, the next is not cached.
 */
@RunWith(RobolectricTestRunner::class)
class HtmlCacheTest : SignedInStart() {
    @Test
    fun anHtmlCreativeCachesFilesWithinTheCachesLimits() {
        val settings = server.dataDir().resolve("settings.json")
        val seedSettings = Files.readString(settings)
        Files.writeString(settings, seedSettings.replace("\"muted\": true,", "\"muted\": true, \"web_view\": {\"native_cache_max_files_count\": 1},"))
        archive("site.zip", "index.html", "<html></html>".toByteArray())
        Files.writeString(campaigns, """[{"id":"campaign-show","type":"CONTENT","status":"ACTIVE","play_strategy_type":"ROUND_ROBIN",
            "creatives":[${creative("html", "HTML", "site.zip", "application/zip")}]}]""")
        try {
            val decor = start().get().window.decorView
            var web: CreativeWebView? = null
            runWhile(20_000, { web == null }) { web = find(decor, CreativeWebView::class.java) }
            val bridge = shadowOf(web as WebView).getJavascriptInterface("UTVNativeService") as HTMLCreativeViewJSI
            val client = shadowOf(web as WebView).webViewClient as AssetWebViewClient
            fun cache(file: String) = JSONObject(bridge.cacheFile("""{"url":"${server.url()}files/$file","ttl":60}""")).getString("cachedFileLocalPath")
            fun served(url: String) = url.takeIf { it.isNotEmpty() }?.let { client.shouldInterceptRequest(web, request(it))?.data?.readBytes() }

            // The first call queues the download; once it is in the cache, the page is given its URL.
            var url = ""
            runWhile(20_000, { url.isEmpty() }) { url = cache("welcome.png") }
            assertArrayEquals(Files.readAllBytes(server.dataDir().resolve("files/welcome.png")), served(url))
            // The cache holds one file at most: another is not cached.
            cache("qrcode.png")
            run(3000)
            assertEquals("", cache("qrcode.png"))
            assertEquals(emptyList<Throwable>(), uncaught)
        } finally {
            Files.writeString(settings, seedSettings)
        }
    }
}
