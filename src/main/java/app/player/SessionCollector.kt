package app.player

import K.b_2
import kotlinx.coroutines.flow.collectLatest

internal class SessionCollector(
    private val viewModel: ConnectToWifiViewModel,
) {

    suspend operator fun invoke() {
        // collectLatest cancels an unfinished handler run as soon as a newer password value
        // arrives.
        b_2.v { viewModel.state.value.password }
            .collectLatest(PasswordChangedHandler(viewModel = viewModel))
    }
}
