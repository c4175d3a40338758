/*
 * Fetches the QR code info through the player manager and stores it in state; any failure other
 * than cancellation is reported as an error event and logged, and the loading flag is still
 * cleared.
 */
package app.player

import timber.log.Timber
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.CancellationException
import app.logging.ErrorLogs as LogEvent

internal class QrBitmapLoader(
    private val viewModel: PlayerViewModel,
) {

    suspend operator fun invoke() {
        try {
            val qrCodeInfo = viewModel.playerManager.syncQrCodeInfo()
            viewModel.state.update {
                it.copy(
                    loadingQrCodeInfo = false,
                    qrcodeBitmap = qrCodeInfo
                )
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown without reporting anything or touching state.
            throw e
        } catch (e: Throwable) {
            viewModel.events.report(
                LogEvent.create(
                    tag = "AuthViewModel",
                    message = "Auth - failed to get qr code bitmap",
                    error = e,
                    fields = emptyMap()
                )
            )
            Timber.e(e, "Failed to get qr code bitmap")
            // On failure only the loading flag changes; the QR bitmap keeps its previous value.
            viewModel.state.update {
                it.copy(
                    loadingQrCodeInfo = false
                )
            }
        }
    }
}
