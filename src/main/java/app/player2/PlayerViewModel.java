/*
 * Runs a page's playback with two players, A and B, of which exactly one is the foreground player
 * held in a state flow; the other is the background player. playNextItem does the central work. It
 * records metrics for the item that just played, works out whether the static overlay should show,
 * and picks the next creative from PlayerManager with a time slot for it. It then either keeps the
 * foreground player, swaps the background player to the front by exchanging their ExoPlayer
 * instances, or starts the item anew. Finally it resets the background player, may launch an
 * impressions sync, and schedules a timer job and a prepare job, which are kept in fields and
 * cancelled before being replaced.
 */
package app.player2;

import app.input.PlayerStateListener;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import app.download.PlayerRepository;

import app.player.AppPlayerViewModel;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.Surface;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.belvonor.openapi.model.PlayerAd;
import com.belvonor.openapi.model.PlayerCreative;
import com.belvonor.openapi.model.PlayerEvent;
import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.openapi.model.PlayerEventPlayMetric;
import com.belvonor.openapi.model.PlayerFile;
import com.belvonor.openapi.model.PlayerSettingsAppSettingsStaticOverlay;
import com.belvonor.openapi.model.PlayerWeekSchedule;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;


import app.manager.EventManagerImpl;
import app.manager.FileManagerImpl;
import app.manager.HdmiManager;
import app.manager.PlayHistory;
import app.manager.PlayerManager;
import app.manager.ReportImpressionsJobKt;
import app.manager.SystemManager;


import app.ComposeHelpers;
import app.media.ErrorFormatter;
import app.nav.PrefixMapper;
import app.types.CreativeMediaType;
import app.types.CreativeType;
import app.types.LogCategory;
import app.download.AppStateProvider;
import app.download.TrustedClock;
import app.player.ItemStatus;
import app.player.PlaybackEventTracker;
import app.player.PlayerEventListener;
import app.player.PlayerItemSource;
import app.player.PlayerItemState;
import app.player.PlayerStatus;
import app.player.PlayerUiState;
import appmodel.AppSettings;
import appmodel.PlayMetricStats;
import appmodel.PlayerItem;
import appmodel.PlayerItemTrackerState;
import appmodel.Settings2;
import app.events.FileMissingEvent;
import events.PlayerUiEvent;
import app.util.DeviceInfo;
import app.schedule.ScheduleUtils;

/**
 * A ViewModel, so viewModelScope coroutines launched here are cancelled when it is cleared;
 * onCleared also stops both players and their jobs first.
 */
public final class PlayerViewModel extends ViewModel {
    public Surface surface;
    public final Context appContext;
    public final TrustedClock clockRepository;
    /**
     * Writable page overlay state; only this class sets it, by compare-and-set in playNextItem,
     * while the UI reads the overlayState view.
     */
    public final MutableStateFlow<PlayerPageUIState> overlayFlow;
    public final StateFlow<PlayerPageUIState> overlayState;
    public final PlayerRepository playerRepository;
    public final EventManagerImpl events;
    public final SystemManager systemManager;
    public final AppStateProvider appRepository;
    public final FileManagerImpl fileManager;
    public final PlayerManager playerManager;
    public final HdmiManager hdmiManager;
    public final AppPlayerViewModel playerA;
    public final AppPlayerViewModel playerB;
    /**
     * Holds whichever of playerA or playerB is in front; it is only ever set to one of those two,
     * so getBackgroundPlayer can pick the other by reference.
     */
    public final MutableStateFlow<AppPlayerViewModel> foregroundPlayerFlow;
    public final StateFlow<AppPlayerViewModel> foregroundPlayerState;
    /**
     * True after construction and after stopPlayers, false as soon as playNextItem runs.
     */
    public boolean autoAdvance;
    /**
     * The running prepare-next-item coroutine; replaced at the end of every playNextItem and
     * cancelled by stopPrepareJob.
     */
    public Job prepareJob;
    /**
     * The running delay coroutine that ends the current slot; playNextItem only schedules a new
     * one when this is null, which stopTimer guarantees at the start of that method.
     */
    public Job timerJob;
    public Job prefetchJob;

    public PlayerViewModel(Context appCtx, PlayerManager playerManager, TrustedClock clockRepository, PlayerRepository playerRepository, EventManagerImpl events, SystemManager systemManager, AppStateProvider appRepository, FileManagerImpl fileManager, HdmiManager hdmiManager) {
        Intrinsics.checkNotNullParameter(appCtx, "appCtx");
        Intrinsics.checkNotNullParameter(playerManager, "playerManager");
        Intrinsics.checkNotNullParameter(clockRepository, "clockRepository");
        Intrinsics.checkNotNullParameter(playerRepository, "playerRepository");
        Intrinsics.checkNotNullParameter(events, "events");
        Intrinsics.checkNotNullParameter(systemManager, "systemManager");
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(hdmiManager, "hdmiManager");
        this.appContext = appCtx;
        this.playerManager = playerManager;
        this.clockRepository = clockRepository;
        this.playerRepository = playerRepository;
        this.events = events;
        this.systemManager = systemManager;
        this.appRepository = appRepository;
        this.fileManager = fileManager;
        this.hdmiManager = hdmiManager;
        // The overlay starts hidden, with no extra flag and no third value.
        MutableStateFlow overlay = StateFlowKt.MutableStateFlow(new PlayerPageUIState(false, false, null));
        this.overlayFlow = overlay;
        this.overlayState = FlowKt.asStateFlow(overlay);
        // Player A is built with its foreground flag set and player B without it, matching the
        // initial value of foregroundPlayerFlow below.
        this.playerA = createPlayer(true, "PlayerA");
        this.playerB = createPlayer(false, "PlayerB");
        // Player A is the first foreground player; after each swap in playNextItem the roles are
        // exchanged.
        MutableStateFlow foreground = StateFlowKt.MutableStateFlow(this.playerA);
        this.foregroundPlayerFlow = foreground;
        this.foregroundPlayerState = FlowKt.asStateFlow(foreground);
        this.autoAdvance = true;
    }

