/*
 * Waits the configured alive timeout, then marks the HTML player Dead and cancels its pending HTTP
 * calls whatever the current status is; cancelling this coroutine during the delay skips all of
 * it.
 */
package app.player

import com.belvonor.ui.component.HTMLCreativeViewModel
import timber.log.Timber
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal class AliveTimeoutWatcher(
    private val view: HTMLCreativeViewModel,
) {

    suspend operator fun invoke() {
        delay(view.settings.aliveTimeoutMillis)
        view.statusFlow.update { HtmlPlayerState.Dead }
        view.cancelPendingHttpCalls()
        Timber.tag("HTMLCreativeViewModel")
        Timber.d("timeout – no alive signal in 5 seconds uuid ${view.uuid}")
    }
}
