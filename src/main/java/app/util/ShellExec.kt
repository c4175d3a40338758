package app.util

import app.dns.ProcessOutput
import app.dns.ProcessOutputCoroutine
import kotlinx.coroutines.runBlocking

/**
 * Runs a command and collects what it prints. The array is the program and its arguments, with
 * no shell between; root commands come as `su -c …` (SystemManager.prependSu).
 */
object ShellExec {
    /** How long the output is waited for. */
    private const val TIMEOUT_MS = 10_000L

    /** Blocks until the command's output ends or the time is up. */
    @JvmStatic
    fun exec(command: Array<String>): ProcessOutput {
        val process = Runtime.getRuntime().exec(command)
        return runBlocking { ProcessOutputCoroutine(command, process, TIMEOUT_MS) }
    }

    @JvmStatic
    fun run(command: Array<String>): ProcessOutput = exec(command)
}
