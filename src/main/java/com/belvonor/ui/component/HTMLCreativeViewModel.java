package com.belvonor.ui.component;

import E4.C_2;
import E4.z_2;

import I4.o_2;

import N3.w_2;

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

import k4.s_2;
import k4.u_2;

import kotlin.collections.EmptySet;

import logging.AppLog;

import app.manager.EventManagerImpl;
import app.manager.FileManagerImpl;
import manager.SystemManager;

import appmodel.AppSettings;
import appmodel.AppSettingsWebView;
import appmodel.PlayerItem;

import network.HttpResponseCallback;

import app.download.AppStateProvider;
import app.download.KeyEventHandlerFunction;
import app.download.PlayerRepository;

import u4.A_2;
import u4.D_2;
import u4.e0_2;
import u4.h_2;
import u4.o0_2;

import app.media.ErrorFormatter;

import x4.H_2;
import x4.L_2;
import x4.Z_2;

/**
 * Holds state for one HTML creative. It starts the alive and ready watchers on creation and tracks
 * pending HTTP calls by reqId.
 */
public final class HTMLCreativeViewModel extends ViewModel {
    public final AppStateProvider appRepository;
    public final String cacheDirectory;
    public D_2 checkReadyJob;
    public final boolean enabled;
    public final EventManagerImpl events;
    public final Z_2 mutableFlow;
    public final H_2 flow;
    public final List finalStates;
    /**
     * Concurrent map, so it can be written from callback threads outside the main thread.
     */
    public final ConcurrentHashMap responses;
    public final FileManagerImpl fileManager;
    public D_2 aliveJob;
    public final PlayerRepository playerRepository;
    public final PlayerItem playerSession;
    /**
     * Insertion-ordered, so cancellation walks and logs requests in the order they were added.
     */
    public final java.util.LinkedHashMap pendingRequests;
    public final Z_2 statusFlow;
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
        Z_2 statusStateFlow = L_2.c(HtmlPlayerState.Unspecified);
        this.statusFlow = statusStateFlow;
        String string = UUID.randomUUID().toString();
        Locale locale = Locale.US;
        // A fixed locale keeps the case mapping the same whatever the device locale is.
        String upperCase = string.toUpperCase(locale);
        this.uuid = upperCase;
        // Fails with a NullPointerException here if fileRepository is null.
        fileManagerImpl.fileRepository.getClass();
        this.cacheDirectory = "downloads/html_cache/";
        this.pendingRequests = new java.util.LinkedHashMap();

        // Only in these states does cancelPendingHttpCalls drop pending requests.
        this.finalStates = w_2.Q(new HtmlPlayerState[]{HtmlPlayerState.Ended, HtmlPlayerState.Error, HtmlPlayerState.NotReady, HtmlPlayerState.Dead});
        this.responses = new ConcurrentHashMap();
        Z_2 setStateFlow = L_2.c(EmptySet.INSTANCE);
        this.mutableFlow = setStateFlow;
        this.flow = new H_2(setStateFlow);

        AppSettings settings = playerRepository.getPlayerSettingsState().appSettings;
        this.settings = settings.webView;
        this.enabled = settings.enabled;
        // Both watchers are started last, because they receive this and read fields assigned
        // above.
        AppLog.logger.log("new HTMLCreativeViewModel created uuid ".concat(upperCase));
        startCheckAliveJob();
        AppLog.logger.log("startCheckReadyJob() uuid ".concat(upperCase));
        // Any earlier job is handed g(null) and dropped before the new one is stored, so only the
        // newest is referenced.
        o0_2 readyJob = this.checkReadyJob;
        if (readyJob != null) {
            readyJob.g(null);
        }
        this.checkReadyJob = null;
        this.checkReadyJob = A_2.w(ViewModelKt.getViewModelScope(this), null, new ReadyTimeoutWatcher(this, null), 3);
    }

    public static final Object awaitHttpResponse(HTMLCreativeViewModel htmlCreativeViewModel, C_2 request, z_2 httpClient, int maxRedirectCount, HttpCallMaker httpCallMaker) {
        // The caller suspends on the returned value until the callback resumes it.
        h_2 cancellable = new h_2(1, w_2.L(httpCallMaker));
        cancellable.v();
        // Mutable holders let the handler and the callback see values assigned after they were
        // registered, such as the call stored just below.
        u_2 requestRef = new u_2();
        requestRef.k = request;
        s_2 stateRef = new s_2();
        u_2 callRef = new u_2();
        // Registered before the call starts, so it sees the call once callRef is filled.
        cancellable.x(new KeyEventHandlerFunction(2, callRef));
        o_2 call = httpClient.a((C_2) requestRef.k);
        callRef.k = call;
        call.d(new HttpResponseCallback(cancellable, stateRef, maxRedirectCount, requestRef, callRef, httpClient));
        return cancellable.u();
    }

    public final void logError(PlayerEventLog playerEventLog) {
        AppLog.logger.log("appLogError() for uuid " + this.uuid);
        this.events.logError(playerEventLog);
    }

    public final void startCheckAliveJob() {
        AppLog.logger.log("startCheckAliveJob() uuid " + this.uuid);
        o0_2 previousJob = this.aliveJob;
        if (previousJob != null) {
            previousJob.g(null);
        }
        this.aliveJob = null;
        this.aliveJob = A_2.w(ViewModelKt.getViewModelScope(this), null, new AliveTimeoutWatcher(this, null), 3);
    }

    public final void cancelPendingHttpCalls() {
        // Does nothing unless the current status is one of finalStates. An empty map also does
        // nothing.
        boolean isFinalState = this.finalStates.contains(this.statusFlow.getValue());
        java.util.LinkedHashMap linkedHashMap = this.pendingRequests;
        if (isFinalState) {
            // Iterate over a copy so that removing entries does not break the iteration
            for (Map.Entry entry : new ArrayList<Map.Entry>((Set<Map.Entry>) linkedHashMap.entrySet())) {
                String reqId = (String) entry.getKey();
                AppLog.logger.log(ErrorFormatter.concat("httpCallCancel(): cancelled request with reqId = ", reqId));
                // The entry is removed before its job is handed g(null), so a request is handled
                // at most once.
                e0_2 requestJob = (e0_2) linkedHashMap.remove(reqId);
                if (requestJob != null) {
                    requestJob.g(null);
                }
            }
        }
    }
}
