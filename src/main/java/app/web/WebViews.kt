package app.web

import android.view.ViewGroup
import android.webkit.WebView

object WebViews {
    /** Takes a web view off the screen and destroys it; null is accepted and does nothing. */
    @JvmStatic
    fun destroy(view: WebView?) {
        if (view == null) return
        (view.parent as? ViewGroup)?.removeView(view)
        view.stopLoading()
        view.destroy()
    }
}