    /**
     * Stops both players and cancels the timer and prepare jobs before each player releases its
     * own resources.
     */
    @Override
    public final void onCleared() {
        stopPlayers("onCleared");
        this.playerA.onCleared();
        this.playerB.onCleared();
    }

    /**
     * Logs at info level. The caller's extra map is merged with both players' states, so a key in
     * both takes the player-state value, because the right-hand map wins in plus. The tag, thread
     * id and thread name are then added in front of the result.
     */
    public final void logEvent(String msg, Map extra) {
        LinkedHashMap dMap = (LinkedHashMap) MapsKt.plus(extra, buildPlayerStates());
        Intrinsics.checkNotNullParameter(msg, "msg");
        PlayerEventLog log = new PlayerEventLog(msg, MapsKt.plus(MapsKt.mapOf(new Pair[]{new Pair("tag", "AppPlayerViewModel"), new Pair("tid", DeviceInfo.currentThreadId()), new Pair("tn", Thread.currentThread().getName())}), dMap));
        this.events.logInfo(log);
    }

    /**
     * Same map-building as logEvent, but sent at trace level; most step-by-step playback messages
     * go through here.
     */
    public final void logMetric(String msg, Map extra) {
        LinkedHashMap dMap = (LinkedHashMap) MapsKt.plus(extra, buildPlayerStates());
        Intrinsics.checkNotNullParameter(msg, "msg");
        PlayerEventLog log = new PlayerEventLog(msg, MapsKt.plus(MapsKt.mapOf(new Pair[]{new Pair("tag", "AppPlayerViewModel"), new Pair("tid", DeviceInfo.currentThreadId()), new Pair("tn", Thread.currentThread().getName())}), dMap));
        this.events.logTrace(log);
    }

    /**
     * Builds one player with the shared managers and attaches a PlayerStateListener that holds
     * both this page model and the new player.
     */
    public final AppPlayerViewModel createPlayer(boolean foreground, String name) {
        AppPlayerViewModel player = new AppPlayerViewModel(this.appContext, this.clockRepository, this.playerManager, this.playerRepository, this.events, this.systemManager, this.appRepository, this.fileManager, name, foreground);
        player.pageRef = new PlayerStateListener(23, this, player);
        return player;
    }

    /**
     * Snapshots both players for logging: their state types and names under fixed keys, plus each
     * player's fields flattened by PrefixMapper under fg_player_ or bg_player_ prefixes. The
     * background-player map is added last, so it wins any key collision.
     */
    public final LinkedHashMap buildPlayerStates() {
        AppPlayerViewModel value = (AppPlayerViewModel) this.foregroundPlayerFlow.getValue();
        AppPlayerViewModel backgroundPlayer = getBackgroundPlayer();
        PrefixMapper prefixMapper = new PrefixMapper(2);
        return (LinkedHashMap) MapsKt.plus(MapsKt.plus(MapsKt.mapOf(new Pair[]{new Pair("fg_player_state", String.valueOf(value.playerState.type)), new Pair("bg_player_state", String.valueOf(backgroundPlayer.playerState.type)), new Pair("fg_player", value.playerName), new Pair("bg_player", backgroundPlayer.playerName)}), (Map) prefixMapper.invoke(value, "fg_player_")), (Map) prefixMapper.invoke(backgroundPlayer, "bg_player_"));
    }

    /**
     * Reference comparison: if the foreground is player A the answer is B, otherwise A.
     */
    public final AppPlayerViewModel getBackgroundPlayer() {
        return this.foregroundPlayerFlow.getValue() == this.playerA ? this.playerB : this.playerA;
    }

