@file:JvmName("AppTheme")

package ui.theme

import android.content.res.Configuration
import android.os.Build
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

// Kotlin copy of the decompiled AppTheme.java (which calls Material3 by mangled JVM names).
// Java: AppTheme.Theme(boolean darkTheme, boolean dynamicColor, Function2 content, Composer, int changed,
// int defaultMask); mask 3 takes both defaults, as the app's one call did.

/** Fallback for dark mode when dynamic colour is off or below API 31. */
@JvmField
val darkColorScheme: ColorScheme = androidx.compose.material3.darkColorScheme(
    primary = Color(AccentColors.accentSwatch01.toULong()),
    secondary = Color(AccentColors.accentSwatch02.toULong()),
    tertiary = Color(AccentColors.accentSwatch03.toULong()),
)

/** Light counterpart of darkColorScheme. */
@JvmField
val lightColorScheme: ColorScheme = androidx.compose.material3.lightColorScheme(
    primary = Color(AccentColors.accentSwatch04.toULong()),
    secondary = Color(AccentColors.accentSwatch05.toULong()),
    tertiary = Color(AccentColors.accentSwatch06.toULong()),
)

/**
 * The app's theme: dark mode from the configuration's uiMode, the system colours from API 31 when
 * dynamicColor is on (Material3's dynamic schemes: system colour resources from API 34, the tonal
 * palette before), otherwise one of the two static schemes; Typography.typography as text styles.
 */
@Composable
fun Theme(
    darkTheme: Boolean = (LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit,
) {
    val colorScheme = if (dynamicColor && Build.VERSION.SDK_INT >= 31) {
        val context = LocalContext.current
        if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
    } else if (darkTheme) {
        darkColorScheme
    } else {
        lightColorScheme
    }
    MaterialTheme(colorScheme = colorScheme, typography = typography, content = content)
}
