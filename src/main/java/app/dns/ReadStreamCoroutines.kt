package app.dns

import java.io.BufferedReader
import java.util.concurrent.atomic.AtomicBoolean

/** Reads the process's standard output into [output] until it ends or reading is stopped. */
fun ReadInputStreamCoroutine(isRunning: AtomicBoolean, reader: BufferedReader, output: ProcessOutput) {
    readLines(isRunning, reader, output.stdout)
}

/** Reads the process's standard error into [output] until it ends or reading is stopped. */
fun ReadErrorStreamCoroutine(isRunning: AtomicBoolean, reader: BufferedReader, output: ProcessOutput) {
    readLines(isRunning, reader, output.stderr)
}

private fun readLines(isRunning: AtomicBoolean, reader: BufferedReader, lines: MutableList<String>) {
    while (isRunning.get()) {
        val line = reader.readLine() ?: break
        lines.add(line)
    }
}
