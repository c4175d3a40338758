@file:JvmMultifileClass
@file:JvmName("PlayerHelpers")

package app.player3

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import app.player.EventsViewModel
import app.player.GrantPermissionsClick
import app.player.PermissionAlertCancel
import app.player.PermissionAlertDismiss
import app.player.PermissionAlertOpenSettings
import app.player.PermissionAlertShown
import app.player.PermissionClick
import app.player.PermissionEvent
import app.player.PermissionStateOnResume
import app.player.SkipClick
import com.belvonor.R
import ui.LabelButton
import ui.theme.ThemeColors
import ui.theme.expandedSizes
import ui.theme.scaleColor
import ui.theme.scaleDp
import ui.themeColor
import ui.wifi.CONNECT_TO_WIFI_ROUTE

// The grant-permissions screen (PlayerHelpers.PermissionsScreen with its rows P4.h_2.k; the parts
// PermissionObserver, LifecycleEffectHandler 0/1, PermissionResultAction 0-2, PermissionRequestAction,
// PermissionOrEntryHandler 0, TokenPermissionContinuation) and the permission helpers they call.

/** The grant-permissions screen's route. */
const val GRANT_PERMISSIONS_ROUTE = "grant-permissions"

/** The permissions the screen lists: the special ones of the manifest, each granted in system settings. */
val SCREEN_PERMISSIONS: List<String> = listOf(
    Manifest.permission.WRITE_SETTINGS,
    Manifest.permission.SYSTEM_ALERT_WINDOW,
    Manifest.permission.REQUEST_INSTALL_PACKAGES,
)

/** Permissions granted in system settings rather than by a request. */
fun isSpecialPermission(permission: String): Boolean = permission in SCREEN_PERMISSIONS

