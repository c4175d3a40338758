/*
 * Routes each emitted value to one of several fixed actions chosen by kind, casting target to the
 * type that action expects. The kinds cover starting stylus handwriting, refreshing a slot,
 * updating the cursor anchor, tracking interactions, atomic state updates, volume, auth-driven
 * file manager jobs and channel forwarding. Any other kind passes non-null values on to a
 * downstream collector. One class serves all of these collectors, so a kind paired with the wrong
 * target type fails with a ClassCastException on its first emission.
 */
package app.input

import android.os.Build
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.manager.FileManagerImpl
import app.logging.Logger
import app.permission.PermissionState
import app.permission.PermissionStateHolder
import app.player.InfoState
import app.player.InfoStateStore
import com.belvonor.openapi.model.PlayerEventLog
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * kind is fixed when the object is built; for example, kind 1 with a SlotResult target calls
 * refresh on every emission and ignores the value.
 */
class DispatchAction(
    val kind: Int,
    val target: Any,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val listener = target as PlayerStateListener
                // startStylusHandwriting is only available from API 34, so on older devices the
                // emission is dropped.
                if (Build.VERSION.SDK_INT >= 34) {
                    listener.inputMethodManager().startStylusHandwriting(listener.view)
                }
            }
            1 -> (target as SlotResult).refresh()
            2 -> {
                val info = value as CursorAnchorInfo
                val editor = target as SlotHolder
                editor.slot.inputMethodManager().updateCursorAnchorInfo(editor.slot.view, info)
            }
            // Any emission marks the input as inactive; the emitted value is not read.
            3 -> (target as InputState).active.value = false
            4 -> {
                // Keeps the list of interactions that are currently in progress.
                val command = value as Interaction
                val host = target as SnapshotStateList<Interaction>
                when (command) {
                    is HoverInteraction.Enter -> host.add(command)
                    is HoverInteraction.Exit -> host.remove(command.enter)
                    is FocusInteraction.Focus -> host.add(command)
                    is FocusInteraction.Unfocus -> host.remove(command.focus)
                    is PressInteraction.Press -> host.add(command)
                    is PressInteraction.Release -> host.remove(command.press)
                    is PressInteraction.Cancel -> host.remove(command.press)
                }
            }
            5 -> {
                val updated = value as List<Nothing>
                val format = target as InfoStateStore
                // Retries until compareAndSet succeeds, so a write by another thread between the
                // read and the set causes another attempt; the new state depends only on updated,
                // not on current.
                while (true) {
                    val current = format.state.value
                    if (format.state.compareAndSet(current, InfoState(updated))) break
                }
            }
            6 -> {
                val granted = value as Boolean
                val latch = target as PermissionStateHolder
                var current: PermissionState
                // Uses the same retry pattern, but the new state copies current and changes only
                // localPermissionGranted, so concurrent changes to other fields are kept.
                do {
                    current = latch.state.value
                } while (!latch.state.compareAndSet(current, current.copy(localPermissionGranted = granted)))
            }
            7 -> {
                // Any Number is accepted; for example, an Int 1 becomes 1.0f before it is passed
                // on.
                val volume = (value as Number).toFloat()
                (target as w0.F0_2).k.i(volume)
            }
            8 -> {
                val isAuthorized = value as Boolean
                Logger.instance.log("auth changed detected: $isAuthorized")
                if (isAuthorized) {
                    val fileManager = target as FileManagerImpl
                    // Locking on the file manager stops two concurrent true emissions from both
                    // seeing an empty job map and starting duplicate jobs.
                    synchronized(fileManager) {
                        // Jobs are started only once while none are running.
                        if (fileManager.jobs.isEmpty()) {
                            fileManager.eventLogger.log(
                                PlayerEventLog(
                                    "Start file manager jobs",
                                    linkedMapOf(
                                        "tag" to "FileManagerImpl",
                                        "tid" to Thread.currentThread().id.toString(),
                                        "tn" to Thread.currentThread().name,
                                    ),
                                ),
                            )
                            // The first four jobs each pair a queue with its handler, and the last
                            // four run maintenance routines in the manager's scope; all eight are
                            // stored in jobs by name.
                            fileManager.jobs["videoContentQueue"] = fileManager.launchQueue(fileManager.videoContentQueue, fileManager.videoContentHandler)
                            fileManager.jobs["imageContentQueue"] = fileManager.launchQueue(fileManager.imageContentQueue, fileManager.imageContentHandler)
                            fileManager.jobs["htmlContentQueue"] = fileManager.launchQueue(fileManager.htmlContentQueue, fileManager.htmlContentHandler)
                            fileManager.jobs["otherContentQueue"] = fileManager.launchQueue(fileManager.otherContentQueue, fileManager.otherContentHandler)
                            fileManager.jobs["updateCacheQueue"] = fileManager.scope.launch { fileManager.updateCache() }
                            fileManager.jobs["periodicCleanup"] = fileManager.scope.launch { fileManager.periodicCleanup() }
                            fileManager.jobs["resetStatusForErrorFiles"] = fileManager.scope.launch { fileManager.resetStatusForErrorFiles() }
                            fileManager.jobs["validateDownloadedFiles"] = fileManager.scope.launch { fileManager.validateDownloadedFiles() }
                        }
                    }
                } else {
                    // A false value stops the jobs through FileManagerImpl.stopJobs; this path
                    // does not take the lock used above.
                    FileManagerImpl.stopJobs(target as FileManagerImpl)
                }
            }
            // A null value is sent as the channel's placeholder symbol.
            9 -> (target as ProducerScope<Any?>).send(value ?: y4.c_2.b)
            else -> if (value != null) {
                (target as FlowCollector<Any?>).emit(value)
            }
        }
    }
}
