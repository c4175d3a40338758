package app.player

import A1.p_2
import H.i0_2
import android.content.Context
import b0.q_2
import com.belvonor.R
import com.belvonor.model.ErrorInfo
import errors.toAppError

internal class ErrorMessageResolver(
    private val viewModel: AuthUiState,
    private val cacheStore: q_2,
    private val context: Context,
    private val navigator: p_2,
) {

    suspend operator fun invoke() {
        // Nothing is shown when there is no snackbar message.
        val uiErrorMessage = viewModel.snackbarMsg ?: return
        q_2.b(cacheStore)
        // Without a throwable, text comes from resId; if resId is also null, text is null and
        // nothing is shown.
        val text = when (val exception = uiErrorMessage.throwable) {
            null -> uiErrorMessage.resId?.let { resId ->
                context.getString(resId)
            }

            else -> {
                val appError = exception.toAppError()
                val errorInfo =
                    appError.grpcStatus?.details?.filterIsInstance<ErrorInfo>()?.firstOrNull()
                // A server-supplied localized message wins; otherwise the reason picks the
                // connection-check text or the generic login text.
                val message = errorInfo?.localizedMessage?.message ?: if (appError.reason == "APP_CHECK_CONNECTION")
                    context.getString(R.string.app_check_connection_error)
                else
                    context.getString(R.string.login_error_generic)
                message
            }
        }
        text?.let {
            i0_2.b(navigator.target as i0_2, text)
        }
    }
}
