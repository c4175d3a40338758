/*
 * Renders the Wi-Fi setup screen from the view model's state flow and sends every user action back
 * to the view model as a WifiSetupEvent. The route supplies the view model and a continue callback
 * that navigates to sign-in. The content draws one of two steps from uiState.step, and puts a
 * dialog over them while a connect runs or after one fails. The screen moves on in two ways: an
 * effect that sees a SUCCESS result, or the skip button, which calls onContinue itself right after
 * sending its event.
 */
@file:JvmMultifileClass
@file:JvmName("WifiUiKt")

package ui.wifi

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedSecureTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.player.ConnectClick
import app.player.ConnectToWifiViewModel
import app.player.DismissError
import app.player.PasswordBackClick
import app.player.PasswordFocusChanged
import app.player.RefreshWifiList
import app.player.SelectWifiNetwork
import app.player.SkipWifiClick
import app.player.WifiSetupEvent
import app.player.WifiStep
import app.player3.AUTH_ROUTE
import appmodel.ConnectResult
import appmodel.WifiNetwork
import com.belvonor.R
import ui.Dialog
import ui.LabelButton
import ui.WifiList
import ui.theme.ThemeColors
import ui.theme.expandedSizes
import ui.theme.scaleColor
import ui.theme.scaleDp
import ui.themeColor

// The connect-to-Wi-Fi screen (WifiUiKt.ConnectToWifiRoute; ButtonContent 1-4 are its buttons). A part
// of the WifiUiKt facade: other files that add to WifiUiKt (SplashContent) carry both file annotations.

/** The connect-to-Wi-Fi screen's route. */
const val CONNECT_TO_WIFI_ROUTE = "connect-to-wifi"

/** The connect-to-Wi-Fi screen with its view model from Hilt; connected or skipped, on to sign-in. */
@Composable
fun ConnectToWifiRoute(navController: NavHostController) {
    // The trailing lambda is onContinue. It can run from both the success effect and the skip
    // button, and launchSingleTop keeps a repeated call from stacking a second sign-in destination
    // on top of the first.
    ConnectToWifiContent(hiltViewModel<ConnectToWifiViewModel>()) {
        navController.navigate(AUTH_ROUTE) { launchSingleTop = true }
    }
}

/**
 * Step SELECT_WIFI: the scanned networks (scanned when the screen opens and on refresh), refresh and
 * skip; selecting an open network connects at once, any other asks for its password. Step
 * ENTER_PASSWORD: the network's name, the password field, back and connect. While it connects a
 * spinner shows; connected, it goes on; a failure shows until dismissed.
 */
