package app.tasks

import kotlin.system.exitProcess

/**
 * The delayed part of the system info overlay's Exit (SystemInfoViewModel.exit posts it 3 s after
 * kiosk mode is let go): ends the process. It captures nothing (the first commit builds it with no
 * arguments), so the process is all it can act on.
 */
class ExitTask : Runnable {
    override fun run() {
        exitProcess(0)
    }
}
