/*
 * Builds PlayerViewModel on a fresh AppGraph for each test, after signing in and syncing. It then
 * drives the foreground and background AppPlayerViewModels by advancing the paused main looper and
 * by calling each player's Media3 listener, updateState, or the HTML creative's JavaScript
 * interface directly. Helpers read a player's item type and status, drain the event channel, and
 * replace the repository's campaigns with one content campaign built from the synced one. tearDown
 * stops the players and clears the view model before it closes the graph.
 */
package app.player2

import android.os.Looper
import android.webkit.WebView
import app.data.SyncRequest
import app.manager.AppGraph
import app.media.MultiRoleAdapter
import app.player.AppPlayerViewModel
import app.player.CreativeWebView
import app.player.HTMLCreativeViewJSI
import app.player.HtmlPlayerState
import app.player.ItemStatus
import app.player.PlaybackErrorKind
import app.player.PlayerItemState
import app.player.PlayerStatus
import app.types.CreativeMediaType
import app.types.CreativeType
import app.types.LogCategory
import app.types.PlaybackState
import com.belvonor.openapi.model.PlayerAuthOpts
import com.belvonor.openapi.model.PlayerCampaign
import com.belvonor.openapi.model.PlayerCreative
import com.belvonor.openapi.model.PlayerEvent
import com.belvonor.openapi.model.PlayerFile
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import roomdb.rows
import java.time.Duration
import java.util.Date

