package app.player

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.dns.ClientType
import app.dns.HttpClientFactory
import app.dns.RequestOptions
import appmodel.PlayerItem
import com.belvonor.ui.component.HTMLCreativeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import okhttp3.Request
import kotlin.coroutines.Continuation

// The players' coroutine bodies. Java builds each with a trailing continuation (null) and hands it
// to launch as the coroutine's block.

/** The foreground video's first frame must come within the timeout, else the item fails. */
class FirstFrameTimeoutCoroutine(
    private val timeoutMilli: Int,
    private val player: AppPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMilli.toLong())
        player.updateState(PlayerItemState(ItemStatus.ERROR, "first video frame is not rendered in $timeoutMilli ms", PlaybackErrorKind.PLAYER_ERROR, null))
    }
}

/** A started item must end within its play timeout, else it fails. */
class PlayTimeoutCoroutine(
    private val timeoutMilli: Long,
    private val player: AppPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMilli)
        player.updateState(PlayerItemState(ItemStatus.ERROR, "playing timeout $timeoutMilli ms", PlaybackErrorKind.PLAY_TIMEOUT, null))
    }
}

/** An item must be prepared (READY) within the prepare timeout, else it fails. */
class PrepareTimeoutCoroutine(
    private val timeoutMilli: Long,
    private val player: AppPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(timeoutMilli)
        player.updateState(PlayerItemState(ItemStatus.ERROR, "prepare timeout $timeoutMilli ms", PlaybackErrorKind.PREPARE_ERROR, null))
    }
}

/** An image has no player to report its end: it ends after its duration, less the elapsed time. */
class EndedCheckCoroutine(
    private val item: PlayerItem,
    private val player: AppPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val duration = item.creative.durationMilli ?: 0
        delay((duration - (item.elapsedTimeMilli ?: 0)).toLong())
        player.updateState(PlayerItemState(ItemStatus.ENDED, null, null, null))
    }
}

/** Shows a loaded image and makes the item READY; an image that can't be had fails the item. */
class ImagePrepareCoroutine(
    private val player: AppPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) {
    fun invoke(bitmap: Bitmap?) {
        if (bitmap == null) {
            player.updateState(PlayerItemState(ItemStatus.ERROR, "cannot decode image", PlaybackErrorKind.PREPARE_ERROR, null))
            return
        }
        player.stateFlow.update { PlayerUiState.`copy$default`(it as PlayerUiState, null, bitmap, null, null, 27) }
        player.updateState(PlayerItemState(ItemStatus.READY, null, null, null))
    }
}

/** Decodes the item's local image file (ImageFileDecoder) off the main thread. */
class ImageLoadCoroutine(
    private val onImage: ImagePrepareCoroutine,
    private val item: PlayerItem,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        onImage.invoke(@Suppress("UNCHECKED_CAST") withContext(Dispatchers.IO, ImageFileDecoder(item, null) as suspend CoroutineScope.() -> Any?) as Bitmap?)
    }
}

/** Loads the item's image from its URL when there is no local file. */
class ImagePrepareLoadCoroutine(
    private val onImage: ImagePrepareCoroutine,
    private val player: AppPlayerViewModel,
    private val item: PlayerItem,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = withContext(Dispatchers.IO) {
            try {
                val validate = player.playerRepository.getConfig().settings.validateSsl
                val client = HttpClientFactory.createClient(ClientType.OnlineContent, RequestOptions(validate)).build()
                client.newCall(Request.Builder().url(item.creative.file!!.url!!).build()).execute().use { response ->
                    response.body.bytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
            } catch (e: Exception) {
                player.log("image load failed: $e", emptyMap<String, String>())
                null
            }
        }
        onImage.invoke(bitmap)
    }
}

/** Follows the HTML creative's state (its JavaScript bridge and watchdogs) into the item's state. */
class HtmlStateCoroutine(
    private val html: HTMLCreativeViewModel,
    private val player: AppPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        html.statusFlow.collect { state ->
            when (state as HtmlPlayerState) {
                HtmlPlayerState.Ready -> player.updateState(PlayerItemState(ItemStatus.READY, null, null, null))
                HtmlPlayerState.Started -> player.updateState(PlayerItemState(ItemStatus.STARTED, null, null, null))
                HtmlPlayerState.Ended -> player.updateState(PlayerItemState(ItemStatus.ENDED, null, null, null))
                HtmlPlayerState.Error -> player.updateState(PlayerItemState(ItemStatus.ERROR, "html play error", PlaybackErrorKind.PLAYER_ERROR, null))
                HtmlPlayerState.NotReady -> player.updateState(PlayerItemState(ItemStatus.ERROR, "html is not ready in time", PlaybackErrorKind.PREPARE_ERROR, null))
                HtmlPlayerState.Dead -> player.updateState(PlayerItemState(ItemStatus.ERROR, "html is not alive", PlaybackErrorKind.HTML_DEAD, null))
                HtmlPlayerState.Unspecified -> Unit
            }
        }
    }
}

/** Logs the HTML creative's pending HTTP calls (their reqIds) as they change. */
class HtmlHttpCoroutine(
    private val player: AppPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val html = player.htmlStateListener ?: return
        html.flow.collect { player.log("html http calls pending: $it", emptyMap<String, String>()) }
    }
}

/** While an item plays, reads its playtime each second (which tracks the quartiles). */
class PlaytimeTicketCoroutine(
    private val player: AppPlayerViewModel,
    private val periodicTracking: Boolean,
    @Suppress("UNUSED_PARAMETER") c: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive && periodicTracking) {
            delay(1000L)
            player.playtimeMillis
        }
    }
}
