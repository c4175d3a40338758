/*
 * Renders the system info overlay, hosts it over the player page, and parses the active-interfaces
 * section of netstats output into ActiveInterface entries. SystemInfoHost wraps the page content
 * and watches keys (through systemInfoKeyName) and taps (through EightTapGesture); either one sets
 * its open flag, which composes SystemInfoRoute. SystemInfoRoute collects the view model's
 * infoFlow and hands the state and the view model's methods to SystemInfoContent.
 * SystemInfoContent draws a scrollable list with a Scrollbar fed by the measured heights, and
 * three buttons; Flush opens a confirmation dialog first. A LaunchedEffect keyed on open moves the
 * focus into the overlay when it opens and back to the page when it closes.
 */
@file:JvmMultifileClass
@file:JvmName("ComposeHelpers")

package app

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.player.FlushAlertCancelled
import app.player.FlushAlertDismissed
import app.player.FlushAlertShown
import app.player.ScrollDownBlock
import app.player.ScrollUpBlock
import app.player.SystemInfoCloseClick
import app.player.SystemInfoExitClick
import app.player.SystemInfoFlushClick
import app.player.SystemInfoViewModel
import app.player.SystemInformationUIState
import app.player.WelcomeEffect
import app.player2.EightTapGesture
import app.player2.SystemInfoShowedViaKey
import app.player2.TapEvent
import app.player2.systemInfoKeyName
import events.PlayerUiEvent
import com.belvonor.R
import com.belvonor.ui.component.SystemInfoAnalyticsEvent
import kotlinx.coroutines.launch
import ui.theme.ThemeColors
import ui.theme.compactSizes
import ui.theme.expandedSizes
import ui.theme.scaleColor
import ui.theme.scaleDp

// The system info overlay in Kotlin (UI-PLAN.md): the decompiled KeyValueRow, SystemInfoRoute and
// SystemInfoContent in ComposeHelpers.kt (left out of the build) are the spec. Colours are the
// ThemeColors swatches in the order the decompiled L3.a_2 fields name them (a = colorSwatch01 ...).

private fun color(swatch: Long) = Color(swatch.toULong())

/** One entry of the list: its name (lavender) and value (white), 16 sp. */
@Composable
fun KeyValueRow(name: String, value: String) {
    // Both texts take weight 1f, so name and value each get half the row and a long text wraps
    // inside its own half instead of pushing the other aside.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(
            name, Modifier.weight(1f), color = color(ThemeColors.colorSwatch09), fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold, fontFamily = compactSizes,
        )
        Text(
            value, Modifier.weight(1f), color = Color.White, fontSize = 16.sp,
            fontWeight = FontWeight.Bold, fontFamily = compactSizes,
        )
    }
}

/**
 * The overlay over the player page: the view model's groups after [additionalInfo] (the page's own
 * entries, shown first), Close, Flush (asks first; on confirm signs out and goes to "welcome") and
 * Exit. [close] takes the overlay away.
 */
@Composable
fun SystemInfoRoute(
    navController: NavController,
    close: () -> Unit,
    additionalInfo: List<Pair<String, String>>,
    viewModel: SystemInfoViewModel = viewModel(),
) {
    // Each new value of infoFlow recomposes SystemInfoContent with the new groups.
    val uiState by viewModel.infoFlow.collectAsState()
    // The view model's methods are passed as function references, so SystemInfoContent itself
    // never touches the view model and can be driven by plain lambdas.
    SystemInfoContent(
        navController, additionalInfo, uiState as SystemInformationUIState,
        viewModel::reset, viewModel::exit, close, viewModel::onAnalyticsEvent,
    )
}

/**
 * Keeps local UI state: whether the list has focus, the measured viewport and content heights that
 * size the scroll bar, the scroll position, and whether the flush dialog is shown.
 */
