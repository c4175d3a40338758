package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Surface;

import androidx.lifecycle.ViewModel;

import com.belvonor.openapi.model.PlayerAd;
import com.belvonor.openapi.model.PlayerCreative;
import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.openapi.model.PlayerFile;
import com.belvonor.ui.component.HTMLCreativeViewModel;

import app.ComposeHelpers;
import appmodel.PlayMetricStats;
import appmodel.PlayerItem;
import appmodel.PlayerItemTrackerState;
import appmodel.SettingsViewPort;
import app.dns.ClientType;
import app.dns.HttpClientFactory;
import app.dns.RequestOptions;
import app.download.AppStateProvider;
import app.download.PlayerRepository;
import app.download.TrustedClock;
import app.events.FileMissingEvent;
import app.input.PlayerStateListener;
import app.log.ErrorLogs;
import app.manager.EventManagerImpl;
import app.manager.FileManagerImpl;
import app.manager.PlayerManager;
import app.manager.SystemManager;
import app.media.MultiRoleAdapter;
import app.player2.PlayerViewModel;
import app.types.CreativeMediaType;
import app.types.VideoTrackingEvent;
import app.util.DeviceInfo;
import app.web.WebViews;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppPlayerViewModel extends ViewModel {
    public u4.D_2 imagePreparingJob;
    public u4.D_2 playingTimeoutJob;
    public u4.D_2 prepareTimeoutJob;
    public u4.D_2 htmlHttpJob;
    public u4.D_2 firstFrameTimeoutJob;
    public PlayerStateListener pageRef;
    public boolean playOnReady;
    public HTMLCreativeViewModel htmlStateListener;
    public u4.D_2 htmlStateJob;
    public long playtimeStartMillis;
    public u4.D_2 playtimeTicketJob;
    public u4.D_2 imagePlayEndJob;
    public final Context appContext;
    public final TrustedClock clockRepository;
    public final PlayerRepository playerRepository;
    public final EventManagerImpl events;
    public final SystemManager systemManager;
    public final AppStateProvider appRepository;
    public final FileManagerImpl fileManager;
    public final String playerName;
    public boolean foreground;
    public final x4.Z_2 stateFlow;
    public final x4.H_2 stateFlowReadOnly;
    public PlayerItemState playerState;
    public final x4.Z_2 itemFlow;
    public final x4.H_2 itemFlowReadOnly;
    public final PlaybackEventTracker playerTracker;
    public final x4.Z_2 webViewFlow;
    public final PlayerEventListener exoPlayerListener;
    public final VideoSizeListener playerEventListener;
    public E1.L_2 exoPlayer;

    public AppPlayerViewModel(
            Context appCtx,
            TrustedClock clockRepository,
            PlayerManager playerManager,
            PlayerRepository playerRepository,
            EventManagerImpl events,
            SystemManager systemManager,
            AppStateProvider appRepository,
            FileManagerImpl fileManager,
            String playerName,
            boolean foreground) {
        super();
        this.appContext = appCtx;
        this.clockRepository = clockRepository;
        this.playerRepository = playerRepository;
        this.events = events;
        this.systemManager = systemManager;
        this.appRepository = appRepository;
        this.fileManager = fileManager;
        this.playerName = playerName;
        this.foreground = foreground;
        this.stateFlow = x4.L_2.c(new PlayerUiState(null, new SettingsViewPort(null), null, null, null));
        this.stateFlowReadOnly = new x4.H_2(stateFlow);
        this.playerState = new PlayerItemState(ItemStatus.UNSPECIFIED, null, null, null);
        this.itemFlow = x4.L_2.c(null);
        this.itemFlowReadOnly = new x4.H_2(itemFlow);
        this.playerTracker = new PlaybackEventTracker(clockRepository, playerManager);
        this.webViewFlow = x4.L_2.c(null);
        this.exoPlayerListener = new PlayerEventListener(this);
        this.playerEventListener = new VideoSizeListener(this);
        boolean isFg = this.foreground;

        E1.l_2.a(10, 0, "bufferForPlaybackMs", "0");
        E1.l_2.a(20, 0, "bufferForPlaybackAfterRebufferMs", "0");
        E1.l_2.a(50000, 10, "minBufferMs", "bufferForPlaybackMs");
        E1.l_2.a(50000, 20, "minBufferMs", "bufferForPlaybackAfterRebufferMs");
        E1.l_2.a(50000, 50000, "maxBufferMs", "minBufferMs");
        final S1.f_2 allocator = new S1.f_2();

        final var lc = new E1.l_2(allocator, 10, 20);

        boolean validate = this.playerRepository.getConfig().settings.validateSsl;
        E4.B_2 clientDefaults = HttpClientFactory.defaults;
        E4.y_2 okh = HttpClientFactory.createClient(ClientType.OnlineContent, new RequestOptions(validate, null, null, null, 14));
        final var ict = new E4.z_2(okh);
        final var ds = new PlayerStateListener(ict);

        final var bu = new E1.v_2(appCtx);
        z1.a_2.g(!bu.r);
        bu.f = new E1.s_2(0, lc);

        final var df0 = new O1.q_2(new PlayerStateListener(appCtx, ds), new W1.k_2());
        z1.a_2.g(!bu.r);
        bu.d = new E1.s_2(2, df0);

        // The background player only prepares items, so it gets its own track selector
        if (!isFg) {
            final var ts = new R1.r_2(appCtx);
            R1.k_2 tp;
            synchronized (ts.c) {
                tp = ts.f;
            }
            final var tps = new R1.j_2(tp);
            tps.s.add(2);
            ts.g(tps);
            z1.a_2.g(!bu.r);
            bu.e = new E1.s_2(1, ts);
        }

        z1.a_2.g(!bu.r);
        bu.r = true;
        final E1.L_2 ep = new E1.L_2(bu);
        ep.J();
        ep.G(1, false);
        ep.J();
        ep.J();
        ep.C(this.playerEventListener);
        ep.l.a(this.exoPlayerListener);
        this.exoPlayer = ep;
    }

    @Override
    public final void onCleared() {
        log("cleared is triggered", W3.u_2.k);
        // The page reference is dropped first, so no state change during teardown calls back into
        // the page.
        this.pageRef = null;
        E1.L_2 ep = this.exoPlayer;
        if (ep != null) {
            // Listeners are removed before the player is released, so no callback reaches a
            // cleared view model.
            ep.z(this.exoPlayerListener);
        }

        if (ep != null) {
            final var pl = this.playerEventListener;
            ep.J();
            if (ep.R == pl) {
                E1.p0_2 pm = ep.i(ep.w);
                z1.a_2.g(!pm.f);
                pm.c = 7;
                z1.a_2.g(!pm.f);
                pm.d = null;
                pm.b();
            }
        }

        if (ep != null) {
            ep.a();
        }

        if (ep != null) {
            ep.J();
            ep.D(null);
            ep.x(0, 0);
        }

        // Release the player and detach it from the bandwidth meter
        if (ep != null) {
            StringBuilder sb = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(ep))).append(" [AndroidXMedia3/1.7.1] [")
                    .append(z1.v_2.b).append("] [");
            HashSet hs = w1.x_2.a;
            String lb;
            synchronized (w1.x_2.class) {
                lb = w1.x_2.b;
            }
            z1.a_2.q("ExoPlayerImpl", sb.append(lb).append("]").toString());

            ep.J();
            ep.x.i();
            ep.y.e(false);
            ep.z.e(false);
            if (!ep.k.H()) {
                ep.l.e(10, new E1.u_2(1));
            }
            ep.l.d();
            ep.j.a.removeCallbacksAndMessages(null);
            S1.e_2 at = ep.t;
            F1.e_2 cc = ep.r;
            CopyOnWriteArrayList ccs = ((S1.h_2) at).c.a;
            // A CopyOnWriteArrayList iterates over a snapshot, so removing entries inside the loop
            // is allowed.
            for (S1.c_2 lnt : (CopyOnWriteArrayList<S1.c_2>) ccs) {
                if (lnt.b == cc) {
                    lnt.c = true;
                    ccs.remove(lnt);
                }
            }

            E1.l0_2 pi = ep.W;
            if (pi.p) {
                ep.W = pi.a();
            }

            E1.l0_2 npi = E1.L_2.u(ep.W, 1);
            ep.W = npi;
            final var cpi = npi.c(npi.b);
            ep.W = cpi;

            cpi.q = cpi.s;
            ep.W.r = 0L;
            F1.e_2 stats = ep.r;
            z1.s_2 h = stats.h;
            z1.a_2.i(h);
            h.c(new E1.a_2(3, stats));
            Surface vs = ep.L;
            // The surface is released and the field is nulled, so it is not released twice.
            if (vs != null) {
                vs.release();
                ep.L = null;
            }
            int id = y1.c_2.b;
        }

        // This runs whether or not a player exists, and the web view in the flow may be null.
        WebViews.destroy((CreativeWebView) this.webViewFlow.getValue());

        this.htmlStateListener = null;
        // Cancel every coroutine still running in the view model scope
        u4.e0_2 jb = (u4.e0_2) androidx.lifecycle.I_2.g(this).k.E(u4.v_2.l);
        if (jb != null) {
            Iterator it = jb.v().iterator();

            while (it.hasNext()) {
                u4.e0_2 job = (u4.e0_2) it.next();
                job.g(null);
            }
        }
    }

    public final void log(String msg, Map context) {
        final var foreOrBack = this.foreground ? "foreground player" : "background player";
        final var newMsg = foreOrBack + ": " + msg;
        // Player info is merged after the caller's context. The tag, tid and thread name come
        // first.
        final LinkedHashMap newContext = W3.y_2.d0(context, this.playerInfoParams());
        V3.h_2 str = new V3.h_2("tag", "AppPlayerViewModel");
        String tid = DeviceInfo.tid();
        V3.h_2 tidPair = new V3.h_2("tid", tid);
        String threadName = Thread.currentThread().getName();
        Map map = W3.y_2.c0(str, tidPair, new V3.h_2("tn", threadName));
        LinkedHashMap mapx = W3.y_2.d0(map, newContext);
        PlayerEventLog eventLog = new PlayerEventLog(newMsg, mapx);
        this.events.logEvent(eventLog);
    }

    public final LinkedHashMap playerInfoParams() {
        PlayerItem pi = (PlayerItem) this.itemFlow.getValue();
        V3.h_2 pn = new V3.h_2("player_name", this.playerName);
        Map params = W3.y_2.c0(pn,
                new V3.h_2("play_on_ready", String.valueOf(this.playOnReady)),
                new V3.h_2("state", String.valueOf(this.playerState)));
        Object data;
        // With no item or no attributes, only the player fields are logged.
        if (pi == null || (data = pi.attributes) == null) {
            data = W3.u_2.k;
        }
        return W3.y_2.d0(params, (Map) data);
    }

    public final void addPlaytime(int millis) {
        MetricsCollector playerTracker = this.playerTracker.session;
        if (playerTracker != null) {
            final var prop = playerTracker.state;
            if (prop != null) {
                final var playMetricStats = prop.playMetricStats;
                if (playMetricStats != null) {
                    var x = playMetricStats.timeSlotDurationMilli;
                    // A missing duration counts as 0. Nothing is added when there is no session or
                    // no stats.
                    if (x == null) {
                        x = 0L;
                    }
                    playMetricStats.timeSlotDurationMilli = x + millis;
                }
            }
        }
    }

    public final boolean canUpdateItem(PlayerItem itemInfo) {
        x4.Z_2 var2 = this.itemFlow;
        PlayerItem currentItem = (PlayerItem) var2.getValue();
        var result = itemInfo.isSameContent(currentItem);
        if (result) {
            // Updating in place is allowed only for the same content, while the item is unprepared
            // or READY.
            result = N3.w_2.Q(new ItemStatus[]{ItemStatus.UNSPECIFIED, ItemStatus.READY}).contains(this.playerState.type);
        }
        return result;
    }

    public final void onPlayReady(Integer startFromMilli) {
        log("play on ready", W3.u_2.k);
        this.playOnReady = true;

        int v;

        // A given start position replaces the time-slot duration. With no session or no stats, it
        // is dropped.
        if (startFromMilli != null) {
            v = startFromMilli.intValue();
            MetricsCollector playerTracker = this.playerTracker.session;
            if (playerTracker != null) {
                final var prop = playerTracker.state.playMetricStats;
                if (prop != null) {
                    long startMilli = (long) v;
                    prop.timeSlotDurationMilli = startMilli;
                }
            }
        }

        this.startPlaying();
    }

    public final void resetPlayerItem(PlayerStatus reason, String msg) {
        PlayerItem prevItem = (PlayerItem) this.itemFlow.getValue();
        boolean isFinished = this.playerState.type == ItemStatus.ENDED || this.playerState.type == ItemStatus.ERROR;
        // A foreground item that was neither finished nor a content campaign is marked ERROR
        // first. The page is then told through updateState before the item is cleared.
        if (this.foreground && prevItem != null && !prevItem.isContentCampaign() && !isFinished) {
            this.updateState(new PlayerItemState(ItemStatus.ERROR, "resetting player item with reason " + reason + " " + msg, PlaybackErrorKind.PLAYER_ERROR, null));
        }

        // This is cleared before the reset, so a later READY does not start playback by itself.
        this.playOnReady = false;
        this.updatePlayerItem(null, null, null, reason);
        E1.L_2 ep = this.exoPlayer;
        ep.J();
        ep.D(null);
        ep.x(0, 0);
    }

    public final void setSurface(Surface surface) {
        if (surface == null) {
            x4.Z_2 var2;
            Object var3;
            do {
                var2 = this.stateFlow;
                var3 = var2.getValue();
            } while (!var2.i(var3, PlayerUiState.copy$default((PlayerUiState) var3, null, null, null, null, 30)));

            this.exoPlayer.E();
        }

        E1.L_2 var5 = this.exoPlayer;
        var5.J();
        var5.D(surface);
        int var6;
        if (surface == null) {
            var6 = 0;
        } else {
            var6 = -1;
        }

        var5.x(var6, var6);
    }

    public final void startFirstFrameMonitor() {
        this.cancelJob(this.firstFrameTimeoutJob, "stop first video frame render timeout monitor");
        this.firstFrameTimeoutJob = null;
        int timeoutMilli = this.playerRepository.getConfig().settings.firstFrameTimeoutMs;
        // A timeout of 0 or less turns the first-frame monitor off. Any earlier monitor is
        // cancelled either way.
        if (timeoutMilli > 0) {
            this.firstFrameTimeoutJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new FirstFrameTimeoutCoroutine(timeoutMilli, this, null), 3);
        }
    }

    public final void startPlaying() {
        x4.Z_2 var2 = this.itemFlow;
        PlayerItem pi = (PlayerItem) var2.getValue();
        if (pi == null) {
            return;
        }

        // Playing starts only from READY. If the item is not ready yet, playOnReady makes
        // updateState call this again when READY arrives.
        if (this.playerState.type != ItemStatus.READY) {
            return;
        }

        this.log("start playing", W3.u_2.k);
        this.cancelJob(this.playingTimeoutJob, "stop playing timeout monitor");
        this.playingTimeoutJob = null;
        PlayerItem var3 = (PlayerItem) var2.getValue();
        PlayerCreative currentCreative;
        Integer currentDuration;
        long actualDuration;
        if (var3 != null && (currentCreative = var3.creative) != null && (currentDuration = currentCreative.durationMilli) != null) {
            actualDuration = currentDuration.intValue();
        } else {
            actualDuration = 0L;
        }

        // Allow 30% of the duration on top, at least 5 and at most 10 seconds
        double maxTimeout = actualDuration * 0.3;
        // Worked values: 20000 ms gives 6000 ms extra, so the timeout is 26000 ms. 50000 ms is
        // capped at 10000 extra, giving 60000 ms. A missing duration counts as 0 and gives 5000
        // ms.
        long playingTimeoutMilli = Math.min(10000L, (long) (maxTimeout < 5000.0 ? 5000.0 : maxTimeout)) + actualDuration;
        if (playingTimeoutMilli > 0L) {
            Map params = W3.y_2.b0(new V3.h_2("timeout_milli", String.valueOf(playingTimeoutMilli)));
            this.log("start playing timeout monitor", params);
            this.playingTimeoutJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new PlayTimeoutCoroutine(playingTimeoutMilli, this, null), 3);
        }

        PlayerCreative var12 = pi.creative;
        CreativeMediaType type = var12.type;
        if (type == CreativeMediaType.VIDEO) {
            this.log("start video", W3.u_2.k);
            E1.L_2 var11 = this.exoPlayer;
            var11.J();
            var11.G(1, true);
        } else if (type == CreativeMediaType.IMAGE) {
            var3 = (PlayerItem) var2.getValue();
            PlayerCreative imageCreative;
            Integer creativeDurationMilli;
            if (var3 != null && (imageCreative = var3.creative) != null) {
                creativeDurationMilli = imageCreative.durationMilli;
            } else {
                creativeDurationMilli = null;
            }

            Map itemDurationMilli = W3.y_2.b0(new V3.h_2("creative_duration_milli", String.valueOf(creativeDurationMilli)));
            this.log("start image", itemDurationMilli);
            if (var3 != null) {
                // An image has no player callback, so it moves to STARTED here. A separate job
                // watches for its end.
                this.updateState(new PlayerItemState(ItemStatus.STARTED, null, null, null));
                this.cancelJob(this.imagePlayEndJob, "stop image play-end job");
                this.imagePlayEndJob = null;
                this.imagePlayEndJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new EndedCheckCoroutine(var3, this, null), 3);
            }
        } else if (type == CreativeMediaType.HTML) {
            this.log("start html", W3.u_2.k);
            CreativeWebView var14 = (CreativeWebView) this.webViewFlow.getValue();
            // The ready flag makes the JavaScript start call run once per web view, even if
            // startPlaying is called again.
            if (var14 != null && !var14.ready) {
                d5.b_2.a.a("start() uuid " + var14.uuid);
                var14.ready = true;
                var14.evaluateJavascript("window.UTVApp.nativeServiceStartPlay();", null);
            }
        } else {
            String i = "cannot play - unsupported creative type " + var12.type;
            this.updateState(new PlayerItemState(ItemStatus.ERROR, i, PlaybackErrorKind.INVALID_INPUT, null));
        }
    }

    public final void cancelJob(u4.D_2 jb, String msg) {
        if (jb != null && jb.a()) {
            this.log(msg, W3.u_2.k);
        }

        // Null is accepted and does nothing. Callers null their field afterwards, so the same job
        // is never handled twice.
        if (jb != null) {
            jb.g(null);
        }
    }

    public final long getPlaytimeMillis() {
        x4.Z_2 var2 = this.itemFlow;
        PlayerItem var3 = (PlayerItem) var2.getValue();
        if (var3 == null) {
            return -1L;
        }
        // A start time of 0 or less means the item has not reached STARTED, and -1 is returned.
        // Callers must treat -1 as "no playtime yet".
        if (this.playtimeStartMillis <= 0L) {
            return -1L;
        }

        int var8 = 0;
        long playtimeMilli;
        if (var3.creative.type == CreativeMediaType.VIDEO) {
            playtimeMilli = this.exoPlayer.n();
        } else {
            Integer startFrom = var3.getElapsedTimeMilli();
            long var4 = startFrom != null ? startFrom.intValue() : 0;
            // For non-video items, playtime is the resume offset plus the time since STARTED.
            // Example: starting from 3000 ms with 2000 ms passed gives 5000 ms.
            playtimeMilli = var4 + (SystemClock.elapsedRealtime() - this.playtimeStartMillis);
        }

        PlaybackEventTracker var10000 = this.playerTracker;
        MetricsCollector var5 = var10000.session;
        if (var5 != null) {
            long var6 = SystemClock.elapsedRealtime();
            PlayerItemTrackerState var7 = var5.state;
            PlayMetricStats var9 = var7.playMetricStats;
            // Start fields are set only on the first call for a session, while end fields move on
            // every call. Calling this is never read-only.
            if (var9.startUptimeMilli == null) {
                var9.startUptimeMilli = var6;
            }

            var9.endUptimeMilli = var6;
            if (var9.elapsedStartTimeMilli == null) {
                var9.elapsedStartTimeMilli = playtimeMilli;
            }

            var9.elapsedEndTimeMilli = playtimeMilli;
            var7.elapsedTimeMilli = playtimeMilli;
            Integer var8x = var5.item.creative.durationMilli;
            if (var8x != null) {
                var8 = var8x;
            }
            // A null or zero duration skips the quartile events. Example: 12000 of 20000 ms is
            // 0.6, which fires MID_POINT and FIRST_QUARTILE. The events are sent again on every
            // later call past each threshold.
            if (var8 > 0) {
                double progress = (double) playtimeMilli / var8;
                if (progress >= 0.75) {
                    var10000.trackCreativeEvent(VideoTrackingEvent.THIRD_QUARTILE);
                }

                if (progress >= 0.5) {
                    var10000.trackCreativeEvent(VideoTrackingEvent.MID_POINT);
                }

                if (progress >= 0.25) {
                    var10000.trackCreativeEvent(VideoTrackingEvent.FIRST_QUARTILE);
                }
            }
        }

        return playtimeMilli;
    }

    public final void updatePlayerItem(
            PlayerItem nextItem,
            String requestedByM,
            Integer startFromMilli,
            PlayerStatus reasonM) {
        W3.u_2 emptyContext = W3.u_2.k;
        if (nextItem != null) {
            Map context = W3.y_2.d0(
                    DeviceInfo.of("start_from_milli", String.valueOf(nextItem.getElapsedTimeMilli())),
                    (Map) nextItem.attributes);
            this.log("update player item: " + requestedByM, context);
        } else {
            this.log("reset player item", emptyContext);
        }

        // Zeroing the start time makes getPlaytimeMillis return -1 until the new item reaches
        // STARTED. The jobs below are all cancelled before the item changes, so none of them acts
        // on the next item.
        this.playtimeStartMillis = 0L;
        this.cancelJob(this.playtimeTicketJob, "stop playtime ticket");
        this.playtimeTicketJob = null;
        this.cancelJob(this.imagePreparingJob, "stop image preparing job");
        this.imagePreparingJob = null;
        this.cancelJob(this.imagePlayEndJob, "stop image play-end job");
        this.imagePlayEndJob = null;
        this.cancelJob(this.htmlStateJob, "stopHtmlStateListener");
        this.htmlStateJob = null;
        this.cancelJob(this.playingTimeoutJob, "stop playing timeout monitor");
        this.playingTimeoutJob = null;
        this.cancelJob(this.prepareTimeoutJob, "stop prepare item timeout monitor");
        this.prepareTimeoutJob = null;
        this.cancelJob(this.htmlHttpJob, "stop html http calls job");
        this.htmlHttpJob = null;
        this.cancelJob(this.firstFrameTimeoutJob, "stop first video frame render timeout monitor");
        this.firstFrameTimeoutJob = null;
        // updateState ignores this when the state is already UNSPECIFIED. Otherwise it clears
        // ERROR, READY and the rest before the new item is stored.
        this.updateState(new PlayerItemState(ItemStatus.UNSPECIFIED, null, null, null));

        Object var6;
        x4.Z_2 var7 = this.itemFlow;
        do {
            var6 = var7.getValue();
        } while (!var7.i(var6, nextItem));

        PlaybackEventTracker var10 = this.playerTracker;
        MetricsCollector session;
        if (nextItem != null) {
            long var13 = SystemClock.elapsedRealtime();
            Long var12;
            if (startFromMilli != null) {
                var12 = (long) startFromMilli.intValue();
            } else {
                var12 = null;
            }

            PlayMetricStats stats = new PlayMetricStats(var13, var12, 246);
            PlayerItemTrackerState var11 = nextItem.lastProgressTrackerState;
            // A resumed item keeps its earlier tracker state, and only its play stats are
            // replaced. A new item starts from a zero start time.
            PlayerItemTrackerState trackerState = var11 != null
                    ? PlayerItemTrackerState.copy$default(var11, stats, 127)
                    : new PlayerItemTrackerState(0L, stats, 127);
            session = new MetricsCollector(nextItem, trackerState);
        } else {
            session = null;
        }
        var10.session = session;

        Object var16;
        x4.Z_2 var17 = this.stateFlow;
        do {
            var16 = var17.getValue();
        } while (!var17.i(var16, PlayerUiState.copy$default((PlayerUiState) var16, null, null, null, null, 3)));

        this.exoPlayer.E();
        this.exoPlayer.a();
        this.htmlStateListener = null;

        x4.Z_2 webViews = this.webViewFlow;
        WebViews.destroy((CreativeWebView) webViews.getValue());
        Object var18;
        do {
            var18 = webViews.getValue();
        } while (!webViews.i(var18, null));

        // This reads back the item just stored, so it is nextItem. Null here means the call was a
        // reset, and only the UI status is updated.
        PlayerItem prevItem = (PlayerItem) var7.getValue();
        if (prevItem == null) {
            Object var19;
            while (!var17.i(var19 = var17.getValue(),
                    PlayerUiState.copy$default((PlayerUiState) var19, null, null, null, new MultiRoleAdapter(reasonM == null ? PlayerStatus.Unspecified : reasonM), 15))) {
            }
            return;
        }

        PlayerCreative creative = prevItem.creative;
        Integer durationMilli = creative.durationMilli;
        int maxDuration = durationMilli != null ? durationMilli.intValue() : 0;
        // A missing duration counts as 0 and is accepted. Only a negative duration is rejected as
        // invalid input.
        if (maxDuration < 0) {
            Object var25;
            while (!var17.i(var25 = var17.getValue(),
                    PlayerUiState.copy$default((PlayerUiState) var25, null, null, null, new MultiRoleAdapter(PlayerStatus.Error), 15))) {
            }

            String msg = "invalid creative duration: " + creative.durationMilli;
            this.updateState(new PlayerItemState(ItemStatus.ERROR, msg, PlaybackErrorKind.INVALID_INPUT, null));
            return;
        }

        this.cancelJob(this.prepareTimeoutJob, "stop prepare item timeout monitor");
        this.prepareTimeoutJob = null;
        long prepareTimeoutMilli = this.playerRepository.getConfig().settings.prepareTimeoutMs;
        // A configured timeout of 0 or less turns the prepare monitor off.
        if (prepareTimeoutMilli > 0L) {
            this.log("start prepare item timeout monitor", W3.y_2.b0(new V3.h_2("timeout_milli", String.valueOf(prepareTimeoutMilli))));
            this.prepareTimeoutJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new PrepareTimeoutCoroutine(prepareTimeoutMilli, this, null), 3);
        }

        CreativeMediaType type = creative.type;
        PlayerStatus preparing = PlayerStatus.Preparing;
        if (type == CreativeMediaType.VIDEO) {
            PlayerItem initialValue = (PlayerItem) var7.getValue();
            Integer elapsedTimeMilli = initialValue != null ? initialValue.getElapsedTimeMilli() : null;
            int startFromMilli1 = elapsedTimeMilli != null ? elapsedTimeMilli : 0;

            String url = initialValue != null ? initialValue.localFilePath : null;
            // A non-empty local file path is used first. Otherwise the creative file URL is used,
            // and if there is none, an empty string.
            String videoUrl = (url == null || url.length() == 0)
                    ? (initialValue != null && initialValue.creative != null && initialValue.creative.file != null && initialValue.creative.file.url != null
                            ? initialValue.creative.file.url : "")
                    : initialValue.localFilePath;

            int var35 = initialValue != null && initialValue.creative != null && initialValue.creative.file != null && initialValue.creative.file.width != null
                    ? initialValue.creative.file.width : 0;

            int var36 = initialValue != null && initialValue.creative != null && initialValue.creative.file != null && initialValue.creative.file.height != null
                    ? initialValue.creative.file.height : 0;

            Map var37 = W3.y_2.c0(
                    new V3.h_2("preparing_url", String.valueOf(videoUrl)),
                    new V3.h_2("start_from_milli", String.valueOf(startFromMilli1)),
                    new V3.h_2("file_width", String.valueOf(var35)),
                    new V3.h_2("file_height", String.valueOf(var36)));

            this.log("prepare video", var37);

            W1.r_2 clippingBuilder = new W1.r_2();
            new w1.W_2();
            List streamKeys = Collections.emptyList();
            f3.Z_2 emptyList = f3.Z_2.o;
            final I1.t_2 liveBuilder = new I1.t_2();
            final w1.u_2 requestMetadata = w1.u_2.a;

            // videoUrl is never null here, and Uri.parse returns a Uri for any string. The local
            // configuration is therefore always built, even from an empty URL.
            Uri videoUri = videoUrl == null ? null : Uri.parse(videoUrl);
            w1.t_2 localConfiguration = videoUri != null
                    ? new w1.t_2(videoUri, null, null, streamKeys, emptyList, -9223372036854775807L)
                    : null;
            w1.w_2 mediaItem = new w1.w_2(
                    "",
                    new w1.r_2(clippingBuilder),
                    localConfiguration,
                    new w1.s_2(liveBuilder), w1.z_2.B, requestMetadata);

            E1.L_2 var40 = this.exoPlayer;
            var40.J();
            var40.G(1, false);
            this.exoPlayer.e(mediaItem, startFromMilli1);
            // Only the foreground player renders, so only it watches for the first frame.
            if (this.foreground) {
                this.startFirstFrameMonitor();
            }

            this.exoPlayer.y();
            var40 = this.exoPlayer;
            boolean muted = false;
            if (initialValue != null) {
                PlayerCreative initialCreative = initialValue.creative;
                if (initialCreative != null) {
                    // Only an explicit true mutes. A null flag plays with sound.
                    muted = Boolean.TRUE.equals(initialCreative.muted);
                }
            }

            float volume = muted ? 0.0F : 1.0F;
            var40.J();
            float adjustedVolume = z1.v_2.f(volume, 0.0F, 1.0F);
            // The volume is stored and listeners are notified only when the clamped value changes.
            if (var40.P != adjustedVolume) {
                var40.P = adjustedVolume;
                var40.k.r.a(32, adjustedVolume).b();
                E1.B_2 ev = new E1.B_2(adjustedVolume);
                var40.l.e(22, ev);
            }
        } else if (type == CreativeMediaType.IMAGE) {
            this.log("prepare image", emptyContext);
            PlayerItem var32 = (PlayerItem) var7.getValue();
            if (var32 != null) {
                ImagePrepareCoroutine var21 = new ImagePrepareCoroutine(this, null);
                this.cancelJob(this.imagePreparingJob, "stop image preparing job");
                this.imagePreparingJob = null;
                String siteLocalPath = var32.localFilePath;
                // A local file wins over a URL. With neither one, no job starts and the item stays
                // unprepared until the prepare timeout fires, if that is enabled.
                if (siteLocalPath != null && siteLocalPath.length() != 0) {
                    this.imagePreparingJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new ImageLoadCoroutine(var21, var32, null), 3);
                } else {
                    PlayerFile imageFile = var32.creative.file;
                    String imageUrl = imageFile != null ? imageFile.url : null;
                    if (imageUrl != null && imageUrl.length() != 0) {
                        this.imagePreparingJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new ImagePrepareLoadCoroutine(var21, this, var32, null), 3);
                    }
                }
            }
        } else if (type == CreativeMediaType.HTML) {
            this.log("prepare html", emptyContext);
            PlayerItem value = (PlayerItem) var7.getValue();
            if (value != null) {
                // Any earlier web view is destroyed before a new HTML view model is made for this
                // item.
                WebViews.destroy((CreativeWebView) webViews.getValue());
                Object var45;
                do {
                    var45 = webViews.getValue();
                } while (!webViews.i(var45, null));

                this.htmlStateListener = null;
                HTMLCreativeViewModel var26 = new HTMLCreativeViewModel(this.events, this.appRepository, this.systemManager, this.fileManager, this.playerRepository, value);
                this.htmlStateListener = var26;
                this.cancelJob(this.htmlStateJob, "stopHtmlStateListener");
                this.htmlStateJob = null;
                this.log("create html state listener", emptyContext);
                this.htmlStateJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new HtmlStateCoroutine(var26, this, null), 3);
                this.cancelJob(this.htmlHttpJob, "stop html http calls job");
                this.htmlHttpJob = null;
                this.htmlHttpJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new HtmlHttpCoroutine(this, null), 3);

                Object var41;
                while (!var17.i(var41 = var17.getValue(),
                        PlayerUiState.copy$default((PlayerUiState) var41, null, null, null, new MultiRoleAdapter(preparing), 15))) {
                }

                Object previousWebView;
                CreativeWebView view;
                do {
                    previousWebView = webViews.getValue();
                    String var43 = value.localFilePath;
                    if (var43 == null) {
                        var43 = "";
                    }

                    String var56 = value.attributesFileName;
                    String entryFile = var56 == null ? "" : var56;
                    Context context = this.appContext;
                    view = new CreativeWebView(context);
                    File siteDir = new File(var43);
                    File filesDir = context.getFilesDir();
                    String baseDirPath = var26.baseDirPath;
                    File baseDir = new File(filesDir, baseDirPath);
                    E4.q_2 assetLoader;
                    // Serve the unpacked creative and its base directory from local storage
                    try {
                        ArrayList handlers = new ArrayList<>();
                        // The site directory is served under its own name as a path prefix. The
                        // load URL below builds the same prefix from the same file name.
                        String sitePath = "/" + siteDir.getName() + "/";
                        b3.a_2 siteHandler = new b3.a_2(context, siteDir);
                        handlers.add(new g1.a_2(sitePath, siteHandler));

                        String basePath = "/" + baseDirPath;
                        b3.a_2 baseHandler = new b3.a_2(context, baseDir);
                        handlers.add(new g1.a_2(basePath, baseHandler));

                        ArrayList matchers = new ArrayList<>();
                        for (g1.a_2 it : (ArrayList<g1.a_2>) handlers) {
                            String path = (String) it.a;
                            b3.a_2 handler = (b3.a_2) it.b;
                            matchers.add(new b3.b_2(path, handler));
                        }
                        assetLoader = new E4.q_2(matchers);
                    } catch (Throwable var51) {
                        d5.b_2.a.c(var51, "createAssetLoader - failed build WebViewAssetLoader");
                        assetLoader = null;
                    }

                    view.setWebViewClient(new AssetWebViewClient(var26, assetLoader, view));
                    view.setWebChromeClient(new ConsoleLogChromeClient());
                    view.getSettings().setJavaScriptEnabled(true);
                    view.getSettings().setDomStorageEnabled(var26.settings.domStorageEnabled);
                    view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    // JavaScript runs, but file and content URLs are turned off, so local files
                    // are reached only through the asset loader.
                    view.getSettings().setAllowFileAccess(false);
                    view.getSettings().setAllowContentAccess(false);
                    view.setViewModelUUID(var26.uuid);
                    CreativeWebView.attachNativeService(view, new HTMLCreativeViewJSI(var26));
                    // Example: a site directory named abc with entry index.html loads path
                    // /abc/index.html on the content host.
                    view.loadUrl("https://content.player.example/" + new File(var43).getName() + "/" + entryFile);
                    d5.b_2.a.a("New webView create with viewModel uuid : " + view.getViewModelUUID());
                } while (!webViews.i(previousWebView, view));
            }
        } else {
            String msg = "unsupported creative type: " + type;
            this.updateState(new PlayerItemState(ItemStatus.ERROR, msg, PlaybackErrorKind.INVALID_INPUT, null));
        }

        // Images and HTML stay in Preparing until their own jobs report back. Video and
        // unsupported types clear the status.
        if (type == CreativeMediaType.IMAGE || type == CreativeMediaType.HTML) {
            Object var27;
            while (!var17.i(var27 = var17.getValue(),
                    PlayerUiState.copy$default((PlayerUiState) var27, null, null, null, new MultiRoleAdapter(preparing), 15))) {
            }
            return;
        }

        Object var48;
        do {
            var48 = var17.getValue();
        } while (!var17.i(var48, PlayerUiState.copy$default((PlayerUiState) var48, null, null, null, null, 15)));
    }

    public final void updateState(PlayerItemState state) {
        ItemStatus currentType = this.playerState.type;
        ItemStatus unspecified = ItemStatus.UNSPECIFIED;
        ItemStatus newType = state.type;
        // UNSPECIFIED to UNSPECIFIED is a no-op with no log. Repeated resets therefore stay quiet,
        // and the prepare timeout below is left alone.
        if (currentType == unspecified && newType == unspecified) {
            return;
        }

        String reasonText = state.message;
        Map context = W3.y_2.c0(
                new V3.h_2("new_state", String.valueOf(state)),
                new V3.h_2("reason", String.valueOf(reasonText)));

        this.log("update item state", context);
        // The prepare timeout is cancelled on every state change that reaches this point,
        // including one then refused because the item is in ERROR.
        this.cancelJob(this.prepareTimeoutJob, "stop prepare item timeout monitor");
        this.prepareTimeoutJob = null;
        ItemStatus error = ItemStatus.ERROR;
        // ERROR is sticky. Once an item is in ERROR, only another ERROR or a reset to UNSPECIFIED
        // is accepted. Any other new state is logged as an error and dropped. updatePlayerItem's
        // reset to UNSPECIFIED is therefore the way out of an error.
        if (this.playerState.type == error && newType != error && newType != unspecified) {
            String msg = (this.foreground ? "foreground player" : "background player").concat(": failed to update state since already in error");
            LinkedHashMap fullContext = W3.y_2.d0(context, this.playerInfoParams());
            V3.h_2 tag = new V3.h_2("tag", "AppPlayerViewModel");
            String tid = DeviceInfo.tid();
            V3.h_2 tidPair = new V3.h_2("tid", tid);
            String threadName = Thread.currentThread().getName();
            LinkedHashMap data = W3.y_2.d0(W3.y_2.c0(tag, tidPair, new V3.h_2("tn", threadName)), fullContext);
            this.events.logError(new PlayerEventLog(msg, data));
            return;
        }

        this.playerState = state;
        x4.Z_2 var3 = this.itemFlow;
        PlayerItem pi = (PlayerItem) var3.getValue();
        x4.Z_2 var5 = this.stateFlow;
        if (newType != unspecified) {
            Object var6;
            PlayerUiState next;
            do {
                var6 = var5.getValue();
                PlayerUiState current = (PlayerUiState) var6;
                // Clear a shown error message only when there is one
                if (current.errorMessage == null) {
                    next = current;
                } else {
                    next = PlayerUiState.copy$default(current, null, null, null, null, 23);
                }
            } while (!var5.i(var6, next));
        }

        W3.u_2 emptyContext = W3.u_2.k;
        PlaybackEventTracker tracker = this.playerTracker;
        switch (newType) {
            case READY: {
                // Records whether the item was ready before anyone asked to play it.
                boolean preparedBeforePlay = !this.playOnReady;
                MetricsCollector it = tracker.session;
                if (it != null) {
                    PlayerItemTrackerState trackerState = it.state;
                    Long readyUptimeMilli = SystemClock.elapsedRealtime();
                    PlayMetricStats var12 = trackerState.playMetricStats;
                    var12.readyUptimeMilli = readyUptimeMilli;
                    var12.preparedBeforePlay = preparedBeforePlay;
                }
                break;
            }
            case STARTED: {
                this.playtimeStartMillis = 0L;
                this.cancelJob(this.playtimeTicketJob, "stop playtime ticket");
                this.playtimeTicketJob = null;
                this.playtimeStartMillis = SystemClock.elapsedRealtime();
                boolean var10 = this.playerRepository.getConfig().settings.periodicTracking;
                String elapsed = String.valueOf(this.getPlaytimeMillis());
                V3.h_2 elapsedPair = new V3.h_2("play_elapsed_time_milli", elapsed);
                PlayerItem currentItem = (PlayerItem) var3.getValue();
                Map var16 = W3.y_2.c0(
                        elapsedPair,
                        new V3.h_2("start_from_milli", String.valueOf(currentItem != null ? currentItem.getElapsedTimeMilli() : null)));

                this.log("start playtime ticker", var16);
                this.playtimeTicketJob = u4.A_2.w(androidx.lifecycle.I_2.g(this), null, new PlaytimeTicketCoroutine(this, var10, null), 3);

                MetricsCollector session = tracker.session;
                if (session != null) {
                    PlayerItemTrackerState state1 = session.state;
                    // The wall-clock start is set once per session. A second STARTED keeps the
                    // first value. If the trusted clock has no date, the device clock is used.
                    if (state1.startTimeMillis == 0L) {
                        Date date = tracker.clockRepository.currentDate();
                        state1.startTimeMillis = (date == null ? new Date() : date).getTime();
                        state1.startUptimeMillis = SystemClock.elapsedRealtime();
                    }

                    PlayerAd ad = session.item.ad;
                    boolean trackPlayOnStart;
                    if (ad != null) {
                        trackPlayOnStart = Boolean.TRUE.equals(ad.trackPlayOnStart);
                    } else {
                        trackPlayOnStart = false;
                    }

                    if (trackPlayOnStart) {
                        tracker.trackPlay();
                    }

                    tracker.trackCreativeEvent(VideoTrackingEvent.START);
                }
                break;
            }
            case ENDED: {
                // The result is ignored. The call is made only so the end time and elapsed stats
                // hold the last position before the play is tracked.
                this.getPlaytimeMillis();
                this.cancelJob(this.playingTimeoutJob, "stop playing timeout monitor");
                this.playingTimeoutJob = null;
                MetricsCollector it = tracker.session;
                if (it != null) {
                    it.state.completed = true;
                    tracker.trackPlay();
                    tracker.trackCreativeEvent(VideoTrackingEvent.COMPLETE);
                }
                break;
            }
            case ERROR: {
                Exception cause = state.error;
                Exception stats = cause == null ? new Exception(reasonText) : cause;
                this.events.logError(ErrorLogs.build("AppPlayerViewModel",
                        (this.foreground ? "foreground player" : "background player").concat(": player item: error state"),
                        stats, W3.y_2.d0(emptyContext, this.playerInfoParams())));

                Object var18;
                while (!var5.i(var18 = var5.getValue(),
                        PlayerUiState.copy$default((PlayerUiState) var18, null, null, null, new MultiRoleAdapter(PlayerStatus.Error), 15))) {
                }

                MetricsCollector stats1 = tracker.session;
                if (stats1 != null) {
                    PlayerItemTrackerState state2 = stats1.state;
                    // The missing-file event goes out at most once per session, and never after
                    // the play itself was tracked.
                    if (!state2.playTracked && !state2.playErrorTracked) {
                        state2.playErrorTracked = true;
                        SimpleDateFormat format = PlaybackEventTracker.isoDateFormat;
                        Map tsMap = ComposeHelpers.buildTimestampMap(state2, tracker.clockRepository);
                        PlayerItem trackedItem = stats1.item;
                        FileMissingEvent event = new FileMissingEvent(trackedItem, reasonText, tsMap);
                        tracker.playerManager.sendEvent(event);
                    }
                }
                break;
            }
            default:
                break;
        }

        PlayerStateListener listener = this.pageRef;
        if (listener != null) {
            PlayerViewModel var23 = (PlayerViewModel) listener.playerViewModel;
            AppPlayerViewModel foregroundPlayer = (AppPlayerViewModel) var23.foregroundPlayerFlow.getValue();
            // Only the player the page currently shows as foreground drives the playlist. ENDED
            // moves to the next item, and ERROR schedules a retry timer.
            if ((AppPlayerViewModel) listener.foregroundPlayer == foregroundPlayer) {
                Map reason = W3.y_2.b0(new V3.h_2("new_state", String.valueOf(state)));
                var23.logMetric("player page: foreground player state changed", reason);
                if (newType == ItemStatus.ENDED) {
                    var23.playNextItem("prev item is finished");
                } else if (newType == ItemStatus.ERROR) {
                    // The retry delay is 4000 or 1000 ms, chosen by the error kind.
                    int delay = W3.n_2.n0(N3.w_2.P(PlaybackErrorKind.PLAYER_ERROR), state.errorKind) ? 4000 : 1000;
                    var23.scheduleTimer("play error: " + reasonText, delay);
                }
            } else {
                Map reason = W3.y_2.b0(new V3.h_2("new_state", String.valueOf(state)));
                var23.logMetric("player page: background player state changed", reason);
                if (newType == error) {
                    if (pi != null) {
                        PlayerManager var24 = var23.playerManager;
                        Object data = pi.attributes;
                        V3.h_2 tag = new V3.h_2("tag", "PlayerManagerImpl");
                        String tid = DeviceInfo.tid();
                        V3.h_2 tidPair = new V3.h_2("tid", tid);
                        String threadName = Thread.currentThread().getName();
                        LinkedHashMap logData = W3.y_2.d0(W3.y_2.c0(tag, tidPair, new V3.h_2("tn", threadName)), (Map) data);
                        PlayerEventLog var26 = new PlayerEventLog("trackPrepareError", logData);
                        var24.events.logEvent(var26);
                        PlayerAd ad = pi.ad;
                        if (ad != null) {
                            var24.fileManager.trackPrepareError(ad);
                        }

                        // A failed background item is reset in the manager, and then the
                        // background player resets itself. That reset comes back into updateState
                        // with UNSPECIFIED.
                        var24.resetPlayerItem(pi, false);
                    }

                    var23.logMetric("reset background player", emptyContext);
                    var23.getBackgroundPlayer().resetPlayerItem(PlayerStatus.BackgroundPlayer, "reset background player");
                }
            }
        }

        // READY is handled after the page listener, so the page sees the change before playback
        // starts. The status is cleared, then playback starts if it was already requested.
        if (newType == ItemStatus.READY) {
            Object var6;
            while (!var5.i(var6 = var5.getValue(),
                    PlayerUiState.copy$default((PlayerUiState) var6, null, null, null, null, 15))) {
            }

            if (this.playOnReady) {
                this.startPlaying();
            }
        }
    }
}
