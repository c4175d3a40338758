@file:JvmName("ScaledSizes")

package ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import com.belvonor.R

// Kotlin copy of the decompiled ScaledSizes.java (which calls Font and TextUnit by mangled JVM names).
// Java: ScaledSizes.compactSizes / expandedSizes (fields), scaleDp(float, Composer, int),
// scaleColor(long textUnit, Composer, int).

/** Three faces, as the decompiled family lists them: regular, emphasis, and a second regular-weight face. */
@JvmField
val compactSizes: FontFamily = FontFamily(
    Font(R.font.compact_regular, FontWeight.Normal),
    Font(R.font.compact_bold, FontWeight.Bold),
    Font(R.font.compact_italic, FontWeight.Normal, FontStyle.Normal),
)

@JvmField
val expandedSizes: FontFamily = FontFamily(
    Font(R.font.expanded_regular, FontWeight.Normal),
    Font(R.font.expanded_bold, FontWeight.Bold),
    Font(R.font.expanded_italic, FontWeight.Normal, FontStyle.Normal),
)

// Scales by the smaller screen dimension, in steps from 0.55 up to 1.0. Bounds are inclusive and use
// the shorter side, so rotation never changes the factor: 411 by 891 gives 0.66, and base 16 becomes 10.56.
private fun scaleFactor(widthDp: Int, heightDp: Int): Float {
    val referenceDimension = minOf(widthDp, heightDp)
    return if (referenceDimension >= 1280) 1.0f else if (referenceDimension >= 800) 0.85f else if (referenceDimension >= 600) 0.78f
    else if (referenceDimension >= 411) 0.66f else if (referenceDimension >= 360) 0.6f else 0.55f
}

/** A dp value scaled to the screen (returned as a plain float: `scaleDp(13.6f).dp`). */
@Composable
fun scaleDp(baseValue: Float): Float {
    val config = LocalConfiguration.current
    return baseValue * scaleFactor(config.screenWidthDp, config.screenHeightDp)
}

/** Despite its name, scales a text size (sp) with the same ladder as scaleDp. */
@Composable
@JvmName("scaleColor")
fun scaleColor(baseSize: TextUnit): TextUnit {
    val config = LocalConfiguration.current
    return TextUnit(baseSize.value * scaleFactor(config.screenWidthDp, config.screenHeightDp), TextUnitType.Sp)
}
