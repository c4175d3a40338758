@file:JvmName("Typography")

package ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Kotlin copy of the decompiled Typography.java (TextStyle's constructor takes inline-class values).
// Java: Typography.typography (field).

/** A single text style is set: regular weight, size 16, line height 24, letter spacing 0.5. */
@JvmField
val typography: Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = FontFamily.Default,
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp,
    ),
)
