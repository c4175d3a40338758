/*
 * Drives one media player slot that prepares and plays a single item at a time: video through an
 * ExoPlayer, an image through coroutines, or an HTML creative in a web view. updatePlayerItem is
 * the entry point. It tears down every job and view from the previous item, installs the new item
 * and a fresh metrics session, and starts preparation for that type. State changes go through
 * updateState, which moves the item among UNSPECIFIED, READY, STARTED, ENDED and ERROR, records
 * metrics and tracking events, and notifies the owning page. Playback begins only when the item is
 * READY and onPlayReady has set playOnReady, in either order, because both paths end in
 * startPlaying.
 */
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
import app.logging.ErrorLogs;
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

import androidx.lifecycle.ViewModelKt;
import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.exoplayer.DefaultLoadControl;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.extractor.DefaultExtractorsFactory;
import androidx.webkit.WebViewAssetLoader;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import okhttp3.OkHttpClient;
import timber.log.Timber;

public final class AppPlayerViewModel extends ViewModel {
    /**
     * Job that loads or prepares an image for the current item; updatePlayerItem cancels and nulls
     * it, and its IMAGE branch replaces it.
     */
    public Job imagePreparingJob;
    /**
     * Watchdog launched by startPlaying whose deadline is the creative duration plus a margin; it
     * is cancelled on ENDED and on each item change.
     */
    public Job playingTimeoutJob;
    /**
     * Watchdog for the preparation phase, launched by updatePlayerItem when the configured timeout
     * is positive; every updateState call past its first check cancels it, so any state change
     * ends the watch.
     */
    public Job prepareTimeoutJob;
    /**
     * Runs HtmlHttpCoroutine for the current item; only the HTML branch of updatePlayerItem sets
     * it.
     */
    public Job htmlHttpJob;
    /**
     * Monitor for the first rendered video frame, started only for the foreground player and only
     * when firstFrameTimeoutMs is positive.
     */
    public Job firstFrameTimeoutJob;
    /**
     * Owning page listener that updateState reports each accepted state change to; onCleared drops
     * it.
     */
    public PlayerStateListener pageRef;
    /**
     * Set by onPlayReady and cleared by resetPlayerItem. When true, reaching READY starts playback
     * at once; when false, READY is recorded as preparedBeforePlay.
     */
    public boolean playOnReady;
    /**
     * State model of the current HTML creative, created during HTML preparation and dropped on
     * each item change and on clear.
     */
    public HTMLCreativeViewModel htmlStateListener;
    public Job htmlStateJob;
    /**
     * elapsedRealtime value taken when the item entered STARTED; zero means playback has not
     * started, and getPlaytimeMillis then returns -1.
     */
    public long playtimeStartMillis;
    /**
     * Periodic playtime job launched on STARTED, which carries the periodicTracking setting.
     */
    public Job playtimeTicketJob;
    /**
     * Job that watches an image item for its end after startPlaying has moved it to STARTED.
     */
    public Job imagePlayEndJob;
    public final Context appContext;
    public final TrustedClock clockRepository;
    public final PlayerRepository playerRepository;
    public final EventManagerImpl events;
    public final SystemManager systemManager;
    public final AppStateProvider appRepository;
    public final FileManagerImpl fileManager;
    public final String playerName;
    /**
     * Chooses the log prefix, whether the first-frame monitor runs, and whether resetPlayerItem
     * forces ERROR; at construction it also chooses the track selector.
     */
    public boolean foreground;
    /**
     * Mutable UI state. Every update goes through a compareAndSet retry loop, so a concurrent
     * change is reread and not overwritten.
     */
    public final MutableStateFlow<PlayerUiState> stateFlow;
    public final StateFlow<PlayerUiState> stateFlowReadOnly;
    /**
     * Lifecycle of the current item, changed only through updateState, which refuses to leave
     * ERROR except by going back to UNSPECIFIED.
     */
    public PlayerItemState playerState;
    /**
     * Current item, or null after a reset; only updatePlayerItem replaces it.
     */
    public final MutableStateFlow<PlayerItem> itemFlow;
    public final StateFlow<PlayerItem> itemFlowReadOnly;
    /**
     * Holds the metrics session for the current item and sends play and creative tracking events.
     */
    public final PlaybackEventTracker playerTracker;
    /**
     * Web view of the current HTML creative; each replacement destroys the previous view first.
     */
    public final MutableStateFlow<CreativeWebView> webViewFlow;
    public final PlayerEventListener exoPlayerListener;
    public final VideoSizeListener playerEventListener;
    /**
     * Built once in the constructor and released in onCleared; nothing here builds another.
     */
    public ExoPlayer exoPlayer;

    /**
     * Builds the player up front, with one ExoPlayer per view model, the event and frame metadata
     * listeners attached, and playWhenReady off.
     */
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
        // The item flow starts null and the item state starts UNSPECIFIED, so the first reset to
        // UNSPECIFIED is skipped by updateState.
        this.stateFlow = StateFlowKt.MutableStateFlow(new PlayerUiState(null, new SettingsViewPort(null), null, null, null));
        this.stateFlowReadOnly = FlowKt.asStateFlow(stateFlow);
        this.playerState = new PlayerItemState(ItemStatus.UNSPECIFIED, null, null, null);
        this.itemFlow = StateFlowKt.MutableStateFlow(null);
        this.itemFlowReadOnly = FlowKt.asStateFlow(itemFlow);
        this.playerTracker = new PlaybackEventTracker(clockRepository, playerManager);
        this.webViewFlow = StateFlowKt.MutableStateFlow(null);
        this.exoPlayerListener = new PlayerEventListener(this);
        this.playerEventListener = new VideoSizeListener(this);
        // Snapshot of the foreground flag used for the builder below, so the track selector choice
        // is fixed for the life of this player even though the field can change.
        boolean isFg = this.foreground;

