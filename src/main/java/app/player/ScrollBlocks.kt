package app.player

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

// The system info overlay's D-pad scroll (the first commit's KeyEventHandler kind 0 launches them on
// the overlay's coroutine scope: DPAD_UP ScrollUpBlock, DPAD_DOWN ScrollDownBlock). Built, like the
// app's other .kt blocks, then invoked.

/** How far one D-pad press scrolls the list, in pixels (the first commit does not show the step). */
const val SCROLL_STEP_PX = 150f

/** DPAD_UP: the list one step up. */
class ScrollUpBlock(private val scrollState: ScrollState) {
    suspend operator fun invoke() {
        scrollState.animateScrollBy(-SCROLL_STEP_PX)
    }
}

/** DPAD_DOWN: the list one step down; at its end, focus goes down to the buttons. */
class ScrollDownBlock(private val scrollState: ScrollState, private val focusManager: FocusManager) {
    suspend operator fun invoke() {
        if (scrollState.value >= scrollState.maxValue) {
            focusManager.moveFocus(FocusDirection.Down)
        } else {
            scrollState.animateScrollBy(SCROLL_STEP_PX)
        }
    }
}
