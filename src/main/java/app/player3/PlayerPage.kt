@file:JvmMultifileClass
@file:JvmName("PlayerHelpers")

package app.player3

import android.graphics.Bitmap
import android.view.SurfaceView
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.SystemInfoHost
import app.media.MultiRoleAdapter
import app.player.AppPlayerViewModel
import app.player.CreativeWebView
import app.player.PlayerStatus
import app.player.PlayerUiState
import app.player.SurfaceCallback
import app.player2.LifecycleForwarder
import app.player2.PlayerPageUIState
import app.player2.PlayerViewModel
import app.types.CreativeMediaType
import appmodel.PlayerItem
import appmodel.SettingsViewPort

// The player page's composables (the decompiled build calls them PlayerHelpers.*): the page, its
// players' views (video surface, image, HTML creative), the status views (NoContent, LoadingFile,
// no HDMI) and the static overlay. Other files add their own composables to this facade.

/**
 * What the root screen hands its pages (A1.p_2 in the recovered build): the snackbar host, the
 * overlay host (a dialog/overlay state with dismiss), the settings' viewport and the modifier that
 * rotates the content by the viewport.
 */
class PlayerLayout(
    @JvmField val hostState: SnackbarHostState,
    @JvmField val overlayState: Any?,
    @JvmField val viewport: SettingsViewPort,
    @JvmField val rotationModifier: Modifier,
)

/** The "player" destination: the page's view model, tied to the page's lifecycle. */
@Composable
fun PlayerPage(navController: NavHostController) {
    val viewModel = hiltViewModel<PlayerViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) {
        // LifecycleForwarder kind 0: resume starts the players and the sync job, pause stops them.
        val observer = LifecycleForwarder(0, viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // The system info overlay over the page, with the players' states first.
    val playerStates = viewModel.buildPlayerStates().map { (key, value) -> key.toString() to value.toString() }
    SystemInfoHost(navController, viewModel::showSystemInfo, playerStates, hiltViewModel()) {
        PlayerScreen(viewModel)
    }
}

/**
 * The page: the foreground player's item (video, image or HTML) or its status, the static overlay
 * while its schedule is on, and black while there is no HDMI.
 */
@Composable
fun PlayerScreen(viewModel: PlayerViewModel) {
    val page by viewModel.overlayState.collectAsState()
    val foreground by viewModel.foregroundPlayerState.collectAsState()
    Box(
        Modifier.fillMaxSize().background(Color.Black).testTag("PlayerScreen"),
    ) {
        if (page.showNoHdmi) {
            NoHdmi()
        } else {
            PlayerView(foreground)
            if (page.showStaticOverlay) StaticOverlay(page)
        }
    }
}

/** One player's view: its item by media type, or its status while it has none playing. */
@Composable
fun PlayerView(player: AppPlayerViewModel) {
    val state by player.stateFlowReadOnly.collectAsState()
    val item by player.itemFlowReadOnly.collectAsState()
    val webView by player.webViewFlow.collectAsState()
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        when (item?.creative?.type) {
            CreativeMediaType.VIDEO -> VideoSurfaceContainer(player, state)
            CreativeMediaType.IMAGE -> state.playerItemImage?.let { BitmapView(it) }
            CreativeMediaType.HTML -> webView?.let { HtmlView(it) }
            else -> state.playerItemImage?.let { BitmapView(it) }
        }
        PlayerStatusView(state, item)
    }
}

/** The player's status: NoContent (nothing to play), LoadingFile and Preparing (a spinner). */
@Composable
fun PlayerStatusView(state: PlayerUiState, item: PlayerItem?) {
    when ((state.status as MultiRoleAdapter?)?.value) {
        PlayerStatus.NoContent -> Box(Modifier.fillMaxSize().testTag("NoContent"))
        PlayerStatus.LoadingFile -> CircularProgressIndicator(Modifier.testTag("LoadingFile"))
        PlayerStatus.Preparing -> if (state.playerItemImage == null && item?.creative?.type != CreativeMediaType.HTML) {
            CircularProgressIndicator(Modifier.testTag("Preparing"))
        }
        else -> Unit
    }
}

/** The video's surface, kept at the video's aspect ratio (its size from the player) in the page. */
@Composable
fun VideoSurfaceContainer(player: AppPlayerViewModel, state: PlayerUiState) {
    BoxWithConstraints(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val size = state.videoMetadata
        val modifier = if (size != null && size.width > 0 && size.height > 0) {
            Modifier.aspectRatio(size.width.toFloat() / size.height)
        } else {
            Modifier.fillMaxSize()
        }
        VideoSurface(player, modifier)
    }
}

/** A SurfaceView whose surface goes to the player (AppPlayerViewModel.setSurface) while it lives. */
@Composable
fun VideoSurface(player: AppPlayerViewModel, modifier: Modifier) {
    val callback = remember(player) {
        SurfaceCallback({ surface: Any? -> player.setSurface(surface as android.view.Surface); Unit }, { _: Any? -> player.setSurface(null); Unit })
    }
    AndroidView(
        factory = { context -> SurfaceView(context).apply { holder.addCallback(callback) } },
        modifier = modifier.testTag("VideoSurface"),
        onRelease = { it.holder.removeCallback(callback) },
    )
}

/** The HTML creative's web view, filling the page. */
@Composable
fun HtmlView(view: CreativeWebView) {
    AndroidView(
        factory = {
            (view.parent as? ViewGroup)?.removeView(view)
            view.apply { layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
        },
        modifier = Modifier.fillMaxSize().testTag("HtmlView"),
    )
}

/** An image creative, fitted into the page. */
@Composable
fun BitmapView(bitmap: Bitmap) {
    Image(
        bitmap = remember(bitmap) { bitmap.asImageBitmap() },
        contentDescription = null,
        modifier = Modifier.fillMaxSize().testTag("BitmapView"),
        contentScale = ContentScale.Fit,
    )
}

/** The static overlay layer, shown while its schedule is on in the settings' time zone. */
@Composable
fun StaticOverlay(page: PlayerPageUIState) {
    Box(Modifier.fillMaxSize().testTag("StaticOverlay"))
}

/** No HDMI: the players are stopped and the page stays black. */
@Composable
fun NoHdmi() {
    Box(Modifier.fillMaxSize().background(Color.Black).testTag("NoHdmi"))
}
