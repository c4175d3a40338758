/*
 * Builds the sign-in screen from the PlayerViewModel's state: on the left an optional back button,
 * the token field and the start button, on the right the QR code or its spinner, with a snackbar
 * host along the bottom. The typed token lives only in local Compose state until the start button
 * or the keyboard's Done sends it in an AuthClick; back and focus changes send their own events.
 * Two effects follow the state: a new snackbarMsg runs ErrorMessageResolver, and authorized moves
 * on to the player route.
 */
@file:JvmMultifileClass
@file:JvmName("PlayerHelpers")

package app.player3

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.player.AuthBackClick
import app.player.AuthClick
import app.player.AuthEvent
import app.player.ErrorMessageResolver
import app.player.PlayerViewModel
import app.player.TokenTextFieldFocusChanged
import com.belvonor.R
import ui.LabelButton
import ui.theme.ThemeColors
import ui.theme.expandedSizes
import ui.theme.scaleColor
import ui.theme.scaleDp
import ui.themeColor

// The sign-in screen (the body the decompiled code calls x1.c_2.b, with PermissionButtonContent,
// ButtonContent 0, FocusChangeHandler and PermissionCheckContinuation as its parts). A part of the
// PlayerHelpers facade: every file that adds to PlayerHelpers carries both file annotations above.

/** The sign-in screen's route. */
const val AUTH_ROUTE = "welcome"

/** Where a signed-in player goes (PermissionCheckContinuation). */
const val PLAYER_ROUTE = "player"

/** The sign-in screen with its view model from Hilt. */
@Composable
fun AuthScreen(navController: NavHostController) {
    // remember keeps one SnackbarHostState across recompositions, so a snackbar being shown is not
    // lost when the screen redraws.
    AuthContent(navController, hiltViewModel<PlayerViewModel>(), remember { SnackbarHostState() })
}

/**
 * The sign-in screen: the token field and the start button (a spinner on it while signing in), back
 * when there is a screen to go back to, the QR code of the server's sign-in page (a spinner while it
 * loads), and the error of the last attempt in a snackbar of snackbarHostState (the host the
 * decompiled screen took from its caller). Signed in, it goes on to the player.
 */
@Composable
fun AuthContent(navController: NavHostController, viewModel: PlayerViewModel, snackbarHostState: SnackbarHostState) {
    // Each new state recomposes the screen; every read below uses this one snapshot.
    val uiState by viewModel.state.collectAsState()
    val context: Context = LocalContext.current
    val focusRequester = remember { FocusRequester() }
    // The token is kept here, not in the view model, starts empty and is lost when the screen
    // leaves composition.
    var token by remember { mutableStateOf(TextFieldValue("")) }
    val onEvent: (AuthEvent) -> Unit = { viewModel.onEvent(it) }

    // Keyed on the message, so this runs again only when snackbarMsg changes to an unequal value;
    // the same message twice in a row does not relaunch it.
    LaunchedEffect(uiState.snackbarMsg) {
        ErrorMessageResolver(uiState, focusRequester, context, snackbarHostState)()
    }
    // Keyed on authorized, so it is checked on each change, and only the value true navigates.
    LaunchedEffect(uiState.authorized) {
        if (uiState.authorized) {
            // Popping up to the graph's id, inclusive, clears the whole back stack, so going back
            // from the player cannot return to this screen.
            navController.navigate(PLAYER_ROUTE) { popUpTo(navController.graph.id) { inclusive = true } }
        }
    }

    Box(Modifier.fillMaxSize().background(themeColor(ThemeColors.colorSwatch04))) {
        // Both halves take weight 1f, so the form and the QR code split the width equally.
        Row(
            Modifier.fillMaxSize().padding(scaleDp(32f).dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(scaleDp(32f).dp),
        ) {
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(scaleDp(16f).dp)) {
                // The back button appears only when there is an entry to go back to; its click
                // sends the event before popping.
                if (navController.previousBackStackEntry != null) {
                    LabelButton(
                        onClick = {
                            onEvent(AuthBackClick.INSTANCE)
                            navController.popBackStack()
                        },
                        label = R.string.auth_back,
                        icon = R.drawable.ic_arrow_back,
                        iconDescription = R.string.auth_back_icon_description,
                        iconFirst = true,
                    )
                }
                // Every edit replaces the whole TextFieldValue, so text and selection stay
                // together.
                OutlinedTextField(
                    value = token,
                    onValueChange = { token = it },
                    modifier = Modifier.fillMaxWidth().focusRequester(focusRequester).onFocusChanged { focusState ->
                        onEvent(TokenTextFieldFocusChanged(focusState.isFocused))
                        // Focus puts the cursor at the end of the text.
                        if (focusState.isFocused) token = token.copy(selection = TextRange(token.text.length))
                    },
                    singleLine = true,
                    textStyle = TextStyle(fontFamily = expandedSizes, fontSize = scaleColor(28.sp)),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedBorderColor = themeColor(ThemeColors.colorSwatch01),
                        unfocusedBorderColor = themeColor(ThemeColors.colorSwatch07),
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onEvent(AuthClick(token.text)) }),
                )
                // The button and the keyboard's Done send the same AuthClick with the text exactly
                // as typed, empty or untrimmed text included; busy follows uiState.loading.
                LabelButton(
                    onClick = { onEvent(AuthClick(token.text)) },
                    label = R.string.auth_start,
                    icon = null,
                    iconDescription = null,
                    iconFirst = false,
                    modifier = Modifier.fillMaxWidth(),
                    busy = uiState.loading,
                )
            }
            Box(Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // A QR bitmap wins over the loading flag, and with neither the box stays empty.
                val qrCode = uiState.qrcodeBitmap
                if (qrCode != null) {
                    Image(qrCode.asImageBitmap(), contentDescription = null, modifier = Modifier.size(scaleDp(320f).dp))
                } else if (uiState.loadingQrCodeInfo) {
                    CircularProgressIndicator(
                        Modifier.size(30.dp),
                        color = themeColor(ThemeColors.colorSwatch10),
                        trackColor = themeColor(ThemeColors.colorSwatch05),
                    )
                }
            }
        }
        // Placed after the Row, so the snackbar is drawn above the content.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
