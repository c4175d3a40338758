package app.player3

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import timber.log.Timber
import java.time.Duration

/**
 * What the tests see of composed screens without Compose's test library: the semantics nodes of the
 * composition roots (the activity's and the latest dialog's), their texts, and their click actions;
 * the main looper run on in frames; the app's log lines (Timber).
 */
object ComposeProbe {
    /** Lets the main looper (and Compose's frames) run for a frame or so. */
    fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs frames until cond holds, for at most timeoutMs of real time. */
    fun waitFor(what: String, timeoutMs: Long = 20_000, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            frame()
            Thread.sleep(5)
        }
    }

    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The composition roots: the activity's window, then the latest dialog's, if one shows. */
    fun roots(activity: Activity): List<RootForTest> {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return roots(activity.window.decorView) + (dialog?.window?.decorView?.let { roots(it) } ?: emptyList())
    }

    fun nodes(activity: Activity): List<SemanticsNode> =
        roots(activity).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

    fun textsOf(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text)?.map { it.text }.orEmpty()

    /** Every text shown. */
    fun texts(activity: Activity): List<String> = nodes(activity).flatMap { textsOf(it) }

    /** Clicks the clickable node that shows text. */
    fun click(activity: Activity, text: String) {
        val node = nodes(activity).firstOrNull { text in textsOf(it) && it.config.getOrNull(SemanticsActions.OnClick) != null }
            ?: error("no clickable \"$text\" among ${texts(activity)}")
        node.config[SemanticsActions.OnClick].action!!.invoke()
        frame()
    }

    /** The app's log lines from now on. */
    fun logLines(): MutableList<String> {
        val lines = java.util.Collections.synchronizedList(mutableListOf<String>())
        Timber.uprootAll()
        Timber.plant(object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                lines.add(message)
            }
        })
        return lines
    }
}
