/*
 * Holds the state behind one HTML creative player. That state is a status flow, a set-valued flow
 * exposed read-only, in-flight request jobs keyed by request id, stored responses, and the
 * settings and managers the page's calls need. The constructor takes an upper-case random UUID
 * that tags its log lines and reads the web-view settings from the player repository. It then
 * launches the alive and ready timeout watcher coroutines in the ViewModel scope, each replacing
 * any earlier job. awaitHttpResponse bridges an OkHttp callback into a coroutine, and
 * cancelPendingHttpCalls drops in-flight jobs once the status reaches a final state.
 */
package com.belvonor.ui.component;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.belvonor.openapi.model.PlayerEventLog;

import app.player.AliveTimeoutWatcher;
import app.player.HtmlPlayerState;
import app.player.HttpCallMaker;
import app.player.ReadyTimeoutWatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Ref;

import kotlin.collections.EmptySet;

import app.logging.AppLog;

import app.manager.EventManagerImpl;
import app.manager.FileManagerImpl;
import app.manager.SystemManager;

import appmodel.AppSettings;
import appmodel.AppSettingsWebView;
import appmodel.PlayerItem;

import network.HttpResponseCallback;

import app.download.AppStateProvider;
import app.download.PlayerRepository;


import app.media.ErrorFormatter;


public final class HTMLCreativeViewModel extends ViewModel {
    public final AppStateProvider appRepository;
    public final String cacheDirectory;
    public Job checkReadyJob;
    public final boolean enabled;
    public final EventManagerImpl events;
    public final MutableStateFlow<Set<String>> mutableFlow;
    public final StateFlow<Set<String>> flow;
    public final List finalStates;
    public final ConcurrentHashMap<String, app.player.HtmlHttpCallResponse> responses;
    public final FileManagerImpl fileManager;
    public Job aliveJob;
    public final PlayerRepository playerRepository;
    public final PlayerItem playerSession;
    /**
     * Keyed by request id with a Job as the value, as cancelPendingHttpCalls reads it; insertion
     * order is kept.
     */
    public final java.util.LinkedHashMap pendingRequests;
    public final MutableStateFlow<HtmlPlayerState> statusFlow;
    public final AppSettingsWebView settings;
    public final SystemManager systemManager;
    public final String uuid;

