/*
 * Wraps the target in an UpdateObserver and passes it to builder.observe.
 */
package app.input

internal suspend fun collectStateCoroutine(
    builder: UpdateSource,
    target: SlotResult,
): Nothing {
    val observer = UpdateObserver(target)
    builder.observe(observer)
}
