/*
 * Polls the CEC sysfs files every 100 ms while the scope is active, parsing the RX and TX buffer
 * lines from dump_reg and reading the logical address from log_addr with cat. The results are
 * written into manager.lastRegister under a lock on manager. manager.cecActive is true only when a
 * non-empty logical address is stored and a valid register pair was read on this pass.
 */
package app.manager

import app.logging.AppLog
import app.util.ShellExec
import app.util.SysFs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.BufferedReader
import java.io.File
import java.io.FileReader

class CecStatusPoller(private val manager: HdmiManager) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // registers is null when dump_reg is unreadable, when 1000 lines or the end of the
            // file pass before both buffers appear, or when the completed pair fails isValid().
            val registers = SysFs.file("/sys/class/cec/dump_reg").takeIf { it.canRead() }?.let { file ->
                BufferedReader(FileReader(file)).use { reader ->
                    var register = CecRegister().apply {
                        rx = ""
                        tx = ""
                    }
                    var found: CecRegister? = null
                    // Stop as soon as both buffers were read, at most 1000 lines
                    for (i in 0 until 1000) {
                        val line = reader.readLine() ?: break
                        when {
                            // If one prefix repeats before the other appears, the later line
                            // replaces the earlier value.
                            line.startsWith("RX buffer:") -> register = register.copy(rx = line.substringAfter("RX buffer:").trim())
                            line.startsWith("TX buffer:") -> register = register.copy(tx = line.substringAfter("TX buffer:").trim())
                        }
                        // A buffer line with nothing after its prefix trims to empty, so it never
                        // completes the pair.
                        if (register.rx.isNotEmpty() && register.tx.isNotEmpty()) {
                            found = register.takeIf { it.isValid() }
                            break
                        }
                    }
                    found
                }
            }

            val logicalAddr = runCatching {
                if (SysFs.file("/sys/class/cec/log_addr").exists()) {
                    val output = ShellExec.exec(arrayOf("cat", SysFs.path("/sys/class/cec/log_addr")))
                    // Any error output from cat is turned into an exception, so runCatching logs
                    // it and the read yields null.
                    if (output.errorLines.isNotEmpty()) {
                        throw Exception(output.errorLines.toString())
                    }
                    output.outputLines.joinToString("\n").trim()
                } else null
            }.onFailure { AppLog.e(it, "readLogAddr") }.getOrNull()

            synchronized(manager) {
                // A null read keeps the previous logicalAddr, so a single failed read does not
                // clear it or turn CEC off.
                logicalAddr?.let { manager.lastRegister.logicalAddr = it }
                val state = manager.lastRegister
                manager.clockRepository.now()
                state.lastReg = registers
                val isActive = state.logicalAddr.isNotEmpty() && registers != null && registers.isValid()
                if (manager.cecActive != isActive) {
                    manager.cecActive = isActive
                }
            }

            delay(100)
        }
    }
}
