/*
 * Bridges script running in a WebView creative to the native player, with each JavaScript-exposed
 * method reading or writing state on one shared HTMLCreativeViewModel. Methods that take options
 * parse a JSON string and log a parse failure to the model, then return empty or do nothing.
 * Results go back as JSON, or as "" when serialization throws. HTTP calls follow a make-then-poll
 * order: httpCallMake starts a request under a reqId, the httpCallGetResponse methods read that
 * reqId's entry from the model's responses map, and httpCallClearResponse drops it. The html*
 * callbacks overwrite the model's playback status.
 */
package app.player;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.ViewModelKt;
import app.dns.ClientType;
import app.dns.HttpClientFactory;
import app.dns.JsonHolder;
import app.dns.RequestOptions;
import app.manager.CacheDownloadTask;
import app.manager.EventManagerImpl;
import app.manager.FileManagerImpl;
import app.types.LogCategory;
import appmodel.AppSettingsWebView;
import appmodel.PlayerItem;
import com.belvonor.openapi.model.PlayerAd;
import com.belvonor.openapi.model.PlayerAppState;
import com.belvonor.openapi.model.PlayerCreative;
import com.belvonor.openapi.model.PlayerEvent;
import com.belvonor.openapi.model.PlayerEventHardware;
import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.ui.component.HTMLCreativeViewJSICacheFileOpts;
import com.belvonor.ui.component.HTMLCreativeViewJSICacheFileRes;
import com.belvonor.ui.component.HTMLCreativeViewJSIGetCreativeContextRes;
import com.belvonor.ui.component.HTMLCreativeViewJSIHttpCallGetResponseRes;
import com.belvonor.ui.component.HTMLCreativeViewJSIHttpCallHeader;
import com.belvonor.ui.component.HTMLCreativeViewJSIHttpCallMakeOpts;
import com.belvonor.ui.component.HTMLCreativeViewJSISendLogEventOpts;
import com.belvonor.ui.component.HTMLCreativeViewModel;
import app.logging.ErrorLogs;
import app.logging.AppLog;
import app.cache.model.FileRecord;
import app.cache.model.FileRecordKt;
import app.util.DeviceInfo;
import support.threads.DeleteEventsStatement;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state of its own; every call reads or changes the viewModel passed in, so one instance
 * serves a single model.
 */
public final class HTMLCreativeViewJSI {
    public final HTMLCreativeViewModel viewModel;

    public HTMLCreativeViewJSI(HTMLCreativeViewModel hTMLCreativeViewModel) {
        this.viewModel = hTMLCreativeViewModel;
    }

