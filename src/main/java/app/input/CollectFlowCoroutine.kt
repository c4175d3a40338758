package app.input

import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.flow.SharedFlow

internal suspend fun collectFlowCoroutine(
    flow: SharedFlow<Unit>,
    builder: SlotResult,
): Nothing {
    // Wait for one frame before reacting to emissions.
    withFrameMillis(FrameCallbacks.beforeUpdates)

    // Each Unit emission calls refresh on builder; collecting a SharedFlow never completes.
    val collector = DispatchAction(1, builder)
    flow.collect(collector)
}
