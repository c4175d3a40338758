/*
 * Builds a view input request for the listener, optionally launches handwriting observation in the
 * host scope, and then keeps the request published in the slot only while the listener's call runs
 * or until it fails.
 */
package app.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun attachViewCoroutine(
    host: CoroutineScope,
    scope: RequestInitializer?,
    slot: RequestSlot,
    factory: RequestSource,
    listener: w0.T_2,
): Nothing {
    val owner = PlayerStateListener(listener.k)
    val hostView = ViewInputRequest(listener.k, RequestSourceAdapter(factory), owner)
    if (z.c_2.a) {
        host.launch { observeFlowCoroutine(slot, owner) }
    }
    scope?.initialize(hostView)
    slot.currentRequest = hostView
    try {
        listener.a(hostView)
    } finally {
        slot.currentRequest = null
    }
}
