package app.dns

import java.util.Collections

/**
 * What a command printed, line by line, on its standard output and error.
 */
class ProcessOutput(@JvmField val command: Array<String>) {
    @JvmField
    val stdout: MutableList<String> = Collections.synchronizedList(ArrayList())

    @JvmField
    val stderr: MutableList<String> = Collections.synchronizedList(ArrayList())

    /** [stdout] and [stderr] under the names the shell callers read them by. */
    @JvmField
    val outputLines: MutableList<String> = stdout

    @JvmField
    val errorLines: MutableList<String> = stderr

    fun toMap(): Map<String, String> = mapOf(
        "cmd" to command.joinToString(" "),
        "stdout" to stdout.joinToString("\n"),
        "stderr" to stderr.joinToString("\n"),
    )
}