    public HTMLCreativeViewModel(EventManagerImpl eventManagerImpl, AppStateProvider appStateProvider, SystemManager systemManager, FileManagerImpl fileManagerImpl, PlayerRepository playerRepository, PlayerItem playerItem) {
        this.events = eventManagerImpl;
        this.appRepository = appStateProvider;
        this.systemManager = systemManager;
        this.fileManager = fileManagerImpl;
        this.playerRepository = playerRepository;
        this.playerSession = playerItem;
        // Starts as Unspecified, which is not in finalStates, so cancelPendingHttpCalls does
        // nothing until the status moves on.
        MutableStateFlow statusStateFlow = StateFlowKt.MutableStateFlow(HtmlPlayerState.Unspecified);
        this.statusFlow = statusStateFlow;
        String string = UUID.randomUUID().toString();
        Locale locale = Locale.US;
        // Locale.US makes the upper-casing independent of the device locale.
        String upperCase = string.toUpperCase(locale);
        this.uuid = upperCase;
        // Dereferences fileRepository, so a null fileManagerImpl or repository fails here with a
        // NullPointerException.
        fileManagerImpl.fileRepository.getClass();
        this.cacheDirectory = "downloads/html_cache/";
        this.baseDirPath = this.cacheDirectory;
        this.pendingRequests = new java.util.LinkedHashMap();

        // The states in which cancelPendingHttpCalls cancels pending jobs.
        this.finalStates = CollectionsKt.listOf(new HtmlPlayerState[]{HtmlPlayerState.Ended, HtmlPlayerState.Error, HtmlPlayerState.NotReady, HtmlPlayerState.Dead});
        this.responses = new ConcurrentHashMap();
        MutableStateFlow setStateFlow = StateFlowKt.MutableStateFlow(EmptySet.INSTANCE);
        this.mutableFlow = setStateFlow;
        // A read-only view for observers; only mutableFlow can change the value.
        this.flow = FlowKt.asStateFlow(setStateFlow);

        AppSettings settings = playerRepository.getPlayerSettingsState().appSettings;
        this.settings = settings.webView;
        // enabled copies screenBrightnessEnabled from the app settings.
        this.enabled = settings.screenBrightnessEnabled;
        AppLog.logger.log("new HTMLCreativeViewModel created uuid ".concat(upperCase));
        startCheckAliveJob();
        AppLog.logger.log("startCheckReadyJob() uuid ".concat(upperCase));
        // The same cancel-then-relaunch sequence as startCheckAliveJob; during construction the
        // field is still null, so nothing is cancelled.
        Job readyJob = this.checkReadyJob;
        if (readyJob != null) {
            readyJob.cancel(null);
        }
        this.checkReadyJob = null;
        // The job lives in viewModelScope, so it is cancelled when the ViewModel is cleared.
        this.checkReadyJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, c) -> new ReadyTimeoutWatcher(this).invoke(c));
    }

    /**
     * Uses the suspend-function calling form: the last argument is the caller's continuation, and
     * the return value is either the suspension marker or a result already delivered by the
     * callback.
     */
    public static final Object awaitHttpResponse(HTMLCreativeViewModel htmlCreativeViewModel, Request request, OkHttpClient httpClient, int maxRedirectCount, Continuation httpCallMaker) {
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(IntrinsicsKt.intercepted(httpCallMaker), 1);
        // Cancellability is set up before the continuation is handed to the callback or the
        // cancellation handler.
        cancellable.initCancellability();
        // Shared mutable holders given to both the callback and the cancellation handler, so both
        // see the same current request and call.
        Ref.ObjectRef requestRef = new Ref.ObjectRef();
        requestRef.element = request;
        Ref.IntRef stateRef = new Ref.IntRef();
        Ref.ObjectRef callRef = new Ref.ObjectRef();
        // The handler reads callRef when cancellation fires, so it cancels whichever Call is
        // stored there at that moment.
        cancellable.invokeOnCancellation(t -> { ((Call) callRef.element).cancel(); return Unit.INSTANCE; });
        Call call = httpClient.newCall((Request) requestRef.element);
        callRef.element = call;
        // enqueue runs the request asynchronously, and the callback receives the continuation
        // together with maxRedirectCount.
        call.enqueue(new HttpResponseCallback(cancellable, stateRef, maxRedirectCount, requestRef, callRef, httpClient));
        return cancellable.getResult();
    }

    public final void logError(PlayerEventLog playerEventLog) {
        AppLog.logger.log("appLogError() for uuid " + this.uuid);
        this.events.logError(playerEventLog);
    }

    public final void startCheckAliveJob() {
        AppLog.logger.log("startCheckAliveJob() uuid " + this.uuid);
        // Cancelling the earlier job first keeps only one alive watcher running when restarts go
        // through this method.
        Job previousJob = this.aliveJob;
        if (previousJob != null) {
            previousJob.cancel(null);
        }
        this.aliveJob = null;
        this.aliveJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, c) -> new AliveTimeoutWatcher(this).invoke(c));
    }

    public final void cancelPendingHttpCalls() {
        // Nothing is cancelled unless the current status is one of finalStates.
        boolean isFinalState = this.finalStates.contains(this.statusFlow.getValue());
        java.util.LinkedHashMap linkedHashMap = this.pendingRequests;
        if (isFinalState) {
            // Iterate over a copy so that removing entries does not break the iteration
            for (Map.Entry entry : new ArrayList<Map.Entry>((Set<Map.Entry>) linkedHashMap.entrySet())) {
                String reqId = (String) entry.getKey();
                AppLog.logger.log(ErrorFormatter.concat("httpCallCancel(): cancelled request with reqId = ", reqId));
                // remove both takes the entry out of the map and returns its Job, which is
                // cancelled when not null.
                Job requestJob = (Job) linkedHashMap.remove(reqId);
                if (requestJob != null) {
                    requestJob.cancel(null);
                }
            }
        }
    }

    /** htmlAlive: the alive watchdog starts again. */
    public final void restartCheckAliveJob() {
        // Delegates unchanged to startCheckAliveJob, which cancels the running watcher before
        // launching a new one.
        startCheckAliveJob();
    }

    /** The cache folder (under the app's files) that the page's asset host serves. */
    public final String baseDirPath;
}
