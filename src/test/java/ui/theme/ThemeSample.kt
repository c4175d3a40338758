@file:JvmName("ThemeSample")

package ui.theme

import android.content.res.Configuration
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belvonor.R

/** What the sample saw while it was composed and laid out; ThemeTest reads it. */
object ThemeProbe {
    @JvmField var laidOutText: String? = null
    @JvmField var primary: Long = 0
    @JvmField var textSizeSp: Float = 0f
    /** scaleDp(100f) under the activity's own configuration. */
    @JvmField var scaledHere: Float = 0f
    /** scaleDp(100f) under each of SIZES (width to height, in dp). */
    @JvmField var scaled = FloatArray(0)
    @JvmField val SIZES = arrayOf(1280 to 1280, 1920 to 1280, 1280 to 720, 600 to 1024, 891 to 411, 599 to 1000, 320 to 470)
}

/** Test-only content: the app's Theme around a Text of a pinned string, and the scale rule probed. */
@Composable
fun ThemedSample() {
    Theme {
        Column {
            val size = scaleColor(32.sp)
            ThemeProbe.textSizeSp = size.value
            Text(
                text = stringResource(R.string.system_info_title),
                fontFamily = expandedSizes,
                fontWeight = FontWeight.Bold,
                fontSize = size,
                onTextLayout = { ThemeProbe.laidOutText = it.layoutInput.text.text },
            )
            ThemeProbe.primary = MaterialTheme.colorScheme.primary.value.toLong()
            ThemeProbe.scaledHere = scaleDp(100f)
            val scaled = FloatArray(ThemeProbe.SIZES.size)
            ThemeProbe.SIZES.forEachIndexed { i, (width, height) ->
                val config = Configuration(LocalConfiguration.current).apply {
                    screenWidthDp = width
                    screenHeightDp = height
                }
                CompositionLocalProvider(LocalConfiguration provides config) { scaled[i] = scaleDp(100f) }
            }
            ThemeProbe.scaled = scaled
        }
    }
}

/** ThemedSample as the Function2 that setContent takes from Java. */
@JvmField
val sampleContent: @Composable () -> Unit = { ThemedSample() }

/** The static dark scheme: dynamic colour off. */
@JvmField
val staticDarkContent: @Composable () -> Unit = {
    Theme(darkTheme = true, dynamicColor = false) {
        ThemeProbe.primary = MaterialTheme.colorScheme.primary.value.toLong()
    }
}
