package app.input

import androidx.compose.runtime.withFrameMillis

internal suspend fun observeFlowCoroutine(
    slot: RequestSlot,
    owner: PlayerStateListener,
) {
    // Wait for one frame before handling handwriting requests.
    withFrameMillis(FrameCallbacks.beforeHandwriting)

    // When there are no handwriting requests, the coroutine ends after the frame wait.
    val value = slot.handwritingRequests() ?: return
    val dispatchAction = DispatchAction(0, owner)
    value.collect(dispatchAction)
}
