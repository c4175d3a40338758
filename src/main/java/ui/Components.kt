@file:JvmMultifileClass
@file:JvmName("Components")

package ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import appmodel.WifiNetwork
import com.belvonor.R
import ui.theme.ThemeColors
import ui.theme.expandedSizes
import ui.theme.scaleColor
import ui.theme.scaleDp

// Kotlin composables the decompiled bodies call as ui.Components.* (Dialog: ConnectToWifiScreenState,
// ConnectToWifiDialogLambda; WifiList: WifiScreenLambda), and the styled button of ButtonContent's
// bodies, which the sign-in, permissions and Wi-Fi screens share. A multifile facade: other files of
// this package may add to Components with the same two file annotations.

/** A theme colour of ThemeColors (a Compose Color's packed value, as ColorKt.Color gives it) as a Color. */
fun themeColor(color: Long): Color = Color(color.toULong())

/**
 * The dialog of the overlay host: content in a rounded box over the screen, a spinner over it while
 * loading; back or a touch outside runs onDismiss.
 */
@Composable
fun Dialog(modifier: Modifier, onDismiss: () -> Unit, loading: Boolean, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) {
        Box(
            modifier.background(themeColor(ThemeColors.colorSwatch08), RoundedCornerShape(scaleDp(16f).dp))
                .padding(scaleDp(24f).dp),
            contentAlignment = Alignment.Center,
        ) {
            content()
            if (loading) {
                CircularProgressIndicator(
                    Modifier.size(30.dp),
                    color = themeColor(ThemeColors.colorSwatch10),
                    trackColor = themeColor(ThemeColors.colorSwatch05),
                )
            }
        }
    }
}

/**
 * The networks of the last scan, one row each (Wi-Fi icon, name, and its encryption unless open),
 * or a spinner while the scan runs; a row's click selects its network.
 */
@Composable
fun WifiList(modifier: Modifier, wifiList: List<WifiNetwork>, loading: Boolean, onSelect: (WifiNetwork) -> Unit) {
    Box(modifier, contentAlignment = Alignment.Center) {
        if (loading) {
            CircularProgressIndicator(
                Modifier.size(30.dp),
                color = themeColor(ThemeColors.colorSwatch10),
                trackColor = themeColor(ThemeColors.colorSwatch05),
            )
        } else {
            LazyColumn(Modifier.fillMaxWidth()) {
                items(wifiList) { network -> WifiRow(network) { onSelect(network) } }
            }
        }
    }
}

@Composable
private fun WifiRow(network: WifiNetwork, onClick: () -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val pressed by interaction.collectIsPressedAsState()
    val highlight = focused || pressed
    val textColor = if (highlight) themeColor(ThemeColors.colorSwatch04) else Color.White
    Row(
        Modifier.fillMaxWidth()
            .background(if (highlight) themeColor(ThemeColors.colorSwatch01) else Color.Transparent)
            .clickable(interactionSource = interaction, indication = null, onClick = onClick)
            .padding(horizontal = scaleDp(16f).dp, vertical = scaleDp(10f).dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(scaleDp(10f).dp),
    ) {
        Image(
            painterResource(R.drawable.ic_wifi),
            contentDescription = stringResource(R.string.connect_to_wifi_wifi_icon_description),
            modifier = Modifier.size(scaleDp(32f).dp),
            colorFilter = ColorFilter.tint(textColor),
        )
        Text(network.ssid, color = textColor, fontFamily = expandedSizes, fontSize = scaleColor(28.sp),
            modifier = Modifier.weight(1f))
        if (network.encryption != "open") {
            Text(network.encryption.orEmpty(), color = textColor, fontSize = scaleColor(20.sp))
        }
    }
}

/**
 * ButtonContent's body: a label with an optional icon before or after it; label and icon turn from
 * white to ThemeColors.colorSwatch04 while the button is focused or pressed.
 */
@Composable
fun LabelButton(
    onClick: () -> Unit,
    @StringRes label: Int,
    @DrawableRes icon: Int?,
    @StringRes iconDescription: Int?,
    iconFirst: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    busy: Boolean = false,
) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val pressed by interaction.collectIsPressedAsState()
    val highlight = focused || pressed
    val color = if (highlight) themeColor(ThemeColors.colorSwatch04) else Color.White
    Button(
        onClick = onClick,
        modifier = modifier.height(scaleDp(64f).dp),
        enabled = enabled,
        interactionSource = interaction,
        colors = ButtonDefaults.buttonColors(
            containerColor = if (highlight) themeColor(ThemeColors.colorSwatch01) else themeColor(ThemeColors.colorSwatch05),
            disabledContainerColor = themeColor(ThemeColors.colorSwatch05),
        ),
    ) {
        Box(contentAlignment = Alignment.Center) {
            Row(
                Modifier.padding(horizontal = scaleDp(13.6f).dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(scaleDp(10f).dp),
            ) {
                val iconImage: @Composable () -> Unit = {
                    if (icon != null) {
                        Image(
                            painterResource(icon),
                            contentDescription = iconDescription?.let { stringResource(it) },
                            modifier = Modifier.size(scaleDp(32f).dp),
                            colorFilter = ColorFilter.tint(color),
                        )
                    }
                }
                if (iconFirst) iconImage()
                Text(stringResource(label), color = color, fontFamily = expandedSizes, fontWeight = FontWeight.Bold,
                    fontSize = scaleColor(32.sp))
                if (!iconFirst) iconImage()
            }
            if (busy) {
                CircularProgressIndicator(
                    Modifier.size(30.dp),
                    color = themeColor(ThemeColors.colorSwatch10),
                    trackColor = themeColor(ThemeColors.colorSwatch05),
                )
            }
        }
    }
}
