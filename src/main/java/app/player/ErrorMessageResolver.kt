/*
 * Turns the pending snackbar message of the auth UI state into text and shows it through the
 * snackbar host, after requesting focus on the held focus requester.
 */
package app.player

import androidx.compose.material3.SnackbarHostState
import android.content.Context
import androidx.compose.ui.focus.FocusRequester
import com.belvonor.R
import com.belvonor.model.ErrorInfo
import errors.toAppError

internal class ErrorMessageResolver(
    private val viewModel: AuthUiState,
    private val cacheStore: FocusRequester,
    private val context: Context,
    private val navigator: SnackbarHostState,
) {

    suspend operator fun invoke() {
        val uiErrorMessage = viewModel.snackbarMsg ?: return
        cacheStore.requestFocus()
        // With no throwable the text comes from the string resource id, or is null when no id is
        // set, and then no snackbar is shown.
        val text = when (val exception = uiErrorMessage.throwable) {
            null -> uiErrorMessage.resId?.let { resId ->
                context.getString(resId)
            }

            else -> {
                val appError = exception.toAppError()
                val errorInfo =
                    appError.grpcStatus?.details?.filterIsInstance<ErrorInfo>()?.firstOrNull()
                // A message from the first ErrorInfo in the gRPC status details wins; otherwise
                // the reason code chooses between the connection-check string and the generic
                // login error string.
                val message = errorInfo?.msg?.text ?: if (appError.reason == "APP_CHECK_CONNECTION")
                    context.getString(R.string.app_check_connection_error)
                else
                    context.getString(R.string.login_error_generic)
                message
            }
        }
        text?.let {
            navigator.showSnackbar(text)
        }
    }
}