        // Minimum and maximum buffer are both 50 seconds, and playback may begin after 10 ms
        // buffered, or 20 ms after a rebuffer. Start is quick while loading keeps a large buffer
        // ahead.
        final var lc = new DefaultLoadControl.Builder().setBufferDurationsMs(50000, 50000, 10, 20).build();

        // Online media is fetched through an OkHttp client from the shared factory, with
        // certificate validation taken from the player settings.
        boolean validate = this.playerRepository.getConfig().settings.validateSsl;
        OkHttpClient.Builder okh = HttpClientFactory.createClient(ClientType.OnlineContent, new RequestOptions(validate, null, null, null));
        final var ict = okh.build();
        final var ds = new OkHttpDataSource.Factory(ict);

        final var bu = new ExoPlayer.Builder(appCtx);
        bu.setLoadControl(lc);

        // Media sources read through a DefaultDataSource whose network part is the OkHttp factory,
        // so both local file paths and remote URLs resolve.
        final var df0 = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(appCtx, ds), new DefaultExtractorsFactory());
        bu.setMediaSourceFactory(df0);

        // The background player only prepares items, so it gets its own track selector
        if (!isFg) {
            final var ts = new DefaultTrackSelector(appCtx);
            final var tps = ts.buildUponParameters();
            tps.setTrackTypeDisabled(2, true);
            ts.setParameters(tps);
            bu.setTrackSelector(ts);
        }

        // The player never starts on its own; only startPlaying turns on playWhenReady, and only
        // for video items.
        final ExoPlayer ep = bu.build();
        ep.setPlayWhenReady(false);
        // Both listeners registered here are removed by onCleared before the player is released.
        ep.setVideoFrameMetadataListener(this.playerEventListener);
        ep.addListener(this.exoPlayerListener);
        this.exoPlayer = ep;
    }

    @Override
    public final void onCleared() {
        // Teardown runs in order: listeners come off before the playlist is cleared and the
        // surface detached, so these calls do not reach this view model, and release comes last.
        log("cleared is triggered", MapsKt.emptyMap());
        this.pageRef = null;
        ExoPlayer ep = this.exoPlayer;
        if (ep != null) {
            ep.removeListener(this.exoPlayerListener);
        }

        if (ep != null) {
            final var pl = this.playerEventListener;
            ep.clearVideoFrameMetadataListener(pl);
        }

        if (ep != null) {
            ep.clearMediaItems();
        }

        if (ep != null) {
            ep.setVideoSurface(null);
        }

        // Release the player and detach it from the bandwidth meter
        if (ep != null) {
            ep.release();
        }

        // Destroys the web view held by the flow without clearing the flow.
        WebViews.destroy((CreativeWebView) this.webViewFlow.getValue());

        this.htmlStateListener = null;
        // Cancel every coroutine still running in the view model scope
        Job jb = (Job) ViewModelKt.getViewModelScope(this).getCoroutineContext().get(Job.Key);
        if (jb != null) {
            // Only the children of the scope job are cancelled, one at a time, which stops each
            // launched timer and preparation coroutine.
            Iterator it = jb.getChildren().iterator();

            while (it.hasNext()) {
                Job job = (Job) it.next();
                job.cancel(null);
            }
        }
    }

    /**
     * Prefixes the message with the player role and merges three layers of context with
     * MapsKt.plus, where later maps win on duplicate keys: tag, tid and thread name first, then
     * the caller's context, then playerInfoParams. For example, a caller entry state=x is replaced
     * by the current playerState, and an item attribute named tag replaces the fixed tag.
     */
    public final void log(String msg, Map context) {
        final var foreOrBack = this.foreground ? "foreground player" : "background player";
        final var newMsg = foreOrBack + ": " + msg;
        final LinkedHashMap newContext = (LinkedHashMap) MapsKt.plus(context, this.playerInfoParams());
        Pair str = new Pair("tag", "AppPlayerViewModel");
        String tid = DeviceInfo.tid();
        Pair tidPair = new Pair("tid", tid);
        String threadName = Thread.currentThread().getName();
        Map map = MapsKt.mapOf(str, tidPair, new Pair("tn", threadName));
        LinkedHashMap mapx = (LinkedHashMap) MapsKt.plus(map, newContext);
        PlayerEventLog eventLog = new PlayerEventLog(newMsg, mapx);
        this.events.logEvent(eventLog);
    }

    /**
     * Builds the player_name, play_on_ready and state entries, then adds the current item's
     * attributes, which override those three on duplicate keys. With no item or no attributes,
     * only the three entries are returned.
     */
    public final LinkedHashMap playerInfoParams() {
        PlayerItem pi = (PlayerItem) this.itemFlow.getValue();
        Pair pn = new Pair("player_name", this.playerName);
        Map params = MapsKt.mapOf(pn,
                new Pair("play_on_ready", String.valueOf(this.playOnReady)),
                new Pair("state", String.valueOf(this.playerState)));
        Object data;
        if (pi == null || (data = pi.attributes) == null) {
            data = MapsKt.emptyMap();
        }
        return (LinkedHashMap) MapsKt.plus(params, (Map) data);
    }

    /**
     * Adds elapsed time to the session's time-slot duration, treating an unset value as zero: 1000
     * ms added to null gives 1000, and 2500 more gives 3500. Nothing happens when there is no
     * session, state or stats.
     */
    public final void addPlaytime(int millis) {
        MetricsCollector playerTracker = this.playerTracker.session;
        if (playerTracker != null) {
            final var prop = playerTracker.state;
            if (prop != null) {
                final var playMetricStats = prop.playMetricStats;
                if (playMetricStats != null) {
                    var x = playMetricStats.timeSlotDurationMilli;
                    if (x == null) {
                        x = 0L;
                    }
                    playMetricStats.timeSlotDurationMilli = x + millis;
                }
            }
        }
    }

    /**
     * True only when the offered item has the same content as the current one and the current item
     * is still UNSPECIFIED or READY, so an item that is STARTED, ENDED or in ERROR is never
     * updated in place.
     */
    public final boolean canUpdateItem(PlayerItem itemInfo) {
        MutableStateFlow var2 = this.itemFlow;
        PlayerItem currentItem = (PlayerItem) var2.getValue();
        var result = itemInfo.isSameContent(currentItem);
        if (result) {
            result = CollectionsKt.listOf(new ItemStatus[]{ItemStatus.UNSPECIFIED, ItemStatus.READY}).contains(this.playerState.type);
        }
        return result;
    }

    /**
     * Marks that playback should begin and, given a start offset, replaces the accumulated
     * time-slot duration with it. startPlaying returns early unless the item is READY; in that
     * case updateState starts playback later, when READY arrives, because playOnReady stays set.
     */
    public final void onPlayReady(Integer startFromMilli) {
        log("play on ready", MapsKt.emptyMap());
        this.playOnReady = true;

        int v;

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

    /**
     * A foreground player whose item is not a content campaign and has not ended or failed is
     * first forced into ERROR, so the page and tracker see the abandoned item. Then playOnReady is
     * cleared and updatePlayerItem runs with no item, taking reason as the UI status.
     */
    public final void resetPlayerItem(PlayerStatus reason, String msg) {
        PlayerItem prevItem = (PlayerItem) this.itemFlow.getValue();
        boolean isFinished = this.playerState.type == ItemStatus.ENDED || this.playerState.type == ItemStatus.ERROR;
        if (this.foreground && prevItem != null && !prevItem.isContentCampaign() && !isFinished) {
            this.updateState(new PlayerItemState(ItemStatus.ERROR, "resetting player item with reason " + reason + " " + msg, PlaybackErrorKind.PLAYER_ERROR, null));
        }

        this.playOnReady = false;
        this.updatePlayerItem(null, null, null, reason);
        ExoPlayer ep = this.exoPlayer;
        // Detaches the output surface after updatePlayerItem has stopped and emptied the player.
        ep.setVideoSurface(null);
    }

    /**
     * A null surface clears UI state fields and stops the player before the surface is detached; a
     * non-null surface is attached without stopping anything.
     */
    public final void setSurface(Surface surface) {
        if (surface == null) {
            MutableStateFlow var2;
            Object var3;
            do {
                var2 = this.stateFlow;
                var3 = var2.getValue();
            } while (!var2.compareAndSet(var3, PlayerUiState.copy$default((PlayerUiState) var3, null, null, null, null, 30)));

            this.exoPlayer.stop();
        }

        ExoPlayer var5 = this.exoPlayer;
        var5.setVideoSurface(surface);
    }

    /**
     * Any earlier monitor is cancelled first so only one runs, and a non-positive
     * firstFrameTimeoutMs disables the monitor.
     */
    public final void startFirstFrameMonitor() {
        this.cancelJob(this.firstFrameTimeoutJob, "stop first video frame render timeout monitor");
        this.firstFrameTimeoutJob = null;
        int timeoutMilli = this.playerRepository.getConfig().settings.firstFrameTimeoutMs;
        if (timeoutMilli > 0) {
            this.firstFrameTimeoutJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FirstFrameTimeoutCoroutine(timeoutMilli, this, null));
        }
    }

    /**
     * Starts the current item only when one exists and its state is READY; otherwise it returns
     * silently, and updateState calls it again on READY when playOnReady is set.
     */
    public final void startPlaying() {
        MutableStateFlow var2 = this.itemFlow;
        PlayerItem pi = (PlayerItem) var2.getValue();
        if (pi == null) {
            return;
        }

        if (this.playerState.type != ItemStatus.READY) {
            return;
        }

        this.log("start playing", MapsKt.emptyMap());
        // The watchdog is replaced, not stacked, because this method is reached both from
        // onPlayReady and from updateState.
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
        // Worked numbers: a 20000 ms creative gives a margin of 6000 and a deadline of 26000. A
        // 50000 ms creative gives 15000, capped to 10000, so the deadline is 60000. A missing
        // duration counts as 0 and gives a 5000 ms deadline. Any non-negative duration yields a
        // positive deadline, so the monitor starts.
        long playingTimeoutMilli = Math.min(10000L, (long) (maxTimeout < 5000.0 ? 5000.0 : maxTimeout)) + actualDuration;
        if (playingTimeoutMilli > 0L) {
            Map params = MapsKt.mapOf(new Pair("timeout_milli", String.valueOf(playingTimeoutMilli)));
            this.log("start playing timeout monitor", params);
            this.playingTimeoutJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlayTimeoutCoroutine(playingTimeoutMilli, this, null));
        }

        // For video only playWhenReady is switched on, whereas an image is moved to STARTED right
        // here and an end-check job is launched for it.
        PlayerCreative var12 = pi.creative;
        CreativeMediaType type = var12.type;
        if (type == CreativeMediaType.VIDEO) {
            this.log("start video", MapsKt.emptyMap());
            ExoPlayer var11 = this.exoPlayer;
            var11.setPlayWhenReady(true);
        } else if (type == CreativeMediaType.IMAGE) {
            var3 = (PlayerItem) var2.getValue();
            PlayerCreative imageCreative;
            Integer creativeDurationMilli;
            if (var3 != null && (imageCreative = var3.creative) != null) {
                creativeDurationMilli = imageCreative.durationMilli;
            } else {
                creativeDurationMilli = null;
            }

            Map itemDurationMilli = MapsKt.mapOf(new Pair("creative_duration_milli", String.valueOf(creativeDurationMilli)));
            this.log("start image", itemDurationMilli);
            if (var3 != null) {
                this.updateState(new PlayerItemState(ItemStatus.STARTED, null, null, null));
                this.cancelJob(this.imagePlayEndJob, "stop image play-end job");
                this.imagePlayEndJob = null;
                this.imagePlayEndJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EndedCheckCoroutine(var3, this, null));
            }
        } else if (type == CreativeMediaType.HTML) {
            this.log("start html", MapsKt.emptyMap());
            CreativeWebView var14 = (CreativeWebView) this.webViewFlow.getValue();
            // The ready flag on the web view makes the JavaScript start call run once per view,
            // and HTML preparation creates a new view for each item.
            if (var14 != null && !var14.ready) {
                Timber.d("start() uuid " + var14.getViewModelUUID());
                var14.ready = true;
                var14.evaluateJavascript("window.UTVApp.nativeServiceStartPlay();", null);
            }
        } else {
            // Any other type fails as invalid input, and updateState passes that failure on to the
            // page.
            String i = "cannot play - unsupported creative type " + var12.type;
            this.updateState(new PlayerItemState(ItemStatus.ERROR, i, PlaybackErrorKind.INVALID_INPUT, null));
        }
    }

    /**
     * Logs only when the job is still active, so finished jobs stay silent, and cancels in every
     * non-null case; callers then null the field.
     */
    public final void cancelJob(Job jb, String msg) {
        if (jb != null && jb.isActive()) {
            this.log(msg, MapsKt.emptyMap());
        }

        if (jb != null) {
            jb.cancel(null);
        }
    }

    /**
     * Returns -1 when there is no item or playback has not started. For video the position comes
     * from ExoPlayer; for other types it is the item's start offset plus real time since STARTED,
     * so a 3000 ms offset and 2000 ms since start give 5000. Each call also extends the session
     * stats window and sends quartile events.
     */
    public final long getPlaytimeMillis() {
        MutableStateFlow var2 = this.itemFlow;
        PlayerItem var3 = (PlayerItem) var2.getValue();
        if (var3 == null) {
            return -1L;
        }
        if (this.playtimeStartMillis <= 0L) {
            return -1L;
        }

        int var8 = 0;
        long playtimeMilli;
        if (var3.creative.type == CreativeMediaType.VIDEO) {
            playtimeMilli = this.exoPlayer.getCurrentPosition();
        } else {
            Integer startFrom = var3.getElapsedTimeMilli();
            long var4 = startFrom != null ? startFrom.intValue() : 0;
            playtimeMilli = var4 + (SystemClock.elapsedRealtime() - this.playtimeStartMillis);
        }

        PlaybackEventTracker var10000 = this.playerTracker;
        MetricsCollector var5 = var10000.session;
        if (var5 != null) {
            long var6 = SystemClock.elapsedRealtime();
            PlayerItemTrackerState var7 = var5.state;
            PlayMetricStats var9 = var7.playMetricStats;
            // Start values are set only on the first call for a session, while end values move
            // forward on every call.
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
            // Thresholds are checked highest first and are not exclusive. At 6000 of 10000 ms,
            // progress is 0.6, so MID_POINT and FIRST_QUARTILE are both sent, and this method
            // sends them again on every later call. A zero or missing duration skips quartiles.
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

    /**
     * Replaces the current item. Every job of the previous item is cancelled and the state reset
     * before the new item is published, so the old item's timers stop before the new one is seen.
     */
    public final void updatePlayerItem(
            PlayerItem nextItem,
            String requestedByM,
            Integer startFromMilli,
            PlayerStatus reasonM) {
        Map emptyContext = MapsKt.emptyMap();
        if (nextItem != null) {
            Map context = MapsKt.plus(
                    DeviceInfo.of("start_from_milli", String.valueOf(nextItem.getElapsedTimeMilli())),
                    (Map) nextItem.attributes);
            this.log("update player item: " + requestedByM, context);
        } else {
            this.log("reset player item", emptyContext);
        }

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
        // Going back to UNSPECIFIED is the one transition that leaves ERROR; updateState skips it
        // when the state is already UNSPECIFIED.
        this.updateState(new PlayerItemState(ItemStatus.UNSPECIFIED, null, null, null));

        Object var6;
        MutableStateFlow var7 = this.itemFlow;
        do {
            var6 = var7.getValue();
        } while (!var7.compareAndSet(var6, nextItem));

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

            // A fresh metrics session starts at the current uptime and the requested start offset.
            // When the item carries lastProgressTrackerState, that state is copied with the new
            // stats instead of starting from zero.
            PlayMetricStats stats = new PlayMetricStats(var13, var12, 246);
            PlayerItemTrackerState var11 = nextItem.lastProgressTrackerState;
            PlayerItemTrackerState trackerState = var11 != null
                    ? PlayerItemTrackerState.copy$default(var11, stats, 127)
                    : new PlayerItemTrackerState(0L, stats, 127);
            session = new MetricsCollector(nextItem, trackerState);
        } else {
            session = null;
        }
        var10.session = session;

        Object var16;
        MutableStateFlow var17 = this.stateFlow;
        do {
            var16 = var17.getValue();
        } while (!var17.compareAndSet(var16, PlayerUiState.copy$default((PlayerUiState) var16, null, null, null, null, 3)));

        // Stops the player and drops its media and the HTML view before any new media is set,
        // whatever the new item's type.
        this.exoPlayer.stop();
        this.exoPlayer.clearMediaItems();
        this.htmlStateListener = null;

        MutableStateFlow webViews = this.webViewFlow;
        WebViews.destroy((CreativeWebView) webViews.getValue());
        Object var18;
        do {
            var18 = webViews.getValue();
        } while (!webViews.compareAndSet(var18, null));

        // Read after the flow was set, so this is the item just installed. Null means a reset,
        // which publishes the reason, or Unspecified when there is none, as the UI status and
        // stops here.
        PlayerItem prevItem = (PlayerItem) var7.getValue();
        if (prevItem == null) {
            Object var19;
            while (!var17.compareAndSet(var19 = var17.getValue(),
                    PlayerUiState.copy$default((PlayerUiState) var19, null, null, null, new MultiRoleAdapter(reasonM == null ? PlayerStatus.Unspecified : reasonM), 15))) {
            }
            return;
        }

        PlayerCreative creative = prevItem.creative;
        Integer durationMilli = creative.durationMilli;
        int maxDuration = durationMilli != null ? durationMilli.intValue() : 0;
        // A negative duration is rejected as invalid input before any preparation; a missing
        // duration counts as 0 and passes.
        if (maxDuration < 0) {
            Object var25;
            while (!var17.compareAndSet(var25 = var17.getValue(),
                    PlayerUiState.copy$default((PlayerUiState) var25, null, null, null, new MultiRoleAdapter(PlayerStatus.Error), 15))) {
            }

            String msg = "invalid creative duration: " + creative.durationMilli;
            this.updateState(new PlayerItemState(ItemStatus.ERROR, msg, PlaybackErrorKind.INVALID_INPUT, null));
            return;
        }

        this.cancelJob(this.prepareTimeoutJob, "stop prepare item timeout monitor");
        this.prepareTimeoutJob = null;
        // This watchdog covers every type and is cancelled by the next updateState call, whichever
        // state it carries.
        long prepareTimeoutMilli = this.playerRepository.getConfig().settings.prepareTimeoutMs;
        if (prepareTimeoutMilli > 0L) {
            this.log("start prepare item timeout monitor", MapsKt.mapOf(new Pair("timeout_milli", String.valueOf(prepareTimeoutMilli))));
            this.prepareTimeoutJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PrepareTimeoutCoroutine(prepareTimeoutMilli, this, null));
        }

        CreativeMediaType type = creative.type;
        PlayerStatus preparing = PlayerStatus.Preparing;
        if (type == CreativeMediaType.VIDEO) {
            PlayerItem initialValue = (PlayerItem) var7.getValue();
            Integer elapsedTimeMilli = initialValue != null ? initialValue.getElapsedTimeMilli() : null;
            // Video starts from the item's elapsed time, or from 0 when that is unset.
            int startFromMilli1 = elapsedTimeMilli != null ? elapsedTimeMilli : 0;

            String url = initialValue != null ? initialValue.localFilePath : null;
            // A non-empty local file path wins; otherwise the creative file URL is used, or an
            // empty string when neither exists.
            String videoUrl = (url == null || url.length() == 0)
                    ? (initialValue != null && initialValue.creative != null && initialValue.creative.file != null && initialValue.creative.file.url != null
                            ? initialValue.creative.file.url : "")
                    : initialValue.localFilePath;

            int var35 = initialValue != null && initialValue.creative != null && initialValue.creative.file != null && initialValue.creative.file.width != null
                    ? initialValue.creative.file.width : 0;

            int var36 = initialValue != null && initialValue.creative != null && initialValue.creative.file != null && initialValue.creative.file.height != null
                    ? initialValue.creative.file.height : 0;

            Map var37 = MapsKt.mapOf(
                    new Pair("preparing_url", String.valueOf(videoUrl)),
                    new Pair("start_from_milli", String.valueOf(startFromMilli1)),
                    new Pair("file_width", String.valueOf(var35)),
                    new Pair("file_height", String.valueOf(var36)));

            this.log("prepare video", var37);


            Uri videoUri = videoUrl == null ? null : Uri.parse(videoUrl);
            MediaItem mediaItem = new MediaItem.Builder().setMediaId("").setUri(videoUri).build();

            ExoPlayer var40 = this.exoPlayer;
            var40.setPlayWhenReady(false);
            this.exoPlayer.setMediaItem(mediaItem, startFromMilli1);
            // The first-frame monitor is started before prepare, so it is already running when
            // frames can appear; the background player skips it.
            if (this.foreground) {
                this.startFirstFrameMonitor();
            }

            this.exoPlayer.prepare();
            var40 = this.exoPlayer;
            boolean muted = false;
            if (initialValue != null) {
                PlayerCreative initialCreative = initialValue.creative;
                if (initialCreative != null) {
                    muted = Boolean.TRUE.equals(initialCreative.muted);
                }
            }

            // Muted only when the creative explicitly says so; a missing flag plays at full
            // volume.
            float volume = muted ? 0.0F : 1.0F;
            var40.setVolume(volume);
        } else if (type == CreativeMediaType.IMAGE) {
            this.log("prepare image", emptyContext);
            // Images load from the downloaded file when there is one, otherwise from the creative
            // URL. With neither, no preparing job is launched and only the prepare watchdog, if
            // configured, remains.
            PlayerItem var32 = (PlayerItem) var7.getValue();
            if (var32 != null) {
                ImagePrepareCoroutine var21 = new ImagePrepareCoroutine(this, null);
                this.cancelJob(this.imagePreparingJob, "stop image preparing job");
                this.imagePreparingJob = null;
                String siteLocalPath = var32.localFilePath;
                if (siteLocalPath != null && siteLocalPath.length() != 0) {
                    this.imagePreparingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageLoadCoroutine(var21, var32, null));
                } else {
                    PlayerFile imageFile = var32.creative.file;
                    String imageUrl = imageFile != null ? imageFile.url : null;
                    if (imageUrl != null && imageUrl.length() != 0) {
                        this.imagePreparingJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImagePrepareLoadCoroutine(var21, this, var32, null));
                    }
                }
            }
        } else if (type == CreativeMediaType.HTML) {
            this.log("prepare html", emptyContext);
            PlayerItem value = (PlayerItem) var7.getValue();
            if (value != null) {
                // The earlier web view is destroyed and the flow cleared before its replacement is
                // built.
                WebViews.destroy((CreativeWebView) webViews.getValue());
                Object var45;
                do {
                    var45 = webViews.getValue();
                } while (!webViews.compareAndSet(var45, null));

                this.htmlStateListener = null;
                // A new HTML state model is built per item, and two jobs are bound to it, the
                // state job and the HTTP calls job, each cancelled before it is replaced.
                HTMLCreativeViewModel var26 = new HTMLCreativeViewModel(this.events, this.appRepository, this.systemManager, this.fileManager, this.playerRepository, value);
                this.htmlStateListener = var26;
                this.cancelJob(this.htmlStateJob, "stopHtmlStateListener");
                this.htmlStateJob = null;
                this.log("create html state listener", emptyContext);
                this.htmlStateJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HtmlStateCoroutine(var26, this, null));
                this.cancelJob(this.htmlHttpJob, "stop html http calls job");
                this.htmlHttpJob = null;
                this.htmlHttpJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HtmlHttpCoroutine(this, null));

                Object var41;
                while (!var17.compareAndSet(var41 = var17.getValue(),
                        PlayerUiState.copy$default((PlayerUiState) var41, null, null, null, new MultiRoleAdapter(preparing), 15))) {
                }

                Object previousWebView;
                CreativeWebView view;
                // The loop builds a complete view and installs it only if the flow still holds the
                // value read at the start of the pass; otherwise it builds again.
                do {
                    previousWebView = webViews.getValue();
                    String var43 = value.localFilePath;
                    if (var43 == null) {
                        var43 = "";
                    }

                    String var56 = value.manifestEntryPoint;
                    String entryFile = var56 == null ? "" : var56;
                    Context context = this.appContext;
                    view = new CreativeWebView(context);
                    File siteDir = new File(var43);
                    File filesDir = context.getFilesDir();
                    String baseDirPath = var26.baseDirPath;
                    File baseDir = new File(filesDir, baseDirPath);
                    // When the asset loader cannot be built, null is passed to the web view client
                    // and loadUrl is still called.
                    WebViewAssetLoader assetLoader;
                    // Serve the unpacked creative and its base directory from local storage
                    try {
                        // Two path handlers share one virtual host: the site directory is served
                        // under its own folder name, and the HTML model's base directory is served
                        // under baseDirPath inside the app files directory.
                        WebViewAssetLoader.Builder handlers = new WebViewAssetLoader.Builder().setDomain("appassets.example");
                        String sitePath = "/" + siteDir.getName() + "/";
                        WebViewAssetLoader.InternalStoragePathHandler siteHandler = new WebViewAssetLoader.InternalStoragePathHandler(context, siteDir);
                        handlers.addPathHandler(sitePath, siteHandler);

                        String basePath = "/" + baseDirPath;
                        WebViewAssetLoader.InternalStoragePathHandler baseHandler = new WebViewAssetLoader.InternalStoragePathHandler(context, baseDir);
                        handlers.addPathHandler(basePath, baseHandler);
                        assetLoader = handlers.build();
                    } catch (Throwable var51) {
                        Timber.e(var51, "createAssetLoader - failed build WebViewAssetLoader");
                        assetLoader = null;
                    }

                    view.setWebViewClient(new AssetWebViewClient(var26, assetLoader, view));
                    view.setWebChromeClient(new ConsoleLogChromeClient());
                    view.getSettings().setJavaScriptEnabled(true);
                    view.getSettings().setDomStorageEnabled(var26.settings.domStorageEnabled);
                    view.getSettings().setMediaPlaybackRequiresUserGesture(false);
                    // JavaScript and media autoplay are allowed, while direct file and content
                    // access stay off, so files reach the page only through the asset loader.
                    view.getSettings().setAllowFileAccess(false);
                    view.getSettings().setAllowContentAccess(false);
                    view.setViewModelUUID(var26.uuid);
                    // The JavaScript interface backed by the HTML model is attached before the
                    // page load starts, so the page can find it from its first script.
                    CreativeWebView.attachNativeService(view, new HTMLCreativeViewJSI(var26));
                    // The path is the site folder name followed by the manifest entry point,
                    // matching the site handler registered above.
                    view.loadUrl("https://appassets.example/" + new File(var43).getName() + "/" + entryFile);
                    Timber.d("New webView create with viewModel uuid : " + view.getViewModelUUID());
                } while (!webViews.compareAndSet(previousWebView, view));
            }
        } else {
            // Unknown types fail at once as invalid input.
            String msg = "unsupported creative type: " + type;
            this.updateState(new PlayerItemState(ItemStatus.ERROR, msg, PlaybackErrorKind.INVALID_INPUT, null));
        }

        // Image and HTML items publish the Preparing status; every other type, video included,
        // ends with the same copy that updateState applies on READY.
        if (type == CreativeMediaType.IMAGE || type == CreativeMediaType.HTML) {
            Object var27;
            while (!var17.compareAndSet(var27 = var17.getValue(),
                    PlayerUiState.copy$default((PlayerUiState) var27, null, null, null, new MultiRoleAdapter(preparing), 15))) {
            }
            return;
        }

        Object var48;
        do {
            var48 = var17.getValue();
        } while (!var17.compareAndSet(var48, PlayerUiState.copy$default((PlayerUiState) var48, null, null, null, null, 15)));
    }

    /**
     * A repeated UNSPECIFIED is ignored. Any other call cancels the prepare watchdog, and a move
     * from ERROR to READY, STARTED or ENDED is refused and logged as an error, so only the reset
     * in updatePlayerItem clears an error. Accepted states then update metrics and tracking,
     * notify the owning page, and on READY start playback when requested.
     */
    public final void updateState(PlayerItemState state) {
        ItemStatus currentType = this.playerState.type;
        ItemStatus unspecified = ItemStatus.UNSPECIFIED;
        ItemStatus newType = state.type;
        if (currentType == unspecified && newType == unspecified) {
            return;
        }

        String reasonText = state.message;
        Map context = MapsKt.mapOf(
                new Pair("new_state", String.valueOf(state)),
                new Pair("reason", String.valueOf(reasonText)));

        this.log("update item state", context);
        this.cancelJob(this.prepareTimeoutJob, "stop prepare item timeout monitor");
        this.prepareTimeoutJob = null;
        ItemStatus error = ItemStatus.ERROR;
        if (this.playerState.type == error && newType != error && newType != unspecified) {
            String msg = (this.foreground ? "foreground player" : "background player").concat(": failed to update state since already in error");
            LinkedHashMap fullContext = (LinkedHashMap) MapsKt.plus(context, this.playerInfoParams());
            Pair tag = new Pair("tag", "AppPlayerViewModel");
            String tid = DeviceInfo.tid();
            Pair tidPair = new Pair("tid", tid);
            String threadName = Thread.currentThread().getName();
            LinkedHashMap data = (LinkedHashMap) MapsKt.plus(MapsKt.mapOf(tag, tidPair, new Pair("tn", threadName)), fullContext);
            this.events.logError(new PlayerEventLog(msg, data));
            return;
        }

        this.playerState = state;
        MutableStateFlow var3 = this.itemFlow;
        PlayerItem pi = (PlayerItem) var3.getValue();
        MutableStateFlow var5 = this.stateFlow;
        // Every state other than UNSPECIFIED clears the UI error message, including ERROR itself,
        // whose status is set further down.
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
            } while (!var5.compareAndSet(var6, next));
        }

        Map emptyContext = MapsKt.emptyMap();
        PlaybackEventTracker tracker = this.playerTracker;
        switch (newType) {
            case READY: {
                // preparedBeforePlay is true when READY arrives before onPlayReady was called.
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
                // The ticker is reset and the start instant taken before getPlaytimeMillis runs,
                // so the logged elapsed time is measured from this start instead of being -1.
                this.playtimeStartMillis = 0L;
                this.cancelJob(this.playtimeTicketJob, "stop playtime ticket");
                this.playtimeTicketJob = null;
                this.playtimeStartMillis = SystemClock.elapsedRealtime();
                boolean var10 = this.playerRepository.getConfig().settings.periodicTracking;
                String elapsed = String.valueOf(this.getPlaytimeMillis());
                Pair elapsedPair = new Pair("play_elapsed_time_milli", elapsed);
                PlayerItem currentItem = (PlayerItem) var3.getValue();
                Map var16 = MapsKt.mapOf(
                        elapsedPair,
                        new Pair("start_from_milli", String.valueOf(currentItem != null ? currentItem.getElapsedTimeMilli() : null)));

                this.log("start playtime ticker", var16);
                this.playtimeTicketJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaytimeTicketCoroutine(this, var10, null));

                MetricsCollector session = tracker.session;
                if (session != null) {
                    PlayerItemTrackerState state1 = session.state;
                    // Wall-clock start is set only once per tracker state, so a copied
                    // lastProgressTrackerState keeps its earlier start. The trusted clock is used,
                    // and the device clock only when it returns null.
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

                    // Ads flagged trackPlayOnStart also track the play here; ENDED tracks it for
                    // every item.
                    if (trackPlayOnStart) {
                        tracker.trackPlay();
                    }

                    tracker.trackCreativeEvent(VideoTrackingEvent.START);
                }
                break;
            }
            case ENDED: {
                // Called for its side effects: closing the stats window and sending quartile
                // events at the final position.
                this.getPlaytimeMillis();
                this.cancelJob(this.playingTimeoutJob, "stop playing timeout monitor");
                this.playingTimeoutJob = null;
                MetricsCollector it = tracker.session;
                if (it != null) {
                    // The session is marked completed before the play and COMPLETE events are
                    // sent.
                    it.state.completed = true;
                    tracker.trackPlay();
                    tracker.trackCreativeEvent(VideoTrackingEvent.COMPLETE);
                }
                break;
            }
            case ERROR: {
                Exception cause = state.error;
                // Without an exception, the message is wrapped in a new one so the error log
                // always carries a throwable.
                Exception stats = cause == null ? new Exception(reasonText) : cause;
                this.events.logError(ErrorLogs.build("AppPlayerViewModel",
                        (this.foreground ? "foreground player" : "background player").concat(": player item: error state"),
                        stats, MapsKt.plus(emptyContext, this.playerInfoParams())));

                Object var18;
                while (!var5.compareAndSet(var18 = var5.getValue(),
                        PlayerUiState.copy$default((PlayerUiState) var18, null, null, null, new MultiRoleAdapter(PlayerStatus.Error), 15))) {
                }

                MetricsCollector stats1 = tracker.session;
                if (stats1 != null) {
                    PlayerItemTrackerState state2 = stats1.state;
                    // The failure event is sent at most once per session and only when no play has
                    // been tracked, so an item that already counted a play does not also report a
                    // failure.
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
            // The branch is chosen by comparing the listener's foregroundPlayer with the page's
            // current foreground player.
            AppPlayerViewModel foregroundPlayer = (AppPlayerViewModel) var23.foregroundPlayerFlow.getValue();
            if ((AppPlayerViewModel) listener.foregroundPlayer == foregroundPlayer) {
                Map reason = MapsKt.mapOf(new Pair("new_state", String.valueOf(state)));
                var23.logMetric("player page: foreground player state changed", reason);
                if (newType == ItemStatus.ENDED) {
                    var23.playNextItem("prev item is finished");
                } else if (newType == ItemStatus.ERROR) {
                    // A PLAYER_ERROR waits 4000 ms before the page's timer fires; every other
                    // error kind waits 1000 ms.
                    int delay = CollectionsKt.listOf(PlaybackErrorKind.PLAYER_ERROR).contains(state.errorKind) ? 4000 : 1000;
                    var23.scheduleTimer("play error: " + reasonText, delay);
                }
            } else {
                Map reason = MapsKt.mapOf(new Pair("new_state", String.valueOf(state)));
                var23.logMetric("player page: background player state changed", reason);
                // A background failure reports a prepare error for the item's ad, resets the item
                // in the player manager, and then resets the page's background player through
                // resetPlayerItem.
                if (newType == error) {
                    if (pi != null) {
                        PlayerManager var24 = var23.playerManager;
                        Object data = pi.attributes;
                        Pair tag = new Pair("tag", "PlayerManagerImpl");
                        String tid = DeviceInfo.tid();
                        Pair tidPair = new Pair("tid", tid);
                        String threadName = Thread.currentThread().getName();
                        LinkedHashMap logData = (LinkedHashMap) MapsKt.plus(MapsKt.mapOf(tag, tidPair, new Pair("tn", threadName)), (Map) data);
                        PlayerEventLog var26 = new PlayerEventLog("trackPrepareError", logData);
                        var24.events.logEvent(var26);
                        PlayerAd ad = pi.ad;
                        if (ad != null) {
                            var24.fileManager.trackPrepareError(ad);
                        }

                        var24.resetPlayerItem(pi, false);
                    }

                    var23.logMetric("reset background player", emptyContext);
                    var23.getBackgroundPlayer().resetPlayerItem(PlayerStatus.BackgroundPlayer, "reset background player");
                }
            }
        }

        // READY clears the UI status and, if onPlayReady has already run, starts playback here,
        // after the page has been notified.
        if (newType == ItemStatus.READY) {
            Object var6;
            while (!var5.compareAndSet(var6 = var5.getValue(),
                    PlayerUiState.copy$default((PlayerUiState) var6, null, null, null, null, 15))) {
            }

            if (this.playOnReady) {
                this.startPlaying();
            }
        }
    }
}
