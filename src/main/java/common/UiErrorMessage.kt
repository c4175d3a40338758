package common

import com.belvonor.R

/**
 * An error for the sign-in screen's snackbar (AuthUiState.snackbarMsg): the failure itself, whose
 * text ErrorMessageResolver works out, or else a string resource. Without either argument it is
 * the generic sign-in error (an empty token).
 */
data class UiErrorMessage @JvmOverloads constructor(
    @JvmField val throwable: Throwable? = null,
    @JvmField val resId: Int? = R.string.login_error_generic,
)
