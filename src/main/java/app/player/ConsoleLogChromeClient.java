/*
 * Forwards every JavaScript console message from a WebView to the debug log under tag
 * HTMLCreativeView, with its line number and source id.
 */
package app.player;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

public final class ConsoleLogChromeClient extends WebChromeClient {
    @Override
    // android.webkit.WebChromeClient
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(consoleMessage, "consoleMessage");
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.tag("HTMLCreativeView");
        StringBuilder sb = new StringBuilder("WebChromeClient JS Console: ");
        sb.append(consoleMessage.message());
        sb.append(" (line ");
        sb.append(consoleMessage.lineNumber());
        sb.append(" of ");
        sb.append(consoleMessage.sourceId());
        sb.append(")");
        logger.d(sb.toString());
        // Returning true marks the message as handled by this client.
        return true;
    }
}