@Composable
fun SystemInfoContent(
    navController: NavController,
    additionalInfo: List<Pair<String, String>>,
    uiState: SystemInformationUIState,
    reset: () -> Unit,
    exit: () -> Unit,
    close: () -> Unit,
    onAnalyticsEvent: (SystemInfoAnalyticsEvent) -> Unit,
) {
    // additionalInfo is added as a section of its own, so it is drawn first and gets its own
    // divider. The cast is unchecked, so the element types of uiState.info are not verified here.
    @Suppress("UNCHECKED_CAST")
    val sections = listOf(additionalInfo) + (uiState.info as List<List<Pair<String, String>>>)
    // This scope belongs to the composition, so any scroll still running from a key press is
    // cancelled when the overlay leaves the screen.
    val coroutineScope = rememberCoroutineScope()
    // Set by onFocusChanged on the list column. It gates D-pad scrolling and picks the scroll bar
    // colour.
    var contentFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val contentRequester = remember { FocusRequester() }
    // Both heights start at 0, so Scrollbar draws nothing until the first layout has reported real
    // sizes.
    var viewportHeight by remember { mutableIntStateOf(0) }
    var contentHeight by remember { mutableIntStateOf(0) }
    val scrollState = rememberScrollState()
    // Set by the Flush button. Cleared on dismiss and on cancel, and closes the dialog on the next
    // recomposition.
    var showDialog by remember { mutableStateOf(false) }
    if (showDialog) {
        AlertDialog(
            onDismissRequest = {
                onAnalyticsEvent(FlushAlertDismissed)
                showDialog = false
            },
            confirmButton = {
                // WelcomeEffect: the confirm event, reset(), close(), then "welcome".
                val confirm = remember(onAnalyticsEvent, reset, close, navController) {
                    // Built only when one of the four keys changes, so recompositions of the
                    // dialog reuse the same confirm action.
                    WelcomeEffect(onAnalyticsEvent, reset, close, navController)
                }
                Button(onClick = { confirm.invoke() }) { Text(stringResource(R.string.system_info_flush_confirm)) }
            },
            dismissButton = {
                Button(onClick = {
                    onAnalyticsEvent(FlushAlertCancelled)
                    showDialog = false
                }) { Text(stringResource(R.string.system_info_flush_cancel)) }
            },
            title = { Text(stringResource(R.string.system_info_flush_title)) },
            text = { Text(stringResource(R.string.system_info_flush_message)) },
        )
    }
    // The same black fills the whole screen and the title row, so the title does not stand out
    // from the background.
    val background = Color.Black
    Column(
        Modifier.fillMaxSize().background(background),
        verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A fixed 533 by 556 dp panel, centred by the outer column. fillMaxSize after fixed sizes
        // only fills those bounds and does not enlarge the panel.
        Column(
            Modifier.width(533.dp).height(556.dp).fillMaxSize(),
            verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(Modifier.fillMaxWidth().background(background)) {
                // The title shrinks from the scaled 64 sp until it fits on one line.
                BasicText(
                    stringResource(R.string.system_info_title), Modifier.fillMaxWidth(),
                    style = TextStyle(Color.White, fontWeight = FontWeight.Bold, fontFamily = compactSizes, textAlign = TextAlign.Center),
                    maxLines = 1, autoSize = TextAutoSize.StepBased(maxFontSize = scaleColor(64.sp)),
                )
            }
            // The raw 16 is used as the corner radius; paddings and divider spacing pass it
            // through scaleDp first.
            val spacing = 16f
            // onSizeChanged comes after the 48/72 padding, so viewportHeight is the inner height
            // the list actually gets. That is the height compared with contentHeight.
            Row(
                Modifier.padding(top = scaleDp(spacing).dp).height(420.dp).fillMaxSize().weight(1f)
                    .background(
                        Brush.linearGradient(listOf(color(ThemeColors.colorSwatch12), color(ThemeColors.colorSwatch13))),
                        RoundedCornerShape(spacing.dp),
                    )
                    .padding(horizontal = scaleDp(48f).dp, vertical = scaleDp(72f).dp)
                    .onSizeChanged { viewportHeight = it.height },
            ) {
                // Modifier order matters here. onSizeChanged after verticalScroll reports the full
                // unscrolled content height. focusRequester before focusable makes
                // contentRequester point at this focus target, which DPAD_UP on the buttons
                // returns to.
                Column(
                    Modifier.weight(1f).verticalScroll(scrollState)
                        .onSizeChanged { contentHeight = it.height }
                        .onFocusChanged { contentFocused = it.isFocused }
                        .focusRequester(contentRequester)
                        .focusable()
                        .onKeyEvent { event ->
                            // Key-down only, while the list holds the focus: 19 DPAD_UP and 20
                            // DPAD_DOWN scroll; other keys pass on.
                            if (event.type == KeyEventType.KeyDown && contentFocused) {
                                when (event.nativeKeyEvent.keyCode) {
                                    // The scroll helpers run inside launch. Returning true
                                    // consumes the key, so default D-pad focus traversal does not
                                    // also move the focus away from the list.
                                    19 -> { coroutineScope.launch { ScrollUpBlock(scrollState)() }; true }
                                    20 -> { coroutineScope.launch { ScrollDownBlock(scrollState, focusManager)() }; true }
                                    else -> false
                                }
                            } else {
                                // Key-up events, and all keys while the list lacks focus, go on to
                                // the parent handlers and the default focus navigation.
                                false
                            }
                        },
                    verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
                ) {
                    // A section with no entries draws nothing, not even a divider, because
                    // forEachIndexed never runs for it.
                    for (section in sections) {
                        section.forEachIndexed { index, (name, value) ->
                            KeyValueRow(name, value)
                            // Divider after the last entry of each section.
                            if (index == section.lastIndex) {
                                // Drawn once per non-empty section, after its last entry, so the
                                // last section also ends with a divider.
                                HorizontalDivider(
                                    Modifier.padding(vertical = scaleDp(spacing).dp), 1.dp, color(ThemeColors.colorSwatch05),
                                )
                            }
                        }
                    }
                }
                // Uses swatch 01 while the list has focus and swatch 05 otherwise, the same swatch
                // as the dividers.
                Scrollbar(
                    contentHeight, viewportHeight, scrollState,
                    if (contentFocused) color(ThemeColors.colorSwatch01) else color(ThemeColors.colorSwatch05),
                )
            }
            // This handler sits on the row, so it gets the key events of whichever button inside
            // it has focus.
            Row(
                Modifier.padding(vertical = scaleDp(spacing).dp).fillMaxWidth().onKeyEvent { event ->
                    // On the buttons: DPAD_UP back to the list, DPAD_DOWN kept here, DPAD_LEFT and
                    // DPAD_RIGHT to the previous and next button.
                    if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
                    when (event.nativeKeyEvent.keyCode) {
                        // Sends the focus back to the list column through the requester attached
                        // there.
                        19 -> { contentRequester.requestFocus(); true }
                        // Consumed with no action, so the focus cannot leave the panel downward.
                        20 -> true
                        // Moves in the one-dimensional focus order rather than by geometry, so
                        // LEFT and RIGHT step through Close, Flush and Exit in the order they are
                        // composed.
                        21 -> { focusManager.moveFocus(FocusDirection.Previous); true }
                        22 -> { focusManager.moveFocus(FocusDirection.Next); true }
                        else -> false
                    }
                },
                horizontalArrangement = Arrangement.spacedBy(scaleDp(8f).dp), verticalAlignment = Alignment.Top,
            ) {
                val shape = RoundedCornerShape(spacing.dp)
                SystemInfoButton(
                    {
                        // The click event is sent before close(), while the overlay is still
                        // composed.
                        onAnalyticsEvent(SystemInfoCloseClick)
                        close()
                    },
                    Modifier.width(149.dp).heightIn(max = 53.dp).fillMaxHeight(), shape,
                    painterResource(R.drawable.ic_close), stringResource(R.string.system_info_close_icon_description),
                    21f, 21f, stringResource(R.string.system_info_close), 0f,
                )
                SystemInfoButton(
                    {
                        // Sends the click event, then raises the dialog flag, then sends the shown
                        // event. The dialog itself appears on the next recomposition.
                        onAnalyticsEvent(SystemInfoFlushClick)
                        showDialog = true
                        onAnalyticsEvent(FlushAlertShown)
                    },
                    Modifier.width(218.dp).heightIn(max = 53.dp).fillMaxSize(), shape,
                    painterResource(R.drawable.ic_logout), stringResource(R.string.system_info_flush_icon_description),
                    22f, 24f, stringResource(R.string.system_info_flush), scaleDp(13.6f),
                )
                SystemInfoButton(
                    {
                        onAnalyticsEvent(SystemInfoExitClick)
                        // Unlike Close, Exit does not call close(). It only sends the event and
                        // calls the exit function it was given.
                        exit()
                    },
                    Modifier.width(149.dp).heightIn(max = 53.dp).fillMaxHeight(), shape,
                    painterResource(R.drawable.ic_logout), stringResource(R.string.system_info_exit_icon_description),
                    22f, 24f, stringResource(R.string.system_info_exit), 0f,
                )
            }
        }
    }
}