/** A special permission as system settings have it; any other as the package manager has it. */
fun isSpecialPermissionGranted(context: Context, permission: String): Boolean = when (permission) {
    Manifest.permission.WRITE_SETTINGS -> Settings.System.canWrite(context)
    Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.canDrawOverlays(context)
    Manifest.permission.REQUEST_INSTALL_PACKAGES -> context.packageManager.canRequestPackageInstalls()
    else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

/** Opens the system settings page where the special permission is granted to this app. */
fun openPermissionSettings(context: Context, permission: String) {
    val action = when (permission) {
        Manifest.permission.WRITE_SETTINGS -> Settings.ACTION_MANAGE_WRITE_SETTINGS
        Manifest.permission.SYSTEM_ALERT_WINDOW -> Settings.ACTION_MANAGE_OVERLAY_PERMISSION
        Manifest.permission.REQUEST_INSTALL_PACKAGES -> Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES
        else -> Settings.ACTION_APPLICATION_DETAILS_SETTINGS
    }
    context.startActivity(
        Intent(action, Uri.parse("package:" + context.packageName)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/** A permission's name as system settings show it (NavStateRestorer kind 1); "" for others. */
fun permissionLabel(context: Context, permission: String): String = when (permission) {
    Manifest.permission.WRITE_SETTINGS -> context.getString(R.string.permission_modify_system_settings)
    Manifest.permission.SYSTEM_ALERT_WINDOW -> context.getString(R.string.permission_display_over_other_apps)
    Manifest.permission.REQUEST_INSTALL_PACKAGES -> context.getString(R.string.permission_install_unknown_apps)
    else -> ""
}

/** Label (the name where there is none) to the permission and whether it is granted, in list order. */
fun permissionStates(context: Context, permissions: List<String>): Map<String, Pair<String, Boolean>> =
    permissions.associate { permissionLabel(context, it).ifEmpty { it } to (it to isSpecialPermissionGranted(context, it)) }

/** The grant-permissions screen with its view model from Hilt; granted or skipped, on to Wi-Fi. */
@Composable
fun PermissionsScreen(navController: NavHostController) {
    PermissionsContent(hiltViewModel<EventsViewModel>(), SCREEN_PERMISSIONS) {
        navController.navigate(CONNECT_TO_WIFI_ROUTE) { launchSingleTop = true }
    }
}

/**
 * The permissions, a row each (a click asks for that one), grant-all and skip. The states are read
 * anew at each lifecycle event of the screen and, all granted, it goes on. Grant-all takes the
 * permissions one after the other: a special one first gets an alert (open settings or cancel),
 * asked again it goes straight to settings; coming back from settings reports its state and moves on.
 */
@Composable
fun PermissionsContent(viewModel: EventsViewModel, permissions: List<String>, onContinue: () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val onEvent: (PermissionEvent) -> Unit = { viewModel.onEvent(it) }
    var states by remember { mutableStateOf(permissionStates(context, permissions)) }
    // Grant-all: whether it runs, and the index of the permission it is at.
    var requested by remember { mutableStateOf(false) }
    var index by remember { mutableIntStateOf(0) }
    // The special permission whose alert shows; the one sent to settings, checked on resume.
    var alert by remember { mutableStateOf<String?>(null) }
    var pending by remember { mutableStateOf<String?>(null) }
    val alerted = remember { mutableSetOf<String>() }
    // A permission refused for good (a request not shown again): its "permission required" dialog.
    var required by remember { mutableStateOf<String?>(null) }
    var asked by remember { mutableStateOf<String?>(null) }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        states = permissionStates(context, permissions)
        if (!granted) required = asked
        if (requested) index++
    }

    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            val map = permissionStates(context, permissions)
            states = map
            if (map.values.all { it.second }) onContinue()
            val name = pending
            if (event == Lifecycle.Event.ON_RESUME && name != null) {
                onEvent(PermissionStateOnResume(isSpecialPermissionGranted(context, name), name))
                pending = null
                if (requested) index++
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    val current = if (requested) permissions.getOrNull(index) else null
    LaunchedEffect(current) {
        when {
            current == null -> requested = false
            isSpecialPermissionGranted(context, current) -> index++
            isSpecialPermission(current) -> if (current in alerted) {
                pending = current
                openPermissionSettings(context, current)
            } else {
                alert = current
                alerted.add(current)
                onEvent(PermissionAlertShown(current))
            }
            else -> {
                asked = current
                launcher.launch(current)
            }
        }
    }

    Column(
        Modifier.fillMaxSize().background(themeColor(ThemeColors.colorSwatch04)).padding(scaleDp(32f).dp),
        verticalArrangement = Arrangement.spacedBy(scaleDp(12f).dp),
    ) {
        for ((label, entry) in states) {
            PermissionRow(label, entry.first, entry.second) { permission ->
                onEvent(PermissionClick(permission))
                if (isSpecialPermission(permission)) {
                    openPermissionSettings(context, permission)
                } else {
                    asked = permission
                    launcher.launch(permission)
                }
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(scaleDp(16f).dp)) {
            LabelButton(
                onClick = {
                    onEvent(GrantPermissionsClick(states))
                    index = 0
                    requested = true
                },
                label = R.string.permissions_grant,
                icon = null,
                iconDescription = null,
                iconFirst = false,
            )
            LabelButton(
                onClick = {
                    onEvent(SkipClick(states))
                    onContinue()
                },
                label = R.string.permissions_skip,
                icon = R.drawable.ic_skip,
                iconDescription = R.string.permissions_skip_icon_description,
                iconFirst = false,
            )
        }
    }

    alert?.let { permission ->
        val next = {
            alert = null
            index++
        }
        AlertDialog(
            onDismissRequest = {
                onEvent(PermissionAlertDismiss(permission))
                next()
            },
            title = { Text(stringResource(R.string.permissions_settings_dialog_title)) },
            text = { Text(stringResource(R.string.permissions_dialog_message, permissionLabel(context, permission))) },
            confirmButton = {
                TextButton(onClick = {
                    onEvent(PermissionAlertOpenSettings(permission))
                    alert = null
                    pending = permission
                    openPermissionSettings(context, permission)
                }) { Text(stringResource(R.string.permissions_open_settings)) }
            },
            dismissButton = {
                TextButton(onClick = {
                    onEvent(PermissionAlertCancel(permission))
                    next()
                }) { Text(stringResource(R.string.permissions_cancel)) }
            },
        )
    }
    required?.let { permission ->
        AlertDialog(
            onDismissRequest = { required = null },
            title = { Text(stringResource(R.string.permissions_dialog_title)) },
            text = {
                Text(stringResource(R.string.permissions_dialog_message, permissionLabel(context, permission).ifEmpty { permission }))
            },
            confirmButton = {
                TextButton(onClick = { required = null }) { Text(stringResource(R.string.permissions_dialog_close)) }
            },
        )
    }
}

/** One permission: its name and whether it is granted; a click (or D-pad centre) asks for it. */
@Composable
fun PermissionRow(label: String, permission: String, granted: Boolean, onClick: (String) -> Unit) {
    val interaction = remember { MutableInteractionSource() }
    val focused by interaction.collectIsFocusedAsState()
    val textColor = if (focused) themeColor(ThemeColors.colorSwatch04) else Color.White
    Row(
        Modifier.fillMaxWidth()
            .background(if (focused) themeColor(ThemeColors.colorSwatch01) else themeColor(ThemeColors.colorSwatch08))
            .clickable(interactionSource = interaction, indication = null) { onClick(permission) }
            .padding(horizontal = scaleDp(16f).dp, vertical = scaleDp(8f).dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, color = textColor, fontFamily = expandedSizes, fontSize = scaleColor(28.sp), modifier = Modifier.weight(1f))
        Checkbox(
            checked = granted,
            onCheckedChange = null,
            colors = CheckboxDefaults.colors(checkedColor = themeColor(ThemeColors.colorSwatch10), uncheckedColor = textColor),
        )
    }
}
