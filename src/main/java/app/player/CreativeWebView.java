/*
 * A WebView that holds at most one native service object exposed to page scripts as
 * UTVNativeService, plus a view-model UUID that can be set only once.
 */
package app.player;

import android.content.Context;
import android.webkit.WebView;

import java.util.LinkedHashSet;

public final class CreativeWebView extends WebView {
    public HTMLCreativeViewJSI nativeService;
    public boolean ready;
    public final LinkedHashSet listeners = new LinkedHashSet();
    public String viewModelUUID = null;
    public static final int DEFAULT_FLAGS = 0;

    public CreativeWebView(Context context) {
        super(context);
    }

    public static final void attachNativeService(CreativeWebView webView, HTMLCreativeViewJSI hTMLCreativeViewJSI) {
        webView.setNativeServiceJSInterface(hTMLCreativeViewJSI);
    }

    /**
     * Removes the previous interface before adding the new one so the name never points at a stale
     * object; passing null just detaches the current one.
     */
    private final void setNativeServiceJSInterface(HTMLCreativeViewJSI hTMLCreativeViewJSI) {
        if (this.nativeService != null) {
            removeJavascriptInterface("UTVNativeService");
        }

        this.nativeService = hTMLCreativeViewJSI;

        if (hTMLCreativeViewJSI != null) {
            addJavascriptInterface(hTMLCreativeViewJSI, "UTVNativeService");
        }
    }

    public final String getViewModelUUID() {
        return this.viewModelUUID;
    }

    public final void setViewModelUUID(String str) {
        // Only a call that finds the field null stores its value; later calls are logged and
        // ignored, though storing null keeps the slot open for a later call.
        if (this.viewModelUUID == null) {
            this.viewModelUUID = str;
        } else {
            timber.log.Timber.d("trying to set viewModelUUID but already exists");
        }

    }

}