/**
 * The player page as the program joins it: its view model with its two players, on the app graph
 * signed in and synced against the stand-in server. Video decoding is the host's: the video's
 * states are driven through the player's listener as Media3 reports them; the HTML creative's page
 * is played by calling the JavaScript interface the app registers on the web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PlayerPageTest {
    private lateinit var graph: AppGraph
    private lateinit var page: PlayerViewModel
    /**
     * The first campaign from the sync; tests copy it with their own creatives and keep its id and
     * other fields.
     */
    private lateinit var synced: PlayerCampaign

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        graph = AppGraph(app)
        val repo = graph.playerRepository
        runBlocking {
            // Authentication and a first sync run before the view model exists, so its campaigns
            // flow already holds synced data when the players start.
            repo.authenticate(PlayerAuthOpts(token = "demo-player-token", deviceToken = repo.getDeviceToken()))
            repo.syncPlayer(SyncRequest(0, null, Date()))
        }
        synced = repo.campaigns.value.first()
        // Every log category is turned on, so that events() and the event table see play metrics
        // and HTML logs.
        graph.eventManager.enabledCategories = LogCategory.values().toList()
        page = PlayerViewModel(app, graph.playerManager, graph.trustedClock, graph.playerRepository, graph.eventManager,
            graph.systemManager, graph.appStateProvider, graph.fileManager, graph.hdmiManager)
    }

    @After
    fun tearDown() {
        // The players are stopped and the view model cleared before the graph closes, which is the
        // order the steps run in.
        page.stopPlayers("test end")
        page.onCleared()
        graph.close()
    }

    /** The synced image campaign as a content campaign, with the given creatives after its image. */
    private fun campaign(vararg more: PlayerCreative) {
        // The synced campaign's first creative, the image, stays first; each extra creative
        // follows it in play order.
        val image = synced.creatives!!.first()
        // Assigning the campaigns flow directly replaces what the sync loaded.
        graph.playerRepository.campaigns.value = listOf(
            synced.copy(type = CreativeType.CONTENT, status = PlaybackState.ACTIVE, creatives = listOf(image) + more),
        )
    }

    // The video's file is never reached (an address nothing answers): its states come from the test.
    private fun video(durationMilli: Int = 4000) = PlayerCreative(
        id = "creative-video", type = CreativeMediaType.VIDEO, durationMilli = durationMilli,
        file = PlayerFile(id = "file-video", url = "http://10.255.255.1/video.mp4", width = 64, height = 36),
    )

    /**
     * With the looper paused, idleFor runs the tasks that fall due in the span and moves the clock
     * by that span; 0 runs only what is due now.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper (and real time, for the IO threads) until the condition holds. */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // Real time bounds the wait, because work on IO threads does not follow the looper's
        // clock.
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < until) { "timed out waiting for $what" }
            idle()
            Thread.sleep(20)
        }
    }

    private fun fg(): AppPlayerViewModel = page.foregroundPlayerFlow.value
    private fun bg(): AppPlayerViewModel = page.getBackgroundPlayer()
    /**
     * The status is read through MultiRoleAdapter's value; a null status gives null.
     */
    private fun status(p: AppPlayerViewModel) = (p.stateFlow.value.status as MultiRoleAdapter?)?.value
    private fun type(p: AppPlayerViewModel) = p.itemFlow.value?.creative?.type

    /**
     * Drains every event queued so far without suspending: the sequence ends at the first failed
     * tryReceive. Calling it and dropping the result clears earlier events.
     */
    private fun events(): List<PlayerEvent> = generateSequence { graph.eventManager.eventChannel.tryReceive().getOrNull() }
        .map { it.baseEvent }.toList()

    private fun startImage() {
        page.startPlayers("test")
        idle()
        assertEquals(CreativeMediaType.IMAGE, type(fg()))
        // The image reaches STARTED on its own schedule, so this polls rather than idling once.
        waitFor("image STARTED") { fg().playerState.type == ItemStatus.STARTED }
        assertNotNull(fg().stateFlow.value.playerItemImage)
    }

    @Test
    fun imageAndVideoPlayBackToBackWithTheNextPrefetchedInTheBackground() {
        campaign(video())
        startImage()
        val imagePlayer = fg()
        // One second in, the next item (the video) is prepared in the background player.
        idle(1000)
        assertEquals(CreativeMediaType.VIDEO, type(bg()))
        // The background player prepares its item without playing it until it is promoted.
        assertEquals(false, bg().playOnReady)
        bg().exoPlayerListener.onPlaybackStateChanged(3) // STATE_READY
        assertEquals(ItemStatus.READY, bg().playerState.type)
        // Clears the events so far, so the later check sees only those from the switch.
        events()
        // The image ends after its duration: the prepared video becomes the foreground player.
        idle(4000)
        assertNotSame(imagePlayer, fg())
        assertEquals(CreativeMediaType.VIDEO, type(fg()))
        assertTrue(events().any { it.type == LogCategory.PLAY_METRIC })
        // The old image player now has the background role.
        assertEquals(PlayerStatus.BackgroundPlayer, status(imagePlayer))
        // isPlaying true is what moves the video's item to STARTED.
        fg().exoPlayerListener.onIsPlayingChanged(true)
        assertEquals(ItemStatus.STARTED, fg().playerState.type)
        // The video ends: the image plays again.
        fg().exoPlayerListener.onPlaybackStateChanged(4) // STATE_ENDED
        idle()
        assertEquals(CreativeMediaType.IMAGE, type(fg()))
        waitFor("image STARTED again") { fg().playerState.type == ItemStatus.STARTED }
    }

    @Test
    fun leavingAnImageForAnItemNotReadyKeepsTheImageOnScreen() {
        campaign(video())
        startImage()
        val image = fg().stateFlow.value.playerItemImage
        // The image ends before the video is ready: its player shows the image meanwhile.
        idle(5000)
        assertEquals(CreativeMediaType.VIDEO, type(fg()))
        assertEquals(ItemStatus.UNSPECIFIED, fg().playerState.type)
        assertSame(image, fg().stateFlow.value.playerItemImage)
    }

    @Test
    fun noContentShowsNoContent() {
        graph.playerRepository.campaigns.value = emptyList()
        page.startPlayers("test")
        idle()
        assertEquals(null, fg().itemFlow.value)
        // An empty campaign list leaves no item and sets the NoContent status.
        assertEquals(PlayerStatus.NoContent, status(fg()))
    }

    @Test
    fun aFailedItemMovesOnAfterTheScheduledTimer() {
        campaign(video())
        startImage()
        // An error pushed straight into the state; the item must change after 4 s, the
        // PLAYER_ERROR retry delay.
        fg().updateState(PlayerItemState(ItemStatus.ERROR, "test failure", PlaybackErrorKind.PLAYER_ERROR, null))
        assertEquals(PlayerStatus.Error, status(fg()))
        val failed = fg().itemFlow.value
        // A player error is retried after 4 s.
        idle(3900)
        assertSame(failed, fg().itemFlow.value)
        idle(200)
        assertNotSame(failed, fg().itemFlow.value)
        assertNotNull(fg().itemFlow.value)
    }

    @Test
    fun errorIsSticky() {
        // With no extra creatives, the image is the campaign's only item.
        campaign()
        startImage()
        val player = fg()
        player.updateState(PlayerItemState(ItemStatus.ERROR, "test failure", PlaybackErrorKind.INVALID_INPUT, null))
        // The later STARTED and ENDED updates leave ERROR in place.
        player.updateState(PlayerItemState(ItemStatus.STARTED, null, null, null))
        player.updateState(PlayerItemState(ItemStatus.ENDED, null, null, null))
        assertEquals(ItemStatus.ERROR, player.playerState.type)
    }

    @Test
    fun playTimeoutIsTheDurationPlusThirtyPercentWithinFiveToTenSeconds() {
        // A 20 s video may play 26 s (6 s more) before it fails with PLAY_TIMEOUT.
        graph.playerRepository.campaigns.value = listOf(synced.copy(type = CreativeType.CONTENT, status = PlaybackState.ACTIVE,
            creatives = listOf(video(20_000))))
        page.startPlayers("test")
        idle()
        // READY, first frame and isPlaying are reported in that order, which brings the item to
        // STARTED.
        fg().exoPlayerListener.onPlaybackStateChanged(3)
        fg().exoPlayerListener.onRenderedFirstFrame()
        fg().exoPlayerListener.onIsPlayingChanged(true)
        assertEquals(ItemStatus.STARTED, fg().playerState.type)
        val player = fg()
        // The page's own timers (slot timeout, prefetch) are stopped: only the player's rule acts.
        page.stopTimer()
        page.stopPrepareJob()
        assertEquals(CreativeMediaType.VIDEO, type(player))
        // At 25.9 s the item is still STARTED; 200 ms later, past 26 s, it carries PLAY_TIMEOUT.
        idle(25_900)
        assertEquals(player.playerState.toString(), ItemStatus.STARTED, player.playerState.type)
        idle(200)
        assertEquals(player.playerState.toString(), PlaybackErrorKind.PLAY_TIMEOUT, player.playerState.errorKind)
    }

    @Test
    fun foregroundEndedPlaysTheNextItem() {
        campaign(video())
        startImage()
        val image = fg().itemFlow.value
        // ENDED on the foreground moves to the next item at once, with no timer involved.
        fg().updateState(PlayerItemState(ItemStatus.ENDED, null, null, null))
        idle()
        assertNotSame(image, fg().itemFlow.value)
        assertEquals(CreativeMediaType.VIDEO, type(fg()))
    }

    // The HTML creative: its page's part is played by calling the interface the app registers.

    private fun startHtml(): Pair<AppPlayerViewModel, HTMLCreativeViewJSI> {
        // A content campaign with one HTML creative of 10 s as its only item.
        graph.playerRepository.campaigns.value = listOf(synced.copy(type = CreativeType.CONTENT, status = PlaybackState.ACTIVE,
            creatives = listOf(PlayerCreative(id = "creative-html", type = CreativeMediaType.HTML, durationMilli = 10_000,
                file = PlayerFile(id = "file-html", url = "http://127.0.0.1/site.zip")))))
        page.startPlayers("test")
        idle()
        val player = fg()
        assertEquals(CreativeMediaType.HTML, type(player))
        val view: CreativeWebView = player.webViewFlow.value!!
        // The web view must have loaded a page under the fixed https prefix, not the zip file's
        // own URL.
        assertTrue(shadowOf(view as WebView).lastLoadedUrl.startsWith("https://appassets.example/"))
        // The bridge is taken from the interfaces registered on the web view under the name the
        // page uses, so tests call exactly what the page would.
        val bridge = shadowOf(view as WebView).getJavascriptInterface("UTVNativeService") as HTMLCreativeViewJSI
        return player to bridge
    }

    @Test
    fun htmlBridgeCallsMoveTheItemsState() {
        val (player, bridge) = startHtml()
        bridge.htmlReadyToPlay()
        idle()
        // READY with a play requested: the app starts the page's play.
        assertEquals(ItemStatus.READY, player.playerState.type)
        // READY also sets the web view's ready flag.
        assertTrue(player.webViewFlow.value!!.ready)
        bridge.htmlAlive()
        bridge.htmlPlayStarted()
        idle()
        assertEquals(ItemStatus.STARTED, player.playerState.type)
        // The listener and the web view are kept so it can be checked after the end that both are
        // replaced.
        val html = player.htmlStateListener!!
        val view = player.webViewFlow.value
        bridge.htmlPlayFinished()
        idle()
        // ENDED: the page goes on to the next item (here the same creative, in a new web view).
        assertEquals(HtmlPlayerState.Ended, html.statusFlow.value)
        assertNotSame(view, fg().webViewFlow.value)
        assertNotSame(html, fg().htmlStateListener)
    }

    @Test
    fun htmlBridgeMakesAnHttpCallToTheServerAndSendsALogEvent() {
        val (_, bridge) = startHtml()
        // The test server's URL plus a path it serves, here one whose body holds an image_link
        // field.
        val url = app.download.StandInServer.server.url() + "player/qrcode-info"
        bridge.httpCallMake("""{"reqId":"r1","url":"$url","method":"GET","headers":[{"key":"X-Test","value":"1"}],""" +
            """"timeoutMilli":5000,"backgroundMode":false,"maxRedirectCount":0}""")
        // The request runs on another thread; its response JSON is polled until it reports 200.
        waitFor("the response of r1") { bridge.httpCallGetResponse("r1").contains("\"code\":200") }
        val response = bridge.httpCallGetResponse("r1")
        // Header keys are compared without regard to case.
        assertTrue(response, response.contains("\"key\":\"Content-type\"", ignoreCase = true))
        assertTrue(bridge.httpCallGetResponseBody("r1").contains("image_link"))
        // The level html_log_info is stored with type HTML_LOG_INFO, and the message goes into the
        // body column.
        bridge.sendLogEvent("""{"level":"html_log_info","msg":"hello from the page","htmlData":"d1"}""")
        waitFor("the page's event in the event table") {
            // Each row's columns come back in SELECT order: type, then body.
            graph.database.rows("SELECT type, body FROM event").any { it[0] == "HTML_LOG_INFO" && "hello from the page" in it[1]!! }
        }
    }

    @Test
    fun htmlBridgeSendsTheScriptsMethodWithOrWithoutABody() {
        val (_, bridge) = startHtml()
        val url = app.download.StandInServer.server.url() + "player/qrcode-info"
        // body is spliced in as given, so an empty string leaves the field out, and a value must
        // carry its own trailing comma.
        fun call(reqId: String, method: String, body: String) = bridge.httpCallMake("""{"reqId":"$reqId","url":"$url",""" +
            """"method":"$method",$body"headers":[],"timeoutMilli":5000,"backgroundMode":false,"maxRedirectCount":0}""")
        call("r2", "DELETE", "")
        // The server answers 404 and names the method in its body, which shows the request went
        // out as DELETE.
        waitFor("the response of r2") { bridge.httpCallGetResponse("r2").contains("\"code\":404") }
        assertTrue(bridge.httpCallGetResponseBody("r2").contains("no such path: DELETE"))
        // A GET with a body goes out without it.
        call("r3", "GET", """"body":"{}",""")
        waitFor("the response of r3") { bridge.httpCallGetResponse("r3").contains("\"code\":200") }
    }

    @Test
    fun htmlBridgeGivesTheCreativeContextOfThePlayingItem() {
        val (_, bridge) = startHtml()
        // Parsed as JSON with creative, campaign, ad, device and appState objects; the raw string
        // is the assertion message.
        val json = bridge.getCreativeContext()
        val context = org.json.JSONObject(json)
        assertEquals(json, "creative-html", context.getJSONObject("creative").getString("id"))
        assertEquals(10_000, context.getJSONObject("creative").getInt("durationMilli"))
        assertEquals(synced.id, context.getJSONObject("campaign").getString("id"))
        assertEquals(CreativeType.CONTENT.value, context.getJSONObject("campaign").getString("type"))
        assertTrue(json, context.has("ad"))
        // Under Robolectric the device's model name is robolectric.
        assertEquals("robolectric", context.getJSONObject("device").getString("modelName"))
        assertTrue(json, context.getJSONObject("device").has("rooted"))
        assertTrue(json, context.getJSONObject("appState").has("bootId"))
        assertTrue(json, context.getJSONObject("appState").has("verCode"))
    }

    @Test
    fun withoutHtmlAliveTheWatchdogTurnsDead() {
        val (player, bridge) = startHtml()
        bridge.htmlReadyToPlay()
        bridge.htmlPlayStarted()
        idle()
        val html = player.htmlStateListener!!
        // The listener's alive timeout plus 100 ms passes with no htmlAlive call after play
        // started, so the state turns Dead and the item carries HTML_DEAD.
        idle(html.settings.aliveTimeoutMillis + 100)
        assertEquals(HtmlPlayerState.Dead, html.statusFlow.value)
        assertEquals(PlaybackErrorKind.HTML_DEAD, player.playerState.errorKind)
    }
}
