/*
 * Acquires three keep-awake mechanisms in order: a partial CPU wake lock with a 48-hour timeout, a
 * high-performance Wi-Fi lock, and, only when system.isEnabled() is true, a write to
 * /sys/power/wake_lock through a su shell. Each step runs in its own runCatching, so a failure is
 * logged with empty params and the next step still runs. The lock objects are created and acquired
 * inline and are not stored anywhere.
 */
package app.manager

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.PowerManager
import app.logging.ErrorLogs
import java.io.DataOutputStream
import java.util.concurrent.TimeUnit

class WakeLockAcquirer(private val appManager: AppManager) {

    fun acquire() {
        val system = appManager.systemManager
        val context = system.appContext
        val params = emptyMap<String, Any?>()
        val events = system.events

        // Prevent android from going to sleep
        runCatching {
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).run {
                // With a timeout the lock releases itself once WAKELOCK_TIMEOUT has elapsed, and
                // calling acquire again later creates a new lock instead of extending this one.
                newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, WAKELOCK_TAG)
            }.acquire(WAKELOCK_TIMEOUT)  //2 days
        }.onFailure { t ->
            events.logError(
                ErrorLogs.error(TAG, "Failed to acquire PARTIAL_WAKE_LOCK", t, params)
            )
        }

        // Prevent android from turning off wifi while screen off
        runCatching {
            (context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager).run {
                // WIFI_MODE_FULL_HIGH_PERF is deprecated on newer API levels, hence the
                // suppression, and this lock is acquired with no timeout.
                @Suppress("DEPRECATION")
                createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, WIFI_LOCK_TAG)
            }.acquire()
        }.onFailure { t ->
            events.logError(
                ErrorLogs.error(TAG, "Failed to acquire WIFI_MODE_FULL_HIGH_PERF", t, params)
            )
        }

        // Prevent android from going to sleep as soon as possible
        if (system.isEnabled()) {
            runCatching {
                Runtime.getRuntime().exec("su").run {
                    DataOutputStream(outputStream).run {
                        // Closing the stream ends su's stdin, so the shell exits after running the
                        // one command.
                        writeBytes("echo utvapp > /sys/power/wake_lock").also {
                            flush()
                            close()
                        }
                    }

                    // Process.waitFor with a timeout exists only from API 26, so older versions
                    // block until su exits.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        if (waitFor(10000L, TimeUnit.MILLISECONDS)) {
                            exitValue()
                        }
                    } else {
                        waitFor()
                    }
                    // destroy runs in both branches and ends su if it was still running after the
                    // 10-second wait.
                    destroy()
                }
            }.onFailure { t ->
                events.logError(
                    ErrorLogs.error(TAG, "Failed to set power wake_lock", t, params)
                )
            }
        }
    }

    companion object {
        private const val TAG = "SystemManagerImpl"
        /**
         * 48 hours in milliseconds: 48 × 3,600,000 = 172,800,000.
         */
        private val WAKELOCK_TIMEOUT = TimeUnit.HOURS.toMillis(48)
        private const val WAKELOCK_TAG = "utv:app_wakelock"
        private const val WIFI_LOCK_TAG = "utv:app_wifi_lock"
    }
}
