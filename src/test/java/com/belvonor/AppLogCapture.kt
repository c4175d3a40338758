package com.belvonor

import timber.log.Timber
import java.util.Collections

/** What the app logs through Timber (its log), kept for the tests to read. */
class AppLogCapture : Timber.Tree() {
    val lines: MutableList<String> = Collections.synchronizedList(ArrayList())

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        lines.add(message)
    }

    fun contains(text: String): Boolean = synchronized(lines) { lines.any { it.contains(text) } }

    companion object {
        fun plant(): AppLogCapture = AppLogCapture().also { Timber.plant(it) }
    }
}
