/*
 * Routes a WebView's resource requests: URLs on the host appassets.example go to the
 * WebViewAssetLoader given at construction, and every other URL is handed back to the WebView by
 * returning null. The page-finished and error callbacks only write logs tagged HTMLCreativeView,
 * the first one including the UUID read from the CreativeWebView at that moment.
 */
package app.player;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewAssetLoader;

import com.belvonor.ui.component.HTMLCreativeViewModel;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

public final class AssetWebViewClient extends WebViewClient {
    /**
     * May be null; then no appassets.example request is answered here.
     */
    public final WebViewAssetLoader assets;

    public final CreativeWebView webView;

    public AssetWebViewClient(HTMLCreativeViewModel htmlCreativeViewModel, WebViewAssetLoader assets, CreativeWebView webView) {
        this.assets = assets;
        this.webView = webView;
    }

    /**
     * The UUID is read on each call, so a value set later through setViewModelUUID appears in
     * later logs; before that the log shows null.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        Timber.tag("HTMLCreativeView");
        Timber.d("WebViewClient: onPageFinished: " + url + " uuid: " + this.webView.getViewModelUUID());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Timber.tag("HTMLCreativeView");
        // The request may be null, in which case the log shows null for the URL.
        Timber.e("WebViewClient WebView error on " + (request != null ? request.getUrl() : null));

        // Calls super after logging so the base WebViewClient handling still runs.
        super.onReceivedError(view, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        Uri url = request.getUrl();
        // The host must match the string exactly, so a subdomain or other letter case is not
        // treated as an asset request.
        if (Intrinsics.areEqual(url.getHost(), "appassets.example")) {
            WebResourceResponse webResourceResponse = null;

            if (this.assets != null) {
                // The loader's path handlers are tried in order. The first one that accepts the
                // URL decides the response, including a failed one.
                webResourceResponse = this.assets.shouldInterceptRequest(url);
            }

            if (webResourceResponse != null) {
                Timber.tag("HTMLCreativeView");
                Timber.d("WebViewClient AssetLoader Handled by assetLoader: " + url + ", mimeType: " + webResourceResponse.getMimeType());
            } else {
                Timber.tag("HTMLCreativeView");
                Timber.d("WebViewClient AssetLoader returned null for: " + url);
            }
            // A null result here lets the WebView try to load the asset URL itself.
            return webResourceResponse;
        }
        Timber.tag("HTMLCreativeView");
        Timber.d("WebViewClient AssetLoader Ignored external request: " + url);
        // Returning null leaves the request to the WebView's normal loading.
        return null;
    }
}