    /**
     * Only taps and key presses are expected here. The key variant also logs the key code, and any
     * other PlayerUiEvent subtype throws NoWhenBranchMatchedException.
     */
    public final void showSystemInfo(PlayerUiEvent event) {
        if (event instanceof TapEvent) {
            logEvent("system info showed via taps", MapsKt.emptyMap());
        } else {
            if (!(event instanceof SystemInfoShowedViaKey)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            logEvent("system info showed with key down", MapsKt.mapOf(new Pair("key", ((SystemInfoShowedViaKey) event).keyCode)));
        }
    }

    /**
     * Called when the current slot ends or playback must restart; the reason is only logged. The
     * order matters: the end-of-item facts (current item, tracker state, image) are read before
     * any player is swapped or reset, because every later step changes which player is in front.
     */
    public final void playNextItem(final String reason) {
        logMetric(ErrorFormatter.concat("play next item - triggered with reason: ", reason), MapsKt.emptyMap());
        this.autoAdvance = false;
        // Both pending jobs are cancelled first so neither fires while the item is being replaced;
        // stopTimer also nulls timerJob, which the scheduling check near the end depends on.
        stopPrepareJob();
        stopTimer();
        Settings2 settings = this.playerRepository.getPlayerSettingsState();
        AppSettings appSettings = settings.appSettings;
        // Both settings values are used below as millisecond slot lengths: the first as the
        // content slot, the second as the cap for non-content creatives.
        int contentTimeSlot = appSettings.timeoutMillis;
        int maxSlotSeconds = appSettings.retryIntervalMillis;
        // The item the foreground player had before this call; it drives the overrun warning, the
        // content history update, the image fallback and the play metric.
        PlayerItem currentItem = (PlayerItem) ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).itemFlowReadOnly.getValue();
        AppPlayerViewModel value = (AppPlayerViewModel) this.foregroundPlayerFlow.getValue();
        value.getPlaytimeMillis();
        PlayerItemSource session = value.playerTracker.session;
        PlayerItemTrackerState sessionState = session != null ? session.state : null;
        // Tracker state of the finished item, taken from the foreground player's session before
        // the players change; it is null when there is no session.
        PlayerItemTrackerState trackerState = sessionState != null ? PlayerItemTrackerState.copy(sessionState, null, 255) : null;
        // The last image shown by the foreground player, kept so an image creative can stay on
        // screen while the next item loads.
        Bitmap playerItemImage = ((PlayerUiState) ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).stateFlowReadOnly.getValue()).playerItemImage;
        if (currentItem != null) {
            // Overrun tolerance from settings; the check only runs when it is positive and the
            // item has tracker state.
            int playDelayWarnMilli = settings.appSettings.reconnectIntervalMillis;
            if (playDelayWarnMilli > 0 && trackerState != null) {
                PlayMetricStats stats = trackerState.playMetricStats;
                Long playEndedAt = stats.endUptimeMilli;
                Long playStartedAt = stats.startUptimeMilli;
                Long timeSlotDuration = stats.timeSlotDurationMilli;
                // Example: slot 10000, tolerance 500, start 1000, end 11800 gives a real play time
                // of 10800, which is above 10500, so a warning is logged.
                if (playEndedAt != null && playStartedAt != null && timeSlotDuration != null) {
                    long realPlayTime = playEndedAt - playStartedAt;
                    if (realPlayTime > timeSlotDuration + playDelayWarnMilli) {
                        logEvent("creative was playing longer than expected", MapsKt.plus((Map) currentItem.attributes, MapsKt.mapOf(new Pair[]{new Pair("real_play_time_milli", String.valueOf(realPlayTime)), new Pair("time_slot_duration_milli", String.valueOf(timeSlotDuration)), new Pair("creative_play_delay_warn_milli", String.valueOf(playDelayWarnMilli))})));
                    }
                }
            }
            PlayerManager playerManager = this.playerManager;
            // For content campaigns the progress is logged, and the play history is updated with
            // this creative, its campaign and the tracker state, so the next pick can resume or
            // detect a change.
            if (currentItem.isContentCampaign()) {
                Map attrs = (Map) currentItem.attributes;
                Pair[] keyValueArr = new Pair[2];
                keyValueArr[0] = new Pair("play_elapsed_time_milli", String.valueOf(trackerState != null ? Long.valueOf(trackerState.elapsedTimeMilli) : null));
                keyValueArr[1] = new Pair("play_completed", String.valueOf(trackerState != null ? Boolean.valueOf(trackerState.completed) : null));
                LinkedHashMap dMap = (LinkedHashMap) MapsKt.plus(attrs, MapsKt.mapOf(keyValueArr));
                PlayerEventLog log = new PlayerEventLog("trackContentProgress", MapsKt.plus(MapsKt.mapOf(new Pair[]{new Pair("tag", "PlayerManagerImpl"), new Pair("tid", DeviceInfo.currentThreadId()), new Pair("tn", Thread.currentThread().getName())}), dMap));
                playerManager.events.logTrace(log);
                MutableStateFlow stateFlow = playerManager.stateFlow;
                Object previousHistory;
                PlayHistory playHistory;
                String creativeId;
                String campaignId;
                // Compare-and-set retry loop. If another thread replaces the history between
                // getValue and compareAndSet, the new value is rebuilt from the fresh state. A
                // null creative or campaign id is stored as an empty string.
                do {
                    previousHistory = stateFlow.getValue();
                    playHistory = (PlayHistory) previousHistory;
                    PlayerCreative creative = currentItem.creative;
                    Intrinsics.checkNotNullParameter(creative, "<this>");
                    creativeId = creative.id;
                    if (creativeId == null) {
                        creativeId = "";
                    }
                    campaignId = currentItem.campaignId;
                    if (campaignId == null) {
                        campaignId = "";
                    }
                } while (!stateFlow.compareAndSet(previousHistory, PlayHistory.copy(playHistory, creativeId, campaignId, trackerState, null, null, 50)));
            }
        }
        // The overlay shows only when it is marked active, has a schedule, the trusted clock
        // returns a time and the time zone can be resolved; every other case leaves show false.
        PlayerSettingsAppSettingsStaticOverlay playerSettingsAppSettingsStaticOverlay = settings.appSettings.staticOverlay;
        String timeZoneId = settings.timeZone;
        boolean show = false;
        if (playerSettingsAppSettingsStaticOverlay != null && Intrinsics.areEqual(playerSettingsAppSettingsStaticOverlay.active, Boolean.TRUE)) {
            PlayerWeekSchedule schedule = playerSettingsAppSettingsStaticOverlay.schedule;
            if (schedule != null) {
                Date currentTime = this.clockRepository.currentTime();
                if (currentTime != null) {
                    TimeZone zone = null;
                    // An exception from the time-zone lookup is swallowed, which leaves zone null
                    // and the overlay hidden.
                    try {
                        zone = TimeZone.getTimeZone(timeZoneId);
                    } catch (Throwable unused) {
                    }
                    if (zone != null) {
                        show = ScheduleUtils.isActiveAt(schedule, currentTime, zone);
                    }
                }
            }
        }
        MutableStateFlow overlay = this.overlayFlow;
        // The overlay flow is written only on a change, so repeated calls with the same result
        // emit nothing and log nothing.
        if (((PlayerPageUIState) overlay.getValue()).showStaticOverlay != show) {
            logMetric("update static overlay visibility to " + show, MapsKt.emptyMap());
            Object previousOverlay;
            while (!overlay.compareAndSet(previousOverlay = overlay.getValue(), PlayerPageUIState.copy((PlayerPageUIState) previousOverlay, show, false, null, 6))) {
            }
        }
        PlayerManager manager = this.playerManager;
        // Asks the manager for the next creative using the content slot length and its cached-file
        // lookup.
        PlayerItem nextCreative = manager.pickCreative(0, contentTimeSlot, manager::cachedFileFor);
        // A creative that carries an ad has that ad removed from the repository as soon as it is
        // picked.
        if ((nextCreative != null ? nextCreative.ad : null) != null) {
            PlayerAd ad = nextCreative.ad;
            manager.playerRepository.removeAd(ad);
        }
        if (nextCreative != null) {
            boolean changed;
            // The changed flag is true for content when the picked creative or its campaign
            // differs from the last content recorded in the play history, for example the same
            // creative id under a new campaign. It is always false for non-content.
            if (nextCreative.campaignType == CreativeType.CONTENT) {
                MutableStateFlow historyFlow = manager.stateFlow;
                if (Intrinsics.areEqual(nextCreative.creative.id, ((PlayHistory) historyFlow.getValue()).lastContentCreativeId)) {
                    changed = !Intrinsics.areEqual(nextCreative.campaignId, ((PlayHistory) historyFlow.getValue()).lastContentPlayedCampaignId);
                } else {
                    changed = true;
                }
            } else {
                changed = false;
            }
            manager.updateCreativeState(nextCreative, changed);
        }
        // The item actually used from here on is the picked one with its cached file applied; it
        // may be null.
        PlayerItem realItem = manager.withCachedFile(nextCreative);
        PlayerTimeSlot slot;
        // With nothing to play, an 8 second slot and timeout are used, so the timer calls back
        // after 8000 ms to try again.
        if (realItem == null) {
            slot = new PlayerTimeSlot(8000, 8000, "no creatives to show");
        } else {
            PlayerCreative playerCreative = realItem.creative;
            // Content may be split across slots. If the remaining time is under twice the content
            // slot, it plays to the end with the doubled limit as timeout. Example: slot 30000,
            // duration 100000, resumed at 50000 leaves 50000, under 60000, so the slot is 50000
            // with timeout 60000. Resumed at 20000 leaves 80000, so both values are 30000.
            if (realItem.isContentCampaign()) {
                int timeSlotLimit = contentTimeSlot * 2;
                Integer durationMilli = playerCreative.durationMilli;
                int duration = durationMilli != null ? durationMilli.intValue() : 0;
                Integer startFrom = realItem.getElapsedTimeMilli();
                // A missing duration counts as 0 and a missing start as 0, so the remaining time
                // can be zero or negative; it is clamped further down.
                int remaining = duration - (startFrom != null ? startFrom.intValue() : 0);
                int slotDuration;
                int slotTimeout;
                if (remaining < timeSlotLimit) {
                    slotDuration = remaining;
                    slotTimeout = timeSlotLimit;
                } else {
                    slotDuration = contentTimeSlot;
                    slotTimeout = contentTimeSlot;
                }
                slot = new PlayerTimeSlot(slotDuration, slotTimeout, "content time slot ended");
            } else {
                // A positive cap limits the slot to the creative duration. Example: cap 15000 and
                // duration 20000 give 15000. The timeout is the cap itself, so a cap of 0
                // schedules no timer.
                int intValue;
                if (maxSlotSeconds > 0) {
                    Integer num = playerCreative.durationMilli;
                    intValue = num != null ? num.intValue() : 0;
                    if (intValue > maxSlotSeconds) {
                        intValue = maxSlotSeconds;
                    }
                } else {
                    Integer num2 = playerCreative.durationMilli;
                    intValue = num2 != null ? num2.intValue() : 0;
                }
                PlayerCreative creative4 = realItem.creative;
                Intrinsics.checkNotNullParameter(creative4, "<this>");
                Integer num3 = creative4.cacheTtlSec;
                // A cache TTL of -1 with no local file selects the loader-timeline slot, whose
                // timeout is the duration but at least 1; that same item is then treated as not
                // playable below.
                if (num3 == null || num3.intValue() != -1 || realItem.localFilePath != null) {
                    slot = new PlayerTimeSlot(intValue, maxSlotSeconds, "max playing timeout");
                } else {
                    slot = new PlayerTimeSlot(intValue, intValue < 1 ? 1 : intValue, "creative-loader timeline finished");
                }
            }
        }
        int creativeSlotDuration = slot.durationMilli;
        // The player slot is never below 1 ms. Example: a remaining time of -200 becomes 1, and
        // the warning below records the original value with the item details.
        int playerTimeSlot = creativeSlotDuration < 1 ? 1 : creativeSlotDuration;
        if (playerTimeSlot != creativeSlotDuration) {
            LinkedHashMap details = (LinkedHashMap) MapsKt.plus(MapsKt.mapOf(new Pair[]{new Pair("creative_slot_duration_milli", String.valueOf(creativeSlotDuration)), new Pair("creative_id", String.valueOf((realItem != null && realItem.creative != null) ? realItem.creative.id : null)), new Pair("campaign_id", String.valueOf(realItem != null ? realItem.campaignId : null)), new Pair("campaign_type", String.valueOf(realItem != null ? realItem.campaignType : null)), new Pair("creative_duration_milli", String.valueOf((realItem != null && realItem.creative != null) ? realItem.creative.durationMilli : null)), new Pair("creative_start_from_milli", String.valueOf(realItem != null ? realItem.getElapsedTimeMilli() : null)), new Pair("content_time_slot_milli", String.valueOf(contentTimeSlot))}), buildPlayerStates());
            PlayerEventLog log = new PlayerEventLog("play next item - detected non positive player time slot", MapsKt.plus(MapsKt.mapOf(new Pair[]{new Pair("tag", "AppPlayerViewModel"), new Pair("tid", DeviceInfo.currentThreadId()), new Pair("tn", Thread.currentThread().getName())}), details));
            this.events.logWarning(log);
        }
        // A creative with persistent cache can only be played once its local file exists
        boolean playable = false;
        if (realItem != null) {
            PlayerCreative playerCreative5 = realItem.creative;
            Intrinsics.checkNotNullParameter(playerCreative5, "<this>");
            Integer num4 = playerCreative5.cacheTtlSec;
            // Same rule as the slot choice above: only a cache TTL of exactly -1 without a local
            // file blocks playback.
            playable = num4 == null || num4.intValue() != -1 || realItem.localFilePath != null;
        }
        boolean continuedInForeground = false;
        if (playable) {
            Map attrs2 = (Map) realItem.attributes;
            boolean continuePlaying = false;
            // Continuing in place needs the same content already in the foreground, a player in
            // STARTED state and a known elapsed time; the slot is then just extended.
            if (realItem.isContentCampaign()) {
                AppPlayerViewModel foregroundPlayer = (AppPlayerViewModel) this.foregroundPlayerFlow.getValue();
                continuePlaying = realItem.isSameContent((PlayerItem) foregroundPlayer.itemFlow.getValue()) && foregroundPlayer.playerState.type == ItemStatus.STARTED && realItem.getElapsedTimeMilli() != null;
            }
            if (continuePlaying) {
                logMetric("play next item - continue to play in foreground player", attrs2);
                ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).addPlaytime(playerTimeSlot);
                continuedInForeground = true;
            } else if (realItem.isContentCampaign() && ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).canUpdateItem(realItem)) {
                logMetric("play next item - continue to preparing in foreground player", attrs2);
                ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).onPlayReady(null);
                ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).addPlaytime(playerTimeSlot);
                continuedInForeground = true;
            } else {
                AppPlayerViewModel backgroundPlayer = getBackgroundPlayer();
                // The swap path is used when the background player can take the item.
                if (backgroundPlayer.canUpdateItem(realItem)) {
                    logMetric("play next item - swapping bg and fg players", attrs2);
                    AppPlayerViewModel currentForegroundPlayer = (AppPlayerViewModel) this.foregroundPlayerFlow.getValue();
                    Intrinsics.checkNotNullParameter(currentForegroundPlayer, "currentForegroundPlayer");
                    MutableStateFlow backgroundState = backgroundPlayer.stateFlow;
                    Object previousState;
                    // The background player first takes over the foreground's video metadata, via
                    // a compare-and-set retry loop.
                    while (!backgroundState.compareAndSet(previousState = backgroundState.getValue(), PlayerUiState.copy((PlayerUiState) previousState, ((PlayerUiState) currentForegroundPlayer.stateFlow.getValue()).videoMetadata, null, null, null, 30))) {
                    }
                    // Listeners are detached from both engines before the exchange so that neither
                    // wrapper receives events from the engine it is giving up.
                    backgroundPlayer.exoPlayer.removeListener(backgroundPlayer.exoPlayerListener);
                    currentForegroundPlayer.exoPlayer.removeListener(currentForegroundPlayer.exoPlayerListener);
                    ExoPlayer exoPlayer = backgroundPlayer.exoPlayer;
                    // The media item the background player had loaded is read now, because its
                    // engine moves to the other wrapper below.
                    MediaItem mediaItem = exoPlayer.getCurrentMediaItem();
                    // exchange the ExoPlayer instances of both players and re-attach their listeners
                    ExoPlayer previousBackgroundExoPlayer = backgroundPlayer.exoPlayer;
                    (backgroundPlayer.exoPlayer = currentForegroundPlayer.exoPlayer).setVideoFrameMetadataListener(backgroundPlayer.playerEventListener);
                    ExoPlayer newBackgroundExoPlayer = backgroundPlayer.exoPlayer;
                    PlayerEventListener exoplayerListener = backgroundPlayer.exoPlayerListener;
                    newBackgroundExoPlayer.addListener(exoplayerListener);
                    // After the exchange each wrapper's own listeners are attached to the engine
                    // it now holds, and the foreground flags are flipped to match.
                    backgroundPlayer.foreground = true;
                    currentForegroundPlayer.exoPlayer = previousBackgroundExoPlayer;
                    previousBackgroundExoPlayer.setVideoFrameMetadataListener(currentForegroundPlayer.playerEventListener);
                    ExoPlayer newForegroundExoPlayer = currentForegroundPlayer.exoPlayer;
                    PlayerEventListener exoplayerListener2 = currentForegroundPlayer.exoPlayerListener;
                    newForegroundExoPlayer.addListener(exoplayerListener2);
                    currentForegroundPlayer.foreground = false;
                    if (mediaItem != null) {
                        PlayerItem backgroundItem = (PlayerItem) backgroundPlayer.itemFlow.getValue();
                        CreativeMediaType mediaType;
                        PlayerCreative backgroundCreative;
                        if (backgroundItem != null && (backgroundCreative = backgroundItem.creative) != null) {
                            mediaType = backgroundCreative.type;
                        } else {
                            mediaType = null;
                        }
                        // Only video is reloaded. The saved media item is set on the newly held
                        // engine at the item's elapsed position (0 if unknown), with the state
                        // reset, a first-frame monitor started and the engine prepared.
                        if (mediaType == CreativeMediaType.VIDEO) {
                            PlayerItem playerItem = (PlayerItem) backgroundPlayer.itemFlow.getValue();
                            int resumeAt;
                            Integer elapsed;
                            if (playerItem != null && (elapsed = playerItem.getElapsedTimeMilli()) != null) {
                                resumeAt = elapsed;
                            } else {
                                resumeAt = 0;
                            }
                            backgroundPlayer.updateState(new PlayerItemState(ItemStatus.UNSPECIFIED, null, null, null));
                            backgroundPlayer.exoPlayer.stop();
                            backgroundPlayer.exoPlayer.setMediaItem(mediaItem, resumeAt);
                            int mediaIndex = backgroundPlayer.exoPlayer.getCurrentMediaItemIndex();
                            // buffered position of the prepared media in milliseconds
                            // mediaIndex and bufferedPosition are worked out only for the log line
                            // below. Changing this block affects logging only, not playback.
                            long bufferedPosition = backgroundPlayer.exoPlayer.getBufferedPosition();
                            ExoPlayer durationPlayer = backgroundPlayer.exoPlayer;
                            backgroundPlayer.log("prepare video " + mediaIndex + " bufPos=" + bufferedPosition + " bufDur=" + durationPlayer.getTotalBufferedDuration(), MapsKt.emptyMap());
                            backgroundPlayer.startFirstFrameMonitor();
                            backgroundPlayer.exoPlayer.prepare();
                        }
                    }
                    // The background player becomes the foreground via a retry loop, so from here
                    // getBackgroundPlayer returns the former foreground player.
                    MutableStateFlow foregroundFlow = this.foregroundPlayerFlow;
                    Object previousPlayer;
                    do {
                        previousPlayer = foregroundFlow.getValue();
                    } while (!foregroundFlow.compareAndSet(previousPlayer, backgroundPlayer));
                    logMetric("play next item - swapped bg and fg players", attrs2);
                    ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).onPlayReady(playerTimeSlot);
                } else {
                    // Fallback when no player can take the item. playOnReady is held false while
                    // the item is loaded into the foreground player, then set to true before
                    // playback is started explicitly.
                    logMetric("play next item - start as new player item", attrs2);
                    AppPlayerViewModel currentForegroundPlayer2 = (AppPlayerViewModel) this.foregroundPlayerFlow.getValue();
                    currentForegroundPlayer2.playOnReady = false;
                    currentForegroundPlayer2.updatePlayerItem(realItem, "play item", playerTimeSlot, null);
                    currentForegroundPlayer2.playOnReady = true;
                    currentForegroundPlayer2.startPlaying();
                }
            }
        } else if (realItem != null) {
            // Reports a missing file for the unplayable item. Its timestamp uses the trusted
            // clock, or device time if the clock has none, and the foreground player shows the
            // loading-file state.
            PlayerManager errorManager = this.playerManager;
            SimpleDateFormat isoDateFormat = PlaybackEventTracker.isoDateFormat;
            Date currentTime2 = this.clockRepository.currentTime();
            if (currentTime2 == null) {
                currentTime2 = new Date();
            }
            long time = currentTime2.getTime();
            PlayMetricStats fallbackStats = new PlayMetricStats(0L, null, 255);
            Map appendSharedMap = ComposeHelpers.buildTimestampMap(new PlayerItemTrackerState(time, fallbackStats, 125), this.clockRepository);
            errorManager.trackPlayError(new FileMissingEvent(realItem, "local file not ready for creative with persistent cache", appendSharedMap));
            logEvent("play next item - waiting file downloading", (Map) realItem.attributes);
            ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).resetPlayerItem(PlayerStatus.LoadingFile, "");
        } else {
            // With no item at all, the foreground player shows the no-content state.
            logMetric("play next item - no content", MapsKt.emptyMap());
            ((AppPlayerViewModel) this.foregroundPlayerFlow.getValue()).resetPlayerItem(PlayerStatus.NoContent, "");
        }
        CreativeMediaType previousType;
        PlayerCreative previousCreative;
        if (currentItem != null && (previousCreative = currentItem.creative) != null) {
            previousType = previousCreative.type;
        } else {
            previousType = null;
        }
        // If the previous item was an image and the foreground player was left in UNSPECIFIED
        // state, the old bitmap is put into its UI state so it shows instead of a loading view.
        if (previousType == CreativeMediaType.IMAGE && playerItemImage != null) {
            AppPlayerViewModel foregroundPlayer = (AppPlayerViewModel) this.foregroundPlayerFlow.getValue();
            PlayerCreative fallbackCreative = currentItem.creative;
            Intrinsics.checkNotNullParameter(fallbackCreative, "fallbackCreative");
            if (foregroundPlayer.playerState.type == ItemStatus.UNSPECIFIED) {
                foregroundPlayer.log("use fallback image instead of loading view", MapsKt.mapOf(new Pair("fallback_creative_id", String.valueOf(fallbackCreative.id))));
                MutableStateFlow foregroundState = foregroundPlayer.stateFlow;
                Object previousUiState;
                while (!foregroundState.compareAndSet(previousUiState = foregroundState.getValue(), PlayerUiState.copy((PlayerUiState) previousUiState, null, null, playerItemImage, null, 27))) {
                }
            }
        }
        // The background player is reset after every outcome; after a swap this is the player that
        // was just in front.
        logMetric("reset background player", MapsKt.emptyMap());
        getBackgroundPlayer().resetPlayerItem(PlayerStatus.BackgroundPlayer, "reset background player");
        // A play metric is sent only when an item had been playing, was not continued in the
        // foreground, and has tracker state.
        if (currentItem != null && !continuedInForeground) {
            PlayerManager metricsManager = this.playerManager;
            if (trackerState != null) {
                String playedCampaignId = currentItem.campaignId;
                PlayerCreative playedCreative = currentItem.creative;
                String playedCreativeId = playedCreative.id;
                PlayerFile playedFile = playedCreative.file;
                String fileId = playedFile != null ? playedFile.id : null;
                CreativeType playedCampaignType = currentItem.campaignType;
                PlayerAd playedAd = currentItem.ad;
                String adId = playedAd != null ? playedAd.id : null;
                PlayMetricStats metricStats = trackerState.playMetricStats;
                Long loadFinishedAt = metricStats.readyUptimeMilli;
                int loadTime;
                if (loadFinishedAt != null) {
                    // Load time is ready minus init, floored at 0, or -1 when the item never
                    // became ready. Example: init 1000 and ready 1800 give 800.
                    loadTime = (int) (loadFinishedAt - metricStats.initUptimeMilli);
                    if (loadTime < 0) {
                        loadTime = 0;
                    }
                } else {
                    loadTime = -1;
                }
                Boolean fromCache = metricStats.preparedBeforePlay;
                Integer playDelay = null;
                Long playSlotDuration = metricStats.timeSlotDurationMilli;
                Long playStartedAt = metricStats.startUptimeMilli;
                Long playEndedAt = metricStats.endUptimeMilli;
                // Play delay is the real play time minus the slot. Example: start 0, end 10300,
                // slot 10000 give 300. It stays null if any value is missing or the end precedes
                // the start.
                if (playSlotDuration != null && playStartedAt != null && playEndedAt != null && playEndedAt >= playStartedAt) {
                    playDelay = (int) (playEndedAt - playStartedAt - playSlotDuration);
                }
                Integer renderDelay = null;
                Long renderSlotDuration = metricStats.timeSlotDurationMilli;
                Long renderStartedAt = metricStats.elapsedStartTimeMilli;
                Long renderEndedAt = metricStats.elapsedEndTimeMilli;
                // Render delay uses the same formula on the elapsed-time pair.
                if (renderSlotDuration != null && renderStartedAt != null && renderEndedAt != null && renderEndedAt >= renderStartedAt) {
                    renderDelay = (int) (renderEndedAt - renderStartedAt - renderSlotDuration);
                }
                PlayerEventPlayMetric metric = new PlayerEventPlayMetric(playedCampaignId, playedCreativeId, fileId, adId, playedCampaignType, loadTime, fromCache, playDelay, renderDelay);
                EventManagerImpl metricEvents = metricsManager.events;
                metricEvents.sendEvent(new PlayerEvent(null, null, LogCategory.PLAY_METRIC, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, metric));
            }
        }
        PlayerManager syncManager = this.playerManager;
        Integer syncTimeSlot = playerTimeSlot;
        // A sync starts only if the repository asks for one and, under the manager's lock, no sync
        // job is pending, so concurrent callers cannot launch two.
        if (syncManager.playerRepository.shouldSync()) {
            synchronized (syncManager) {
                if (syncManager.getPendingJob() == null) {
                    Long rebootAt = syncManager.deviceState.scheduledRebootAt;
                    long rebootAtMilli = rebootAt != null ? rebootAt : 0L;
                    // skip syncing shortly before a scheduled reboot
                    boolean rebootPending = false;
                    if (rebootAtMilli > 0L) {
                        // Any reboot time later than now also gives a negative difference, which
                        // counts as pending and skips the sync.
                        rebootPending = SystemClock.elapsedRealtime() - rebootAtMilli < 150000L;
                    }
                    if (rebootPending) {
                        Timber.d("Ignore sync job due to scheduled reboot");
                    } else {
                        // The reporting flag is raised before the impressions job is launched on
                        // the IO dispatcher with this slot length; the job is stored as the
                        // manager's pending job.
                        MutableStateFlow syncingFlow = syncManager.getReportingFlow();
                        Object previousSyncing;
                        do {
                            previousSyncing = syncingFlow.getValue();
                        } while (!syncingFlow.compareAndSet(previousSyncing, Boolean.TRUE));
                        syncManager.setPendingJob(BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, c) -> ReportImpressionsJobKt.reportImpressions(syncManager, syncTimeSlot, c)));
                    }
                }
            }
        }
        // The slot's timeout drives the timer; a zero or negative timeout leaves no timer, so the
        // next item must be triggered another way.
        int timerDelay = slot.timeoutMilli;
        if (timerDelay > 0 && this.timerJob == null) {
            scheduleTimer(slot.timeoutReason, timerDelay);
        }
        // Any prepare job is cancelled again before starting the new one, which gets the start
        // time, the player slot and the content slot.
        stopPrepareJob();
        logMetric("prepare next item job: starting", MapsKt.mapOf(new Pair("player_time_slot_duration_milli", String.valueOf(playerTimeSlot))));
        long elapsedRealtime = SystemClock.elapsedRealtime();
        this.prepareJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, c) -> PrepareNextItemJobKt.prepareNextItemJob(this, elapsedRealtime, playerTimeSlot, contentTimeSlot, c));
    }

    /**
     * Replaces any existing timer with a delay job in viewModelScope that carries the reason into
     * the next playNextItem.
     */
    public final void scheduleTimer(final String reason, final int ttlMilli) {
        stopTimer();
        String str = "schedule timer to trigger play next item for reason: " + reason;
        logMetric(str, MapsKt.mapOf(new Pair("delay_milli", String.valueOf(ttlMilli))));
        this.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (sc, c) -> DelayedLoadJobKt.delayedLoadJob(this, ttlMilli, reason, c));
    }

    /**
     * Logs only when a job is still active, but always cancels and clears the field; with no job
     * it only sets the field to null.
     */
    public final void stopTimer() {
        Job job = this.timerJob;
        if (job != null && job.isActive()) {
            logMetric("stop timer to trigger play next item", MapsKt.emptyMap());
        }
        Job job2 = this.timerJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        this.timerJob = null;
    }

    /**
     * Puts both players into the stopped state, sets autoAdvance back to true and cancels both
     * jobs, so nothing resumes until playback is started again.
     */
    public final void stopPlayers(String reason) {
        logMetric("stop players with reason: ".concat(reason), MapsKt.emptyMap());
        this.autoAdvance = true;
        PlayerStatus status = PlayerStatus.Stopped;
        this.playerA.resetPlayerItem(status, reason);
        this.playerB.resetPlayerItem(status, reason);
        stopPrepareJob();
        stopTimer();
    }

    /**
     * Same pattern as stopTimer, applied to prepareJob.
     */
    public final void stopPrepareJob() {
        Job job = this.prepareJob;
        if (job != null && job.isActive()) {
            logMetric("stop prepare next item job", MapsKt.emptyMap());
        }
        Job job2 = this.prepareJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        this.prepareJob = null;
    }

    /** The sync job (SyncStateJob) while the page is resumed: the HDMI state with the settings. */
    public Job playbackSyncJob;

    /** Plays the next item; the page's resume and the HDMI coming back start the players. */
    public final void startPlayers(String reason) {
        // Logs the start reason, then runs the full playNextItem cycle with it.
        logMetric("start players with reason: ".concat(reason), MapsKt.emptyMap());
        playNextItem(reason);
    }

    /** Each HDMI state with the settings (SyncStateJob): the no-HDMI state, players stop or start. */
    public final Object onSyncState(boolean hdmiOn, Settings2 settings) {
        // Delegates each HDMI state and settings pair to HdmiStateCollector, passing this view
        // model, and returns its result.
        return new HdmiStateCollector(this, null).invoke(hdmiOn, settings, null);
    }
}