/** A button of the overlay: blue, lime while focused or hovered; icon and label (ButtonContent 7, 8, 9). */
@Composable
private fun RowScope.SystemInfoButton(
    onClick: () -> Unit, modifier: Modifier, shape: Shape, icon: Painter, iconDescription: String,
    iconWidth: Float, iconHeight: Float, label: String, horizontalPadding: Float,
) {
    // The same source is handed to Button, so the focused and hovered states below follow this
    // button's own interactions.
    val interactions = remember { MutableInteractionSource() }
    val focused by interactions.collectIsFocusedAsState()
    val hovered by interactions.collectIsHoveredAsState()
    // Either state counts as active; it switches the container to swatch 01 and the content to
    // swatch 04.
    val active = focused || hovered
    Button(
        onClick, modifier, shape = shape,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (active) color(ThemeColors.colorSwatch01) else color(ThemeColors.colorSwatch02),
        ),
        contentPadding = PaddingValues(0.dp), interactionSource = interactions,
    ) {
        val contentColor = if (active) color(ThemeColors.colorSwatch04) else Color.White
        Row(
            Modifier.padding(horizontal = horizontalPadding.dp, vertical = scaleDp(13.6f).dp).fillMaxSize(),
            horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a fixed width, a capped height, and end padding that acts as the gap
            // before the label.
            Icon(
                icon, iconDescription,
                Modifier.width(iconWidth.dp).heightIn(max = iconHeight.dp).padding(end = scaleDp(6f).dp), contentColor,
            )
            // The label shrinks from the scaled 32 sp until it fits on one line in the button.
            BasicText(
                label,
                style = TextStyle(contentColor, fontWeight = FontWeight.Bold, fontFamily = expandedSizes, textAlign = TextAlign.Center),
                maxLines = 1, autoSize = TextAutoSize.StepBased(maxFontSize = scaleColor(32.sp)),
            )
        }
    }
}

