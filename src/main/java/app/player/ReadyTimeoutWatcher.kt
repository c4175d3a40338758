/*
 * After the configured ready timeout, moves the HTML player to NotReady and cancels its pending
 * HTTP calls, unless it has become Ready or Started in the meantime.
 */
package app.player

import com.belvonor.ui.component.HTMLCreativeViewModel
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class ReadyTimeoutWatcher(
    private val view: HTMLCreativeViewModel,
) {

    suspend operator fun invoke() {
        delay(view.settings.readyTimeoutMillis)
        val isNotReadyOrStarted = view.statusFlow.value !in setOf(
            HtmlPlayerState.Ready,
            HtmlPlayerState.Started,
        )

        // NotReady or Dead means a timeout has already fired; skipping in that case keeps, for
        // example, a Dead status set by the alive watcher from turning into NotReady.
        val isAlreadyHandledTimeout = view.statusFlow.value in setOf(
            HtmlPlayerState.NotReady,
            HtmlPlayerState.Dead,
        )

        if (isNotReadyOrStarted && !isAlreadyHandledTimeout) {
            view.statusFlow.update { HtmlPlayerState.NotReady }
            view.cancelPendingHttpCalls()
            Timber.tag("HTMLCreativeViewModel")
            Timber.d("timeout – not ready or started in signal in 10 seconds uuid ${view.uuid}")
        }
    }
}
