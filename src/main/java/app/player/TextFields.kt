@file:JvmName("TextFields")

package app.player

import androidx.compose.foundation.text.input.TextFieldState

/** An empty TextFieldState for Java, which can't reach its constructors (defaults, inline class). */
fun emptyTextFieldState(): TextFieldState = TextFieldState()