/** The list's scroll bar: a thumb as tall as the visible part, where the scroll stands. */
@Composable
private fun Scrollbar(contentHeight: Int, viewportHeight: Int, scrollState: ScrollState, color: Color) {
    // No bar when everything fits or when the heights are still unmeasured (0). For example,
    // content 300 in a viewport of 400 returns here.
    if (contentHeight <= viewportHeight || contentHeight == 0) return
    val density = LocalDensity.current
    // The thumb length is viewport²/content. For a viewport of 400 px and content of 1000 px it is
    // 160 px, the visible share of the track.
    val thumb = viewportHeight.toFloat() * viewportHeight / contentHeight
    // The thumb moves through the free track in proportion to the scroll. With value 300 of
    // maxValue 600 it sits at (400−160)·300/600 = 120 px. A maxValue of 0 would divide by zero, so
    // it maps to 0.
    val offset = if (scrollState.maxValue == 0) 0f else (viewportHeight - thumb) * scrollState.value / scrollState.maxValue
    // A 4 dp track the height of the row. The thumb's pixel offset and length are turned into dp
    // through the current density.
    Box(Modifier.fillMaxHeight().width(4.dp)) {
        Box(
            Modifier.offset(y = with(density) { offset.toDp() }).size(4.dp, with(density) { thumb.toDp() })
                .background(color, RoundedCornerShape(2.dp)),
        )
    }
}

/**
 * The player page with the system info overlay over it. MENU or ALT_RIGHT (key-down, while the page
 * holds the focus) or the eight-tap gesture (3 taps top-left, 3 top-right, 2 bottom-right, each
 * within 4 s) open it; [onOpened] is told how (TapEvent or SystemInfoShowedViaKey, for the page's
 * view model: PlayerViewModel.showSystemInfo). Its Close button closes it.
 */
@Composable
fun SystemInfoHost(
    navController: NavController,
    onOpened: (PlayerUiEvent) -> Unit,
    additionalInfo: List<Pair<String, String>>,
    viewModel: SystemInfoViewModel = viewModel(),
    content: @Composable () -> Unit,
) {
    // The only state that decides whether the overlay is composed. Keys, taps and the overlay's
    // Close all set it.
    var open by remember { mutableStateOf(false) }
    // Remembered, so the taps counted so far survive recompositions between taps.
    val gesture = remember { EightTapGesture() }
    val pageRequester = remember { FocusRequester() }
    Box(
        Modifier.fillMaxSize()
            .focusRequester(pageRequester)
            .onKeyEvent { event ->
                val keyName = systemInfoKeyName(event.nativeKeyEvent)
                // A non-null name means the event is one that opens the overlay. Returning true
                // then consumes it; any other key goes on.
                if (keyName != null) {
                    onOpened(SystemInfoShowedViaKey(keyName))
                    open = true
                }
                keyName != null
            }
            .focusable()
            .pointerInput(Unit) {
                // size is the pointer-input node's size. The gesture gets each tap's position
                // together with the width and height to judge which corner was hit.
                detectTapGestures(onTap = { offset ->
                    if (gesture.onTap(offset.x, offset.y, size.width, size.height)) {
                        // The view model is told before the flag is set. Every tap that completes
                        // the gesture reports again, even while the overlay is already open.
                        onOpened(TapEvent.INSTANCE)
                        open = true
                    }
                })
            },
    ) {
        // The page is composed first and the overlay after it, so in the Box the overlay is drawn
        // on top.
        content()
        if (open) {
            // The close lambda only clears open. The focus move back to the page comes from the
            // effect below.
            SystemInfoRoute(navController, { open = false }, additionalInfo, viewModel)
        }
    }
    // The overlay is a part of the page, not a window of its own: on opening, the focus goes into
    // it (its list, so the D-pad scrolls); on closing, the page takes it back, so the keys reach it.
    val focusManager = LocalFocusManager.current
    // Also runs on the first composition with open false, so the page requests focus right away
    // and the opening keys reach its onKeyEvent.
    LaunchedEffect(open) {
        if (open) focusManager.moveFocus(FocusDirection.Enter) else pageRequester.requestFocus()
    }
}