@Composable
fun ConnectToWifiContent(viewModel: ConnectToWifiViewModel, onContinue: () -> Unit) {
    // The screen recomposes on each new state. The first frame uses the flow's current value, so
    // the step and the flags are valid before anything is collected.
    val uiState by viewModel.stateFlow.collectAsState()
    // Every child sends its events through this one lambda, so the view model is the only place
    // that reacts to a tap or a focus change.
    val onEvent: (WifiSetupEvent) -> Unit = { viewModel.onEvent(it) }
    // The Unit key runs this once, when the content enters composition, not on each recomposition.
    // Later scans come only from the refresh button, which sends the same event.
    LaunchedEffect(Unit) { onEvent(RefreshWifiList.INSTANCE) }
    // The effect restarts each time the result changes. It calls onContinue only when the new
    // value is SUCCESS, so a failure or a null result changes nothing here.
    LaunchedEffect(uiState.wifiConnectionResult) {
        if (uiState.wifiConnectionResult == ConnectResult.SUCCESS) onContinue()
    }

    // The background is applied before the padding, so it covers the whole screen while the
    // content is inset. Padding and spacing go through scaleDp: at factor 0.66 (a 411 by 891
    // screen), 32 becomes 21.12 dp and 16 becomes 10.56 dp.
    Column(
        Modifier.fillMaxSize().background(themeColor(ThemeColors.colorSwatch04)).padding(scaleDp(32f).dp),
        verticalArrangement = Arrangement.spacedBy(scaleDp(16f).dp),
    ) {
        when (uiState.step) {
            WifiStep.SELECT_WIFI -> {
                // Weight 1f gives the list all the height left after the button row, so the
                // buttons stay on screen however long the list grows.
                @Suppress("UNCHECKED_CAST")
                WifiList(Modifier.weight(1f).fillMaxWidth(), uiState.wifiList as List<WifiNetwork>, uiState.wifiListLoading) {
                    // Only the chosen network is sent here. Whether it connects at once or asks
                    // for a password is left to the view model.
                    onEvent(SelectWifiNetwork(it))
                }
                // The gap between buttons uses the same scaled 16 as the column's spacing.
                Row(horizontalArrangement = Arrangement.spacedBy(scaleDp(16f).dp)) {
                    // Refresh sends the same event as the entry effect, so a manual refresh scans
                    // again the same way.
                    LabelButton(
                        onClick = { onEvent(RefreshWifiList.INSTANCE) },
                        label = R.string.connect_to_wifi_refresh,
                        icon = null,
                        iconDescription = null,
                        iconFirst = false,
                    )
                    // The skip event reaches the view model first, and then onContinue navigates
                    // at once. It does not wait for any state change, so a skip never goes through
                    // the success effect.
                    LabelButton(
                        onClick = {
                            onEvent(SkipWifiClick.INSTANCE)
                            onContinue()
                        },
                        label = R.string.connect_to_wifi_skip,
                        icon = R.drawable.ic_skip,
                        iconDescription = R.string.connect_to_wifi_skip_icon_description,
                        iconFirst = false,
                    )
                }
            }
            // The step shows the selected network's name as a header above the password field.
            WifiStep.ENTER_PASSWORD -> {
                // If no network is selected, the name reads as an empty string rather than null.
                // At factor 0.66 the size of 32 sp becomes 21.12 sp.
                Text(
                    uiState.selectedWifiNetwork?.ssid.orEmpty(),
                    color = Color.White,
                    fontFamily = expandedSizes,
                    fontWeight = FontWeight.Bold,
                    fontSize = scaleColor(32.sp),
                )
                // The field's text state is viewModel.taskQueue, so the typed password is held by
                // the view model and not by this composable. Each focus gain or loss is reported
                // as PasswordFocusChanged.
                OutlinedSecureTextField(
                    state = viewModel.taskQueue,
                    modifier = Modifier.fillMaxWidth().onFocusChanged { onEvent(PasswordFocusChanged(it.isFocused)) },
                    textStyle = TextStyle(fontFamily = expandedSizes, fontSize = scaleColor(28.sp)),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedTextColor = Color.White,
                        unfocusedTextColor = Color.White,
                        focusedBorderColor = themeColor(ThemeColors.colorSwatch01),
                        unfocusedBorderColor = themeColor(ThemeColors.colorSwatch07),
                    ),
                )
                // The back and connect buttons sit in a row spaced like the select step's buttons.
                Row(horizontalArrangement = Arrangement.spacedBy(scaleDp(16f).dp)) {
                    // Back only sends its event. Returning to the network list is up to the view
                    // model through uiState.step.
                    LabelButton(
                        onClick = { onEvent(PasswordBackClick.INSTANCE) },
                        label = R.string.connect_to_wifi_back,
                        icon = R.drawable.ic_arrow_back,
                        iconDescription = null,
                        iconFirst = true,
                    )
                    // Connect is disabled while connectToWifiLoading is true, so no second
                    // ConnectClick can be sent while a connect is in progress.
                    LabelButton(
                        onClick = { onEvent(ConnectClick.INSTANCE) },
                        label = R.string.connect_to_wifi_connect,
                        icon = R.drawable.ic_arrow_forward,
                        iconDescription = R.string.connect_to_wifi_connect_icon_description,
                        iconFirst = false,
                        enabled = !uiState.connectToWifiLoading,
                    )
                }
            }
        }
    }

    // The result is read once into a local, so the condition and the smart cast below check the
    // same value.
    val result = uiState.wifiConnectionResult
    // The dialog shows in two cases: while connecting, or for a result that is neither null nor
    // SUCCESS. No result, or a success, shows nothing, because the effect above moves on.
    if (uiState.connectToWifiLoading || (result != null && result != ConnectResult.SUCCESS)) {
        // Dismissing sends DismissError. The loading flag is passed as the dialog's third
        // argument, so it can tell the spinner case from the failure case.
        Dialog(Modifier, { onEvent(DismissError.INSTANCE) }, uiState.connectToWifiLoading) {
            // While loading the text is empty; after a failure it is the failed message, formatted
            // with the network's name.
            Text(
                if (uiState.connectToWifiLoading) "" else
                    stringResource(R.string.connect_to_wifi_failed, uiState.selectedWifiNetwork?.ssid.orEmpty()),
                color = Color.White,
                fontSize = scaleColor(28.sp),
            )
        }
    }
}
