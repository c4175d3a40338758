package app.logging

import timber.log.Timber

/**
 * The app's log, handed on to Timber. Callers reach it as AppLog, AppLog.INSTANCE, AppLog.logger
 * or AppLog.tree; all are this one object.
 */
object AppLog {
    @JvmField
    val logger: AppLog = this

    @JvmField
    val tree: AppLog = this

    @JvmStatic
    fun log(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)

    @JvmStatic
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)

    @JvmStatic
    fun error(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun e(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    @JvmStatic
    fun logError(t: Throwable?, message: String, vararg args: Any?) = Timber.e(t, message, *args)

    /** Tags the next log call of this thread. */
    @JvmStatic
    fun tag(tag: String) {
        Timber.tag(tag)
    }
}
