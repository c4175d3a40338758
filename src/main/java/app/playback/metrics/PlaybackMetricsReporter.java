/*
 * Collects playback details for one Android media metrics PlaybackSession and submits them as
 * PlaybackMetrics and TrackChangeEvent objects. The SessionManager made in the constructor gets
 * this reporter as its listener. Per-session playback times and buffered durations live in two
 * maps keyed by session id, while the format, error, network and change-count fields describe the
 * active session only. updateFromTimeline and reportTrackChange set hasPendingReport, and
 * finishAndReport turns metricsBuilder into one PlaybackMetrics. Each report is built on the
 * calling thread and run on the executor as a ReportTask.
 */
package app.playback.metrics;

import android.content.Context;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackSession;
import android.media.metrics.TrackChangeEvent;
import android.os.SystemClock;
import android.util.Pair;

import app.compat.PlaybackMetricsApi;
import app.input.ValidateContinuation;
import app.playback.ReportTask;
import app.source.MediaPeriodId;
import app.timeline.Format;
import app.timeline.Player;
import app.timeline.PlaybackProperties;
import app.timeline.Timeline;
import app.timeline.TimelinePeriod;
import app.timeline.TimelineWindow;
import app.util.AppUtil;
import app.util.ExecutorFactory;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class PlaybackMetricsReporter {

  public final Context appContext;
  public final PlaybackSession playbackSession;
  public final Executor executor;
  public final TimelineWindow window;
  public final TimelinePeriod period;
  /**
   * This map and playbackTimes are keyed by session id and hold Long millisecond values. A missing
   * entry counts as 0 when the report is built.
   */
  public final HashMap bufferedDurations;
  public final HashMap playbackTimes;
  /**
   * Taken from elapsedRealtime, so event times given to reportTrackChange must use the same clock
   * for the time-since-created value to be right.
   */
  public final long createdTimeMs;
  public final SessionManager sessionManager;

  public Player lastPlayerState;
  public PlaybackMetrics.Builder metricsBuilder;
  public ValidateContinuation currentVideoFormat;
  public ValidateContinuation currentAudioFormat;
  public ValidateContinuation currentTextFormat;
  public boolean isPlaybackTracked;
  public int startState;
  public int endState;
  public int videoChangeCount;

  public String activeSessionId;
  public int bufferedState;
  public int playbackState;
  public Format videoFormat;
  public Format audioFormat;
  public Format textFormat;
  public boolean isSeeking;
  public boolean hasPendingReport;
  public int errorCode;
  public int networkType;

  public PlaybackMetricsReporter(Context context, PlaybackSession playbackSession) {
    this.appContext = context.getApplicationContext();
    this.playbackSession = playbackSession;
    this.executor = ExecutorFactory.createExecutor();
    this.window = new TimelineWindow();
    this.period = new TimelinePeriod();
    this.bufferedDurations = new HashMap();
    this.playbackTimes = new HashMap();
    this.createdTimeMs = SystemClock.elapsedRealtime();
    this.startState = 0;
    this.endState = 0;
    SessionManager sessionManager = new SessionManager();
    this.sessionManager = sessionManager;
    sessionManager.listener = this;
  }

  /**
   * True only for a non-null holder whose value, read as a String, equals the SessionManager's
   * current active id. A null argument gives false.
   */
  public final boolean isActiveSession(ValidateContinuation str) {
    if (str != null) {
      String sessionId = (String) str.value;
      SessionManager sessionManager = this.sessionManager;
      String activeId;
      synchronized (sessionManager) {
        activeId = sessionManager.activeSessionId;
      }
      if (sessionId.equals(activeId)) {
        return true;
      }
    }
    return false;
  }

  public final void finishAndReport() {
    // A report goes out only when a builder exists and something was recorded since the last one.
    // The reset below runs either way, so a second call in a row sends nothing.
    if (this.metricsBuilder != null && this.hasPendingReport) {
      PlaybackMetricsApi.setVideoChangeCount(this.metricsBuilder, this.videoChangeCount);
      PlaybackMetricsApi.setErrorCode(this.metricsBuilder, this.errorCode);
      PlaybackMetricsApi.setNetworkType(this.metricsBuilder, this.networkType);
      Long playbackTime = (Long) this.playbackTimes.get(this.activeSessionId);
      PlaybackMetricsApi.setPlaybackTimeMs(
          this.metricsBuilder, playbackTime == null ? 0L : playbackTime.longValue());
      Long bufferedDuration = (Long) this.bufferedDurations.get(this.activeSessionId);
      PlaybackMetricsApi.setBufferedDurationMs(
          this.metricsBuilder, bufferedDuration == null ? 0L : bufferedDuration.longValue());
      // Buffering is flagged 1 only for a positive buffered duration. A missing or zero entry
      // gives 0.
      OverlayState.setHasBuffering(
          this.metricsBuilder,
          (bufferedDuration != null && bufferedDuration.longValue() > 0) ? 1 : 0);
      PlaybackMetrics metrics = this.metricsBuilder.build();
      ReportTask reportTask = new ReportTask(5, this, metrics);
      this.executor.execute(reportTask);
    }
    // Per-session map entries are kept here; only onSessionRemoved deletes them.
    this.metricsBuilder = null;
    this.activeSessionId = null;
    this.videoChangeCount = 0;
    this.errorCode = 0;
    this.networkType = 0;
    this.videoFormat = null;
    this.audioFormat = null;
    this.textFormat = null;
    this.hasPendingReport = false;
  }

  public final void updateFromTimeline(Timeline timeline, MediaPeriodId mediaPeriodId) {
    PlaybackMetrics.Builder builder = this.metricsBuilder;
    // Nothing is recorded for a missing period id or for a period the timeline no longer contains.
    if (mediaPeriodId == null) {
      return;
    }
    int index = timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
    if (index == -1) {
      return;
    }
    TimelinePeriod period = this.period;
    int streamType = 0;
    timeline.getPeriod(index, period, false);
    TimelineWindow window = this.window;
    timeline.getWindow(period.windowIndex, window);
    PlaybackProperties playbackProperties = window.mediaItem.playbackProperties;
    if (playbackProperties != null) {
      int h = AppUtil.inferStreamType(playbackProperties.mimeType, playbackProperties.codecs);
      // inferStreamType results map 0→3, 1→5, 2→4 and anything else→1. With no playback
      // properties, the value stays 0.
      streamType = (h != 0) ? (h != 1 ? (h != 2 ? 1 : 4) : 5) : 3;
    }
    OverlayState.setHdrType(builder, streamType);
    // The duration is written, converted to milliseconds, only when durationUs differs from that
    // fixed value and the window is neither dynamic, a placeholder nor live.
    if (window.durationUs != -9223372036854775807L
        && !window.isDynamic
        && !window.isPlaceholder
        && !window.isLive()) {
      OverlayState.setDurationMs(builder, AppUtil.usToMs(window.durationUs));
    }
    // Live windows get 2; all others get 1.
    OverlayState.setStreamType(builder, !window.isLive() ? 1 : 2);
    this.hasPendingReport = true;
  }

  public final void onSessionRemoved(KeyDownEvent keyDownEvent, String sessionId) {
    MediaPeriodId mediaPeriodId = keyDownEvent.mediaPeriodId;
    // Ending the active session sends its report unless the event belongs to an ad period. The
    // session's map entries are dropped in every case.
    if ((mediaPeriodId == null || !mediaPeriodId.isAd())
        && sessionId.equals(this.activeSessionId)) {
      finishAndReport();
    }
    this.playbackTimes.remove(sessionId);
    this.bufferedDurations.remove(sessionId);
  }

  public final void reportTrackChange(
      int trackType, long eventTimeMs, Format format, int trackChangeReason) {
    TrackChangeEvent.Builder builder = OverlayState.createTrackChangeBuilder(trackType)
        .setTimeSinceCreatedMillis(eventTimeMs - this.createdTimeMs);
    if (format != null) {
      OverlayState.setTrackPresent(builder);
      int reason;
      // Reason codes map 1→2, 2→3, 3→4 and anything else→1.
      if (trackChangeReason != 1) {
        reason = 3;
        if (trackChangeReason != 2) {
          reason = trackChangeReason != 3 ? 1 : 4;
        }
      } else {
        reason = 2;
      }
      OverlayState.setTrackChangeReason(builder, reason);
      String containerMimeType = format.containerMimeType;
      if (containerMimeType != null) {
        OverlayState.setContainerMimeType(builder, containerMimeType);
      }
      String sampleMimeType = format.sampleMimeType;
      if (sampleMimeType != null) {
        PlaybackMetricsApi.setSampleMimeType(builder, sampleMimeType);
      }
      String codecs = format.codecs;
      if (codecs != null) {
        PlaybackMetricsApi.setCodecs(builder, codecs);
      }
      // Numeric fields equal to -1, and a frameRate of -1.0f, are not set on the event.
      int bitrate = format.bitrate;
      if (bitrate != -1) {
        PlaybackMetricsApi.setBitrate(builder, bitrate);
      }
      int width = format.width;
      if (width != -1) {
        PlaybackMetricsApi.setWidth(builder, width);
      }
      int height = format.height;
      if (height != -1) {
        PlaybackMetricsApi.setHeight(builder, height);
      }
      int channelCount = format.channelCount;
      if (channelCount != -1) {
        PlaybackMetricsApi.setChannelCount(builder, channelCount);
      }
      int sampleRate = format.sampleRate;
      if (sampleRate != -1) {
        PlaybackMetricsApi.setSampleRate(builder, sampleRate);
      }
      String language = format.language;
      if (language != null) {
        Pair pair;
        int sdkInt = AppUtil.sdkInt;
        // split with limit -1 keeps empty pieces. "en-US" gives language en and region US, "en"
        // gives no region, and "en-" gives an empty, non-null region that is still set.
        String[] vTagSegmentString = language.split("-", -1);
        pair = Pair.create(
            vTagSegmentString[0],
            vTagSegmentString.length >= 2 ? vTagSegmentString[1] : null);
        PlaybackMetricsApi.setLanguage(builder, (String) pair.first);
        if (pair.second != null) {
          OverlayState.setLanguageRegion(builder, (String) pair.second);
        }
      }
      float frameRate = format.frameRate;
      if (frameRate != -1.0f) {
        OverlayState.setFrameRate(builder, frameRate);
      }
    } else {
      // A null format still produces an event, marked as having no format.
      OverlayState.markNoFormat(builder);
    }
    // A track change also sets hasPendingReport, so the next finishAndReport sends metrics if a
    // builder exists.
    this.hasPendingReport = true;
    TrackChangeEvent event = builder.build();
    ReportTask reportTask = new ReportTask(2, this, event);
    this.executor.execute(reportTask);
  }
}