/**
 * Lines up to and including the "Active interfaces" marker are skipped. After it, every line must
 * yield an entry, and the first that does not ends the scan, so later lines are never read.
 */
fun parseActiveInterfaces(netstats: ArrayList<*>): ArrayList<ActiveInterface> {
    // Stays empty when the marker line never appears or when the first line after it yields no
    // entry.
    val interfaces = ArrayList<ActiveInterface>()
    // Flips to true only once; after that every line goes through the entry parser.
    var inActiveSection = false
    @Suppress("UNCHECKED_CAST")
    for (line in netstats as ArrayList<String>) {
        if (!inActiveSection) {
            // The check runs on the untrimmed line, so the marker must start at column 0. The
            // marker line itself yields no entry.
            if (line.startsWith("Active interfaces")) {
                inActiveSection = true
            }
        } else {
            // Entry lines are trimmed, so their indentation does not matter.
            val trimmed = line.trim()
            val isInterface = trimmed.startsWith("iface=")
            var entry: ActiveInterface? = null
            if (isInterface) {
                // The name runs up to the first space. For "iface=wlan0 ident=[...]" the name is
                // "wlan0".
                val spaceIndex = trimmed.indexOf(" ")
                if (spaceIndex != -1) {
                    // 6 is the length of "iface="; the name runs to the first space. A line
                    // without a space yields no entry and ends the scan.
                    val name = trimmed.substring(6, spaceIndex)
                    entry = ActiveInterface()
                    entry.name = name
                    // b stays "" when no ident= or networkId= is found.
                    entry.networkId = ""
                    // "ident=" is searched for anywhere in the trimmed line, so it may come before
                    // or after other fields after the name.
                    val identIndex = trimmed.indexOf("ident=")
                    if (identIndex != -1) {
                        // 6 and 10 are the lengths of "ident=" and "networkId=", so each value
                        // starts right after its key.
                        val identRaw = trimmed.substring(identIndex + 6)
                        // Trimming makes the closing-bracket checks below see the real end of the
                        // value.
                        val ident = identRaw.trim()
                        // For "[{a=1, networkId=X}]" inner is "a=1, networkId=X" and b becomes
                        // "X". Values of 4 characters or fewer take the plain path below.
                        if (ident.length > 4 && (ident.endsWith("]]") || ident.endsWith("}]") || ident.endsWith("}}") || ident.endsWith("]}"))) {
                            // Bracketed list of identities: take the first one carrying a network id.
                            val inner = ident.substring(2, ident.length - 2)
                            // Parts are split on ", ". If no part holds "networkId=", the network
                            // id keeps its empty value.
                            for (part in inner.split(", ")) {
                                val networkIdIndex = part.indexOf("networkId=")
                                if (networkIdIndex != -1) {
                                    // The value runs to the end of the part, so inner brackets
                                    // left in that part stay in the id.
                                    entry.networkId = part.substring(networkIdIndex + 10)
                                    break
                                }
                            }
                        } else {
                            // Used for values without a recognised double closing bracket. The id
                            // runs from after "networkId=" to the end of the value.
                            val networkIdIndex = ident.indexOf("networkId=")
                            if (networkIdIndex != -1) {
                                var networkId = ident.substring(networkIdIndex + 10)
                                // A trailing "]]" or "}]" is cut off, so "networkId=X}]" gives
                                // "X".
                                if (networkId.endsWith("]]") || networkId.endsWith("}]")) {
                                    networkId = networkId.substring(0, networkId.length - 2)
                                }
                                entry.networkId = networkId
                            }
                        }
                    }
                }
            }
            // Any line that is not a usable iface= line, such as a blank line or the next
            // section's heading, ends the loop for good.
            if (entry == null) break
            interfaces.add(entry)
        }
    }
    return interfaces
}
