package app.progress

import flow.FlowSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

suspend fun collectProgress(
    config: ScheduleTimerJob,
    collector: suspend (flow: Flow<*>) -> Unit,
    session: FlowSession
) {
    // When disabled, the collector is never invoked and no check runs.
    if (!config.enabled) {
        return
    }

    var collected = false
    // The flag is set once the collector has run the progress flow through
    val flow = session.flow
        .consumeAsFlow()
        .onCompletion { collected = true }

    collector(flow)

    // Throws IllegalStateException if the collector returned without ever collecting the flow.
    check(collected) { "You must collect the progress flow" }
}
