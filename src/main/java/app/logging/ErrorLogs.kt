package app.logging

import com.belvonor.openapi.model.PlayerEventLog

/**
 * Builds the log entries of the app's events: the message, then tag, thread id and thread name,
 * then the caller's fields, and for a failure the error's message and stack trace. Values are
 * written as text. Callers name the same two builders in several ways; each name below is one
 * of them.
 */
object ErrorLogs {
    /** An entry without an error. */
    @JvmStatic
    fun info(tag: String, message: String, fields: Map<String, Any?>): PlayerEventLog =
        PlayerEventLog(message, threadFields(tag) + fields.mapValues { it.value.toString() })

    /** An entry for a failure: the error's message and stack trace follow the caller's fields. */
    @JvmStatic
    fun error(tag: String, message: String, error: Throwable, fields: Map<String, Any?>): PlayerEventLog =
        PlayerEventLog(
            message,
            threadFields(tag) + fields.mapValues { it.value.toString() } + mapOf(
                "error_msg" to error.message.toString(),
                "stack_trace" to error.stackTraceToString(),
            ),
        )

    /** Tag, thread id and thread name, the fields every entry starts with. */
    @JvmStatic
    fun threadFields(tag: String): Map<String, String> = linkedMapOf(
        "tag" to tag,
        "tid" to Thread.currentThread().id.toString(),
        "tn" to Thread.currentThread().name,
    )

    @JvmStatic
    fun log(tag: String, message: String, fields: Map<String, Any?>) = info(tag, message, fields)

    @JvmStatic
    fun create(tag: String, message: String, fields: Map<String, Any?>) = info(tag, message, fields)

    @JvmStatic
    fun create(tag: String, message: String, error: Throwable, fields: Map<String, Any?>) = error(tag, message, error, fields)

    @JvmStatic
    fun build(tag: String, message: String, error: Throwable, fields: Map<String, Any?>) = error(tag, message, error, fields)

    @JvmStatic
    fun createWithException(tag: String, message: String, error: Throwable, fields: Map<String, Any?>) =
        error(tag, message, error, fields)

    @JvmStatic
    fun errorLog(tag: String, message: String, error: Throwable, fields: Map<String, Any?>) = error(tag, message, error, fields)

    @JvmStatic
    fun logException(tag: String, message: String, error: Throwable, fields: Map<String, Any?>) =
        error(tag, message, error, fields)
}
