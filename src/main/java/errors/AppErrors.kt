package errors

import appmodel.AppError
import com.belvonor.model.GRPCStatus
import java.io.IOException

/**
 * Builds an [AppError] with named, defaulted arguments (the Java class takes them all, plus a
 * mask).
 */
fun AppError(
    reason: String,
    cause: Throwable? = null,
    message: String? = null,
    code: Int? = null,
    requestId: String? = null,
    status: GRPCStatus? = null,
    responseBody: String? = null,
): AppError = AppError(reason, cause, message, code, requestId, status, responseBody, AppError.FLAGS_NONE)

/**
 * An [AppError] stays as it is; a failed connection becomes APP_CHECK_CONNECTION and anything
 * else UNSPECIFIED, with the throwable as the cause.
 */
fun Throwable.toAppError(): AppError = when (this) {
    is AppError -> this
    is IOException -> AppError("APP_CHECK_CONNECTION", cause = this, message = message)
    else -> AppError("UNSPECIFIED", cause = this, message = message)
}
