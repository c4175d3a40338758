package app.dns

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.withTimeout
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean

suspend fun ProcessOutputCoroutine(
    command: Array<String>,
    proc: Process,
    timeoutMillis: Long
): ProcessOutput {
    var scope = ProcessOutput(command)
    val isRunning = AtomicBoolean(true)
    val stdoutReader = BufferedReader(InputStreamReader(proc.inputStream))
    val stderrReader = BufferedReader(InputStreamReader(proc.errorStream))
    val ioDispatcher = Dispatchers.IO
    // Each reader runs in its own scope.
    val stdoutJob = CoroutineScope(ioDispatcher).async {
        ReadInputStreamCoroutine(isRunning, stdoutReader, scope)
    }
    val stderrJob = CoroutineScope(ioDispatcher).async {
        ReadErrorStreamCoroutine(isRunning, stderrReader, scope)
    }
    // Both readers share one time limit. If stdout takes 3000 of 5000 ms, stderr has 2000 ms left.
    val isSuccess = try {
        withTimeout(timeoutMillis) {
            stdoutJob.await()
            stderrJob.await()
        }
        true
    } catch (timeout: TimeoutCancellationException) {
        // The reader coroutines run in their own scopes, so the timeout does not cancel them.
        false
    }
    // The readers are closed only when both streams finished within the timeout.
    if (isSuccess) {
        stdoutReader.close()
        stderrReader.close()
    } else {
        // On timeout the readers are cancelled and the process streams closed; closing a reader
        // would wait for its read, which may never end.
        stdoutJob.cancel()
        stderrJob.cancel()
        proc.inputStream.close()
        proc.errorStream.close()
    }
    // This flag is cleared after the wait, whether or not it timed out.
    isRunning.set(false)
    return scope
}
