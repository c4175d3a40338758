/*
 * Opens a coroutine scope so the attach routine can launch child coroutines that are cancelled
 * along with it; the Nothing return type means it never returns normally.
 */
package app.input

import kotlinx.coroutines.coroutineScope

internal suspend fun launchAttachCoroutine(
    initializer: RequestInitializer?,
    holder: RequestSlot,
    factory: RequestSource,
    host: w0.T_2,
): Nothing {
    coroutineScope {
        attachViewCoroutine(
            host = this,
            scope = initializer,
            slot = holder,
            factory = factory,
            listener = host,
        )
    }
}
