/*
 * Downloads an update APK, checks that it still matches the configured target URL, then installs
 * it and relaunches the main activity, logging each stage through appManager.events. The params
 * map grows as the run goes on, so later log entries carry the earlier context. A download
 * exception, an empty path or a changed target URL ends the run early. The install and launch
 * steps each catch their own failures, so a failed install still goes on to the launch attempt.
 */
package app.manager

import app.logging.ErrorLogs
import app.util.DeviceInfo as Threads
import com.belvonor.openapi.model.PlayerEventLog

class ApkUpdateInstaller(
    private val appManager: AppManager,
    private val url: String,
    private var params: Map<String, String>
) {

    suspend operator fun invoke() {
        val path = try {
            appManager.fileManager.fileRepository.run {
                // The fixed file name under filesDir means every run writes to the same local
                // path.
                downloadIfNeeded(url, "${appContext.filesDir}/utv_update.apk", false, 0L)
            }
        } catch (t: Throwable) {
            // Any download exception is logged with the original params and ends the run before
            // anything is installed.
            appManager.events.logError(
                ErrorLogs.error(TAG, "checkAppUpdate failed to download apk", t, params)
            )
            return
        }

        // An empty path counts as a failed download even though no exception was thrown, and the
        // run stops before params is changed.
        if (path.isEmpty()) {
            appManager.events.logError(
                PlayerEventLog(
                    "checkAppUpdate apk downloaded but got empty pathname",
                    linkedMapOf(
                        "tag" to TAG,
                        "tid" to Threads.currentId(),
                        "tn" to Thread.currentThread().name
                    ) + params
                )
            )
            return
        }

        // params is a var so each stage can add context, and the local path added here appears in
        // every later log entry.
        params += mapOf("local_file_path" to path)
        val system = appManager.systemManager
        appManager.events.logInfo(
            ErrorLogs.info(TAG, "checkAppUpdate apk downloaded", params)
        )

        // In case of new target url got arrived during process of downloading of current apk. Stop here, we don't want OTA anymore.
        val targetUrl = appManager.playerRepository.appState.appSettings.targetUrl
        // For example, if settings moved to a new URL during the download, url no longer equals
        // targetUrl, both URLs are logged, and the downloaded file is left uninstalled.
        if (url != targetUrl) {
            params += mapOf("actual_target_apk_url" to targetUrl)
            appManager.events.logInfo(
                ErrorLogs.info(TAG, "checkAppUpdate ignoring cuz target url is updated", params)
            )
            return
        }

        appManager.events.logInfo(
            ErrorLogs.info(TAG, "checkAppUpdate install starting", params)
        )

        // This is set before installing, so it holds this url even if the install then fails or
        // throws.
        appManager.lastRebootReason = url
        try {
            val (exitCode, output) = system.installPackage(path)
            // Kotlin map plus lets the right side win, so in params + result any key in result
            // overrides a params key of the same name.
            val result = mapOf("exit_code" to "$exitCode") + output.toMap()
            if (exitCode != 0) {
                appManager.events.logError(
                    ErrorLogs.info(TAG, "checkAppUpdate install failed with non zero exit code", params + result)
                )
            } else {
                appManager.events.logInfo(
                    ErrorLogs.info(TAG, "checkAppUpdate install finished with zero exit code", params + result)
                )
            }
        } catch (t: Throwable) {
            appManager.events.logError(
                ErrorLogs.error(TAG, "checkAppUpdate install failed with exception", t, params)
            )
        }

        // The launch runs whatever the install outcome was, since install failures are only
        // logged.
        try {
            val (exitCode, output) = system.launchMainActivity()
            val result = mapOf("exit_code" to "$exitCode") + output.toMap()
            val data = linkedMapOf(
                "tag" to TAG,
                "tid" to Thread.currentThread().id.toString(),
                "tn" to Thread.currentThread().name
            ) + (params + result)
            if (exitCode != 0) {
                appManager.events.logError(
                    PlayerEventLog("checkAppUpdate launch failed with non zero exit code", data)
                )
            } else {
                appManager.events.logInfo(
                    PlayerEventLog("checkAppUpdate launch finished with zero exit code", data)
                )
            }
        } catch (t: Throwable) {
            appManager.events.logError(
                ErrorLogs.error(TAG, "checkAppUpdate launch failed with exception", t, params)
            )
        }
    }

    companion object {
        private const val TAG = "AppManagerImpl"
    }
}
