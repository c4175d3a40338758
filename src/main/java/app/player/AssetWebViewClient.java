package app.player;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvonor.ui.component.HTMLCreativeViewModel;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;

/**
 * Serves requests for one asset host from local directories. Requests for any other host return
 * null, which lets the WebView load them normally.
 */
public final class AssetWebViewClient extends WebViewClient {
    public final E4.q_2 assets;

    public final CreativeWebView webView;

    public AssetWebViewClient(HTMLCreativeViewModel htmlCreativeViewModel, E4.q_2 assets, CreativeWebView webView) {
        this.assets = assets;
        this.webView = webView;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        d5.b_2.a.g("HTMLCreativeView");
        d5.b_2.a.a("WebViewClient: onPageFinished: " + url + " uuid: " + this.webView.getViewModelUUID());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        d5.b_2.a.g("HTMLCreativeView");
        d5.b_2.a.b("WebViewClient WebView error on " + (request != null ? request.getUrl() : null));

        super.onReceivedError(view, request, error);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        k4.j_2.e(request, "request");
        Uri url = request.getUrl();
        if (k4.j_2.a(url.getHost(), "appassets.example")) {
            WebResourceResponse webResourceResponse = null;

            if (this.assets != null) {
                // Matchers are tried in list order. The first one that accepts the URL decides the
                // response, including a failed one.
                for (b3.b_2 matcher : (ArrayList<b3.b_2>) this.assets.a) {
                    String pathPrefix = matcher.b;
                    // Only https requests for the matcher's authority and path prefix are handled.
                    b3.a_2 handler;
                    if (url.getScheme().equals("http") || !url.getScheme().equals("http") && !url.getScheme().equals("https") || !url.getAuthority().equals(matcher.a) || !url.getPath().startsWith(pathPrefix)) {
                        handler = null;
                    } else {
                        handler = matcher.c;
                    }
                    if (handler == null) {
                        continue;
                    }
                    // The matcher prefix is removed once. For example, prefix "/assets/" and path
                    // "/assets/img/a.png" give "img/a.png".
                    String relativePath = url.getPath().replaceFirst(pathPrefix, "");
                    File file = handler.a;
                    try {
                        String canonicalRootPath = N3.v_2.x(file);
                        // Both paths are canonical, so a relative path whose ".." segments lead
                        // outside the root fails the prefix check and is not opened.
                        String canonicalPath = new File(file, relativePath).getCanonicalPath();
                        File file2 = canonicalPath.startsWith(canonicalRootPath) ? new File(canonicalPath) : null;
                        if (file2 != null) {
                            InputStream fileInputStream = new FileInputStream(file2);
                            // Files ending in .svgz are gunzipped before they reach the WebView.
                            InputStream inputStream = file2.getPath().endsWith(".svgz") ? new GZIPInputStream(fileInputStream) : fileInputStream;
                            String mimeType = N3.v_2.C(relativePath);
                            webResourceResponse = new WebResourceResponse(mimeType, null, inputStream);
                            break;
                        }
                        Log.e("WebViewAssetLoader", String.format("The requested file: %s is outside the mounted directory: %s", relativePath, file));
                    } catch (IOException e) {
                        Log.e("WebViewAssetLoader", "Error opening the requested path: " + relativePath, e);
                    }
                    // A matched request that cannot be served gets an empty response instead of
                    // null, so the WebView does not try to load it elsewhere.
                    webResourceResponse = new WebResourceResponse(null, null, null);
                    break;
                }
            }

            // Null here means assets is null or no matcher accepted the URL.
            if (webResourceResponse != null) {
                d5.b_2.a.g("HTMLCreativeView");
                d5.b_2.a.a("WebViewClient AssetLoader Handled by assetLoader: " + url + ", mimeType: " + webResourceResponse.getMimeType());
            } else {
                d5.b_2.a.g("HTMLCreativeView");
                d5.b_2.a.a("WebViewClient AssetLoader returned null for: " + url);
            }
            return webResourceResponse;
        }
        d5.b_2.a.g("HTMLCreativeView");
        d5.b_2.a.a("WebViewClient AssetLoader Ignored external request: " + url);
        return null;
    }
}