    /**
     * Returns JSON whose asset URL is non-empty only when opts has a url and a ttl, the ttl is
     * positive, the WebView cache setting is on and the url hashes to a key. A parse failure
     * returns a bare "" instead of JSON.
     */
    @JavascriptInterface
    public final String cacheFile(String opts) {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        Object parsed = null;
        try {
            parsed = JsonHolder.getSerializer().adapter(HTMLCreativeViewJSICacheFileOpts.class).fromJson(opts);
            // A JSON literal null parses without throwing, so it is logged here, apart from the
            // exception path below.
            if (parsed == null) {
                Map methodExtras = MapsKt.mapOf(new Pair("method", "cacheFile"));
                Pair tagPair = new Pair("tag", "HTMLCreativeViewJSI");
                String threadId = String.valueOf(Thread.currentThread().getId());
                Pair threadIdPair = new Pair("tid", threadId);
                String threadName = Thread.currentThread().getName();
                // The log extras hold tag, thread id and thread name, merged with the calling
                // method's name.
                LinkedHashMap extras = (LinkedHashMap) MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), methodExtras);
                hTMLCreativeViewModel.logError(new PlayerEventLog("optsFromJson got null object after json parsing", extras));
            }
        } catch (Throwable throwable) {
            hTMLCreativeViewModel.logError(ErrorLogs.logException("HTMLCreativeViewJSI", "Exception at optsFromJson", throwable, MapsKt.mapOf(new Pair("method", "cacheFile"))));
        }
        HTMLCreativeViewJSICacheFileOpts cacheFileOpts = (HTMLCreativeViewJSICacheFileOpts) parsed;
        // Both failure paths leave parsed null, so the script gets "" here.
        if (cacheFileOpts == null) {
            return "";
        }
        String url = cacheFileOpts.url;
        Integer ttl;
        HTMLCreativeViewJSICacheFileRes hTMLCreativeViewJSICacheFileRes;
        // A missing url or ttl gives the same empty asset URL as a disabled cache.
        if (url != null && (ttl = cacheFileOpts.ttl) != null) {
            int ttlValue = ttl;
            FileManagerImpl fileManager = hTMLCreativeViewModel.fileManager;
            FileRecord cachedFile;
            AppSettingsWebView webViewSettings;
            String fileKey;
            // The checks short-circuit in order: ttl, then the cache setting, then the hash. For
            // example, a ttl of 0 skips reading settings and leaves cachedFile null.
            if (ttlValue > 0 && (webViewSettings = fileManager.playerRepository.getPlayerSettingsState().appSettings.webView).getCacheEnabled() && (fileKey = CacheDownloadTask.hashOf(url)) != null) {
                cachedFile = fileManager.recordFor(fileKey);
                // the download runs in the background; the asset URL is handed out right away
                CacheDownloadTask task = new CacheDownloadTask(cachedFile, fileManager, webViewSettings, url, ttlValue, fileKey, null);
                // This is a fresh IO-dispatcher scope, not tied to the view model, so leaving the
                // creative does not cancel the download.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
            } else {
                cachedFile = null;
            }
            if (cachedFile == null) {
                hTMLCreativeViewJSICacheFileRes = new HTMLCreativeViewJSICacheFileRes("");
            } else {
                // Joins a fixed prefix, the model's cache directory and the record's relative
                // path, without waiting for the task launched above.
                String assetUrl = "https://appassets.example/" + hTMLCreativeViewModel.cacheDirectory + FileRecordKt.getRelativePath(cachedFile);
                String localPath;
                // Zip archives report their unpacked directory, or "" when none is set. localPath
                // feeds only the log line below.
                if (Intrinsics.areEqual(cachedFile.mimeType, "application/zip")) {
                    localPath = cachedFile.unzipDir;
                    if (localPath == null) {
                        localPath = "";
                    }
                } else {
                    localPath = cachedFile.localAbsolutePath;
                }
                AppLog.logger.log("ViewModel: cacheFile() uuid " + hTMLCreativeViewModel.uuid + " url: " + url + ", absolute path: " + localPath + ", asset path: " + assetUrl);
                hTMLCreativeViewJSICacheFileRes = new HTMLCreativeViewJSICacheFileRes(assetUrl);
            }
        } else {
            hTMLCreativeViewJSICacheFileRes = new HTMLCreativeViewJSICacheFileRes("");
        }
        try {
            return JsonHolder.getSerializer().adapter(HTMLCreativeViewJSICacheFileRes.class).toJson(hTMLCreativeViewJSICacheFileRes);
        } catch (Throwable throwable) {
            hTMLCreativeViewModel.logError(ErrorLogs.logException("HTMLCreativeViewJSI", "Exception at resultToJson", throwable, MapsKt.mapOf(new Pair("method", "cacheFile"))));
            return "";
        }
    }

    /**
     * Gathers ad, campaign, creative, app state, device and player settings into one JSON object.
     * Missing numbers and flags get the defaults below.
     */
    @JavascriptInterface
    public final String getCreativeContext() {
        String json;
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("getCreativeContext() uuid " + hTMLCreativeViewModel.uuid);
        PlayerAppState appState = hTMLCreativeViewModel.appRepository.getAppState();
        PlayerEventHardware hardwareInfo = hTMLCreativeViewModel.systemManager.getHardwareInfo();
        PlayerItem playerItem = hTMLCreativeViewModel.playerSession;
        PlayerAd playerAd = playerItem.ad;
        // The Ad object is always built; its id is null when the session has no ad.
        HTMLCreativeViewJSIGetCreativeContextRes.Ad ad = new HTMLCreativeViewJSIGetCreativeContextRes.Ad(playerAd != null ? playerAd.id : null);
        HTMLCreativeViewJSIGetCreativeContextRes.Campaign campaign = new HTMLCreativeViewJSIGetCreativeContextRes.Campaign(playerItem.campaignId, playerItem.campaignType.getValue());
        PlayerCreative playerCreative = playerItem.creative;
        Integer durationMilli = playerCreative.durationMilli;
        Boolean muted = playerCreative.muted;
        // A missing duration becomes 0 and a missing muted flag becomes true.
        HTMLCreativeViewJSIGetCreativeContextRes.Creative creative = new HTMLCreativeViewJSIGetCreativeContextRes.Creative(playerCreative.id, durationMilli != null ? durationMilli.intValue() : 0, muted != null ? muted.booleanValue() : true, playerCreative.cfgJson);
        String bootId = appState.bootId;
        if (bootId == null) {
            bootId = "";
        }
        String runId = appState.runId;
        if (runId == null) {
            runId = "";
        }
        String ver = appState.ver;
        if (ver == null) {
            ver = "";
        }
        Integer verCode = appState.verCode;
        int verCodeValue = verCode != null ? verCode.intValue() : 0;
        String uptimeMilli = appState.uptimeMilli;
        // Uptimes arrive as strings. Null or non-numeric text such as "12s" becomes 0, while
        // "1500" becomes 1500; the app uptime below works the same way.
        Long uptimeMilliParsed = uptimeMilli != null ? StringsKt.toLongOrNull(uptimeMilli) : null;
        long uptimeMilliValue = uptimeMilliParsed != null ? uptimeMilliParsed.longValue() : 0L;
        String appUptimeMilli = appState.appUptimeMilli;
        Long appUptimeMilliParsed = appUptimeMilli != null ? StringsKt.toLongOrNull(appUptimeMilli) : null;
        HTMLCreativeViewJSIGetCreativeContextRes.AppState contextAppState = new HTMLCreativeViewJSIGetCreativeContextRes.AppState(bootId, runId, ver, verCodeValue, uptimeMilliValue, appUptimeMilliParsed != null ? appUptimeMilliParsed.longValue() : 0L);
        String modelName = hardwareInfo.modelName;
        if (modelName == null) {
            modelName = "";
        }
        String osVersion = hardwareInfo.osVersion;
        if (osVersion == null) {
            osVersion = "";
        }
        String osName = hardwareInfo.osName;
        if (osName == null) {
            osName = "";
        }
        Boolean rooted = hardwareInfo.rooted;
        // A missing rooted flag is reported as false.
        HTMLCreativeViewJSIGetCreativeContextRes.Device device = new HTMLCreativeViewJSIGetCreativeContextRes.Device(modelName, osVersion, osName, rooted != null ? rooted.booleanValue() : false);
        String playerId = hTMLCreativeViewModel.playerRepository.getPlayerSettingsState().dtoRawValue;
        HTMLCreativeViewJSIGetCreativeContextRes hTMLCreativeViewJSIGetCreativeContextRes = new HTMLCreativeViewJSIGetCreativeContextRes(ad, campaign, creative, contextAppState, device, playerId);
        try {
            json = JsonHolder.getSerializer().adapter(HTMLCreativeViewJSIGetCreativeContextRes.class).toJson(hTMLCreativeViewJSIGetCreativeContextRes);
        } catch (Throwable throwable) {
            hTMLCreativeViewModel.logError(ErrorLogs.logException("HTMLCreativeViewJSI", "Exception at resultToJson", throwable, MapsKt.mapOf(new Pair("method", "getCreativeContext"))));
            json = "";
        }
        return json;
    }

    @JavascriptInterface
    public final void htmlAlive() {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("htmlAlive() uuid " + hTMLCreativeViewModel.uuid);
        // Each heartbeat from the script restarts the model's alive-check job.
        hTMLCreativeViewModel.restartCheckAliveJob();
    }

    @JavascriptInterface
    public final void htmlPlayError() {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("htmlPlayError() uuid " + hTMLCreativeViewModel.uuid);
        MutableStateFlow statusFlow = hTMLCreativeViewModel.statusFlow;
        // Retries compareAndSet until it succeeds, so Error is written whatever the previous
        // status was, even if another thread changed it in between.
        while (true) {
            Object value = statusFlow.getValue();
            if (statusFlow.compareAndSet(value, HtmlPlayerState.Error)) {
                break;
            }
        }
        // Ending in error also cancels outstanding HTTP calls; the Started and Ready callbacks
        // leave them running.
        hTMLCreativeViewModel.cancelPendingHttpCalls();
    }

    @JavascriptInterface
    public final void htmlPlayFinished() {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("htmlPlayFinished() uuid " + hTMLCreativeViewModel.uuid);
        MutableStateFlow statusFlow = hTMLCreativeViewModel.statusFlow;
        // Same unconditional swap as htmlPlayError, here to Ended, followed by the same
        // cancellation.
        while (true) {
            Object value = statusFlow.getValue();
            if (statusFlow.compareAndSet(value, HtmlPlayerState.Ended)) {
                break;
            }
        }
        hTMLCreativeViewModel.cancelPendingHttpCalls();
    }

    @JavascriptInterface
    public final void htmlPlayStarted() {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("htmlPlayStarted() uuid " + hTMLCreativeViewModel.uuid);
        MutableStateFlow statusFlow = hTMLCreativeViewModel.statusFlow;
        // Unconditional swap to Started; no HTTP calls are touched.
        while (true) {
            Object value = statusFlow.getValue();
            if (statusFlow.compareAndSet(value, HtmlPlayerState.Started)) {
                return;
            }
        }
    }

    @JavascriptInterface
    public final void htmlReadyToPlay() {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("htmlReadyToPlay() uuid " + hTMLCreativeViewModel.uuid);
        MutableStateFlow statusFlow = hTMLCreativeViewModel.statusFlow;
        // Unconditional swap to Ready; no HTTP calls are touched.
        while (true) {
            Object value = statusFlow.getValue();
            if (statusFlow.compareAndSet(value, HtmlPlayerState.Ready)) {
                return;
            }
        }
    }

    @JavascriptInterface
    public final void httpCallClearResponse(String reqId) {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("httpCallClearResponse() uuid " + hTMLCreativeViewModel.uuid);
        // After removal, the getters for this reqId return their empty defaults.
        hTMLCreativeViewModel.responses.remove(reqId);
    }

    @JavascriptInterface
    public final String httpCallGetResponse(String reqId) {
        String json;
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("httpCallGetResponse() uuid " + hTMLCreativeViewModel.uuid);
        HtmlHttpCallResponse htmlHttpCallResponse = (HtmlHttpCallResponse) hTMLCreativeViewModel.responses.get(reqId);
        HTMLCreativeViewJSIHttpCallGetResponseRes hTMLCreativeViewJSIHttpCallGetResponseRes = new HTMLCreativeViewJSIHttpCallGetResponseRes(htmlHttpCallResponse != null ? htmlHttpCallResponse.code : 0, htmlHttpCallResponse != null ? (List) htmlHttpCallResponse.headers : CollectionsKt.emptyList());
        try {
            json = JsonHolder.getSerializer().adapter(HTMLCreativeViewJSIHttpCallGetResponseRes.class).toJson(hTMLCreativeViewJSIHttpCallGetResponseRes);
        } catch (Throwable throwable) {
            hTMLCreativeViewModel.logError(ErrorLogs.logException("HTMLCreativeViewJSI", "Exception at resultToJson", throwable, MapsKt.mapOf(new Pair("method", "httpCallGetResponse"))));
            json = "";
        }
        return json;
    }

    @JavascriptInterface
    public final String httpCallGetResponseBody(String reqId) {
        String body;
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("httpCallGetResponseBody() uuid " + hTMLCreativeViewModel.uuid);
        HtmlHttpCallResponse htmlHttpCallResponse = (HtmlHttpCallResponse) hTMLCreativeViewModel.responses.get(reqId);
        // Returns "" both for an unknown reqId and for a stored response with no body.
        return (htmlHttpCallResponse == null || (body = htmlHttpCallResponse.body) == null) ? "" : body;
    }

    @JavascriptInterface
    public final String httpCallGetResponseErr(String reqId) {
        String errorMessage;
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        AppLog.logger.log("httpCallGetResponseErr() uuid " + hTMLCreativeViewModel.uuid);
        HtmlHttpCallResponse htmlHttpCallResponse = (HtmlHttpCallResponse) hTMLCreativeViewModel.responses.get(reqId);
        // Returns "" both for an unknown reqId and for a response without an error message.
        return (htmlHttpCallResponse == null || (errorMessage = htmlHttpCallResponse.errorMessage) == null) ? "" : errorMessage;
    }

    @JavascriptInterface
    public final void httpCallMake(String opts) {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        Object parsed = null;
        try {
            parsed = JsonHolder.getSerializer().adapter(HTMLCreativeViewJSIHttpCallMakeOpts.class).fromJson(opts);
            if (parsed == null) {
                Map methodExtras = MapsKt.mapOf(new Pair("method", "httpCallMake"));
                Pair tagPair = new Pair("tag", "HTMLCreativeViewJSI");
                String threadId = String.valueOf(Thread.currentThread().getId());
                Pair threadIdPair = new Pair("tid", threadId);
                String threadName = Thread.currentThread().getName();
                Pair threadNamePair = new Pair("tn", threadName);
                Pair[] pairs = new Pair[3];
                pairs[0] = tagPair;
                pairs[1] = threadIdPair;
                pairs[2] = threadNamePair;
                LinkedHashMap extras = (LinkedHashMap) MapsKt.plus(MapsKt.mapOf(pairs), methodExtras);
                hTMLCreativeViewModel.logError(new PlayerEventLog("optsFromJson got null object after json parsing", extras));
            }
        } catch (Throwable throwable) {
            hTMLCreativeViewModel.logError(ErrorLogs.logException("HTMLCreativeViewJSI", "Exception at optsFromJson", throwable, MapsKt.mapOf(new Pair("method", "httpCallMake"))));
        }
        HTMLCreativeViewJSIHttpCallMakeOpts httpCallOpts = (HTMLCreativeViewJSIHttpCallMakeOpts) parsed;
        if (httpCallOpts != null) {
            AppLog.logger.log("httpCallMake() uuid " + hTMLCreativeViewModel.uuid);
            String reqId = httpCallOpts.reqId;
            // With native HTTP disabled, no request is made. A response holding only an error
            // message is stored at once, and reqId is taken out of the set in mutableFlow.
            if (!hTMLCreativeViewModel.settings.getNativeHttpEnabled()) {
                hTMLCreativeViewModel.responses.put(reqId, new HtmlHttpCallResponse(0, CollectionsKt.emptyList(), "", "Native http calls are disabled"));
                MutableStateFlow mutableFlow = hTMLCreativeViewModel.mutableFlow;
                // Replaces the flow's value with a new set lacking reqId instead of changing the
                // current set.
                mutableFlow.setValue(SetsKt.minus((Set) mutableFlow.getValue(), reqId));
                return;
            }
            long timeoutMilli = httpCallOpts.timeoutMilli;
            // Any positive maxRedirectCount only turns redirects on: 1 and 5 give the same client,
            // while 0 turns them off.
            boolean followRedirects = httpCallOpts.maxRedirectCount > 0;
            RequestOptions requestOptions = new RequestOptions(hTMLCreativeViewModel.enabled, Long.valueOf(timeoutMilli), Boolean.valueOf(followRedirects), null);
            // A new client is built for every call, carrying this call's timeout and redirect
            // choice.
            OkHttpClient.Builder client = HttpClientFactory.createClient(ClientType.HTMLProxy, requestOptions);
            OkHttpClient httpClientWrapper = client.build();
            Request.Builder builder = new Request.Builder();
            builder.url(httpCallOpts.url);
            String body = httpCallOpts.body;
            // GET sends no body; the other methods always send one, empty when the script gives none.
            body = httpCallOpts.method == HttpMethod.GET ? null : body == null ? "" : body;
            if (body != null) {
                String method = httpCallOpts.method.name();
                MediaType contentType = null;
                try {
                    // Bodies are typed as application/json for every method that sends one.
                    contentType = MediaType.get("application/json");
                } catch (IllegalArgumentException ignored) {
                    // an unparsable content type leaves the body untyped
                }
                // GET never reaches this line because its body was set to null. POST, PUT and
                // DELETE get the script's body or "".
                builder.method(method, RequestBody.create(body, contentType));
            }
            for (HTMLCreativeViewJSIHttpCallHeader header : (List<HTMLCreativeViewJSIHttpCallHeader>) httpCallOpts.headers) {
                // addHeader keeps duplicates, so a key repeated in the options is sent once for
                // each entry.
                builder.addHeader(header.key, header.value);
            }
            Request request = builder.build();
            // Runs in the view model's scope, so clearing the view model cancels the request;
            // HttpCallMaker does the work inside the coroutine.
            Job launch = BuildersKt.launch(ViewModelKt.getViewModelScope(hTMLCreativeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, c) -> new HttpCallMaker(hTMLCreativeViewModel, httpCallOpts, request, httpClientWrapper).invoke(c));
            if (httpCallOpts.backgroundMode) {
                // Background calls are never put in pendingRequests.
                return;
            }
            // The handler runs whether the job completes, fails or is cancelled, so a finished
            // call's entry is removed.
            launch.invokeOnCompletion(t -> { hTMLCreativeViewModel.pendingRequests.remove(httpCallOpts.reqId); return kotlin.Unit.INSTANCE; });
            hTMLCreativeViewModel.pendingRequests.put(reqId, launch);
        }
    }

    @JavascriptInterface
    public final void sendLogEvent(String opts) {
        HTMLCreativeViewModel hTMLCreativeViewModel = this.viewModel;
        Object parsed = null;
        try {
            parsed = JsonHolder.getSerializer().adapter(HTMLCreativeViewJSISendLogEventOpts.class).fromJson(opts);
            if (parsed == null) {
                Map methodExtras = MapsKt.mapOf(new Pair("method", "sendLogEvent"));
                Pair tagPair = new Pair("tag", "HTMLCreativeViewJSI");
                String threadId = String.valueOf(Thread.currentThread().getId());
                Pair threadIdPair = new Pair("tid", threadId);
                String threadName = Thread.currentThread().getName();
                LinkedHashMap extras = (LinkedHashMap) MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), methodExtras);
                hTMLCreativeViewModel.logError(new PlayerEventLog("optsFromJson got null object after json parsing", extras));
            }
        } catch (Throwable throwable) {
            hTMLCreativeViewModel.logError(ErrorLogs.logException("HTMLCreativeViewJSI", "Exception at optsFromJson", throwable, MapsKt.mapOf(new Pair("method", "sendLogEvent"))));
        }
        HTMLCreativeViewJSISendLogEventOpts logEventOpts = (HTMLCreativeViewJSISendLogEventOpts) parsed;
        if (logEventOpts != null) {
            String level = logEventOpts.level;
            String msg = logEventOpts.msg;
            String htmlData = logEventOpts.htmlData;
            // Every parsed call is logged locally, and null fields print as "null".
            AppLog.logger.log("html[" + hTMLCreativeViewModel.uuid + "] log:" + level + " " + msg + " " + htmlData);
            LogCategory logCategory = null;
            // The level is matched without regard to case against each category's string form, and
            // the first match wins. For example, "Info" matches a category that prints as "INFO".
            // A null or unmatched level leaves logCategory null, and nothing is sent.
            if (level != null) {
                String lowerCase = level.toLowerCase(Locale.ROOT);
                LogCategory[] values = LogCategory.values();
                int length = values.length;
                int i = 0;
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    LogCategory candidate = values[i];
                    String candidateLowerCase = String.valueOf(candidate).toLowerCase(Locale.ROOT);
                    if ((Object) level == candidate || lowerCase.equals(candidateLowerCase)) {
                        logCategory = candidate;
                        break;
                    }
                    i++;
                }
            }
            if (logCategory != null) {
                // A null message or null html data becomes an empty string. The html data travels
                // in the extras under its own key, next to tag and thread info.
                String message = msg == null ? "" : msg;
                Map htmlDataMap = MapsKt.mapOf(new Pair("html_data", htmlData == null ? "" : htmlData));
                Pair tagPair = new Pair("tag", "HTMLCreativeViewModel");
                String threadId = DeviceInfo.currentThreadId();
                Pair threadIdPair = new Pair("tid", threadId);
                String threadName = Thread.currentThread().getName();
                LinkedHashMap plusMap = (LinkedHashMap) MapsKt.plus(MapsKt.mapOf(tagPair, threadIdPair, new Pair("tn", threadName)), htmlDataMap);
                PlayerEventLog playerEventLog = new PlayerEventLog(message, plusMap);
                EventManagerImpl events = hTMLCreativeViewModel.events;
                // only categories enabled in the event manager are forwarded
                if (events.enabledCategories.contains(logCategory)) {
                    // Only the category and the log payload are set; every other event field is
                    // null.
                    events.send(new PlayerEvent(null, null, logCategory, null, null, null, playerEventLog, null, null, null, null, null, null, null,
                            null, null, null, null, null, null, null, null));
                }
            }
        }
    }
}
