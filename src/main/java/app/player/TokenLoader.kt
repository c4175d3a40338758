/*
 * Authenticates with the device id, then writes whether the repository now counts as authorized
 * into state; any throwable, cancellation included, becomes a snackbar message instead.
 */
package app.player

import api.AuthenticateRequest
import common.UiErrorMessage
import kotlinx.coroutines.flow.update

internal class TokenLoader(
    private val viewModel: PlayerViewModel,
    private val deviceId: String,
) {

    suspend operator fun invoke() {
        try {
            viewModel.playerManager.authenticate(AuthenticateRequest(deviceId))
            val authorized = viewModel.playerRepository.isAuthorized()
            viewModel.state.update {
                it.copy(
                    authorized = authorized
                )
            }
        } catch (e: Throwable) {
            viewModel.state.update {
                it.copy(snackbarMsg = UiErrorMessage(e))
            }
        }
        // Runs after both paths, so loading is cleared on success and on failure alike.
        viewModel.state.update { it.copy(loading = false) }
    }
}
