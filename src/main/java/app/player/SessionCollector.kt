/*
 * Copies every snapshot change of taskQueue's text into the password in state; collection runs
 * until the coroutine is cancelled.
 */
package app.player

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.collectLatest

internal class SessionCollector(
    private val viewModel: ConnectToWifiViewModel,
) {

    suspend operator fun invoke() {
        snapshotFlow { viewModel.taskQueue.text }
            .collectLatest { text -> viewModel.state.update { it.copy(password = text.toString()) } }
    }
}
