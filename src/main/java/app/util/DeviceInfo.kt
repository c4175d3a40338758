package app.util

/**
 * The helpers the log entries are built with: the current thread's id as text (the "tid" field;
 * callers name it in several ways, each below) and one-entry field maps.
 */
object DeviceInfo {
    @JvmStatic
    fun currentThreadId(): String = Thread.currentThread().id.toString()

    @JvmStatic
    fun threadId(): String = currentThreadId()

    @JvmStatic
    fun tid(): String = currentThreadId()

    @JvmStatic
    fun getTid(): String = currentThreadId()

    @JvmStatic
    fun deviceId(): String = currentThreadId()

    @JvmStatic
    fun currentId(): String = currentThreadId()

    /** A map of one field, e.g. of("timezone", tz). */
    @JvmStatic
    fun of(key: String, value: String): Map<String, String> = mapOf(key to value)

    @JvmStatic
    fun withExtra(key: String, value: String): Map<String, String> = of(key, value)

    @JvmStatic
    fun singleEntryMap(key: String, value: String): Map<String, String> = of(key, value)
}
