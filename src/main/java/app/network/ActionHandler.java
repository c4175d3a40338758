/*
 * Holds one integer tag and one payload object, and each interface method reads the payload by
 * that tag or by the interface alone. onEvent forwards the payload to a format listener or folds
 * it into a metrics reporter, and accept turns a range into a timed sample or appends it to a list
 * builder. The other methods ignore the tag: they build renderer selections, fill chunk sources,
 * map microseconds to sample indices, score a candidate against a session and drop an entry from a
 * shared registry. A payload of the wrong type for the method called fails its cast.
 */
package app.network;

import events.Listener;

import source.Target;

import player.PlaybackInfo;
import player.PlayerState;

import analytics.EventTime;
import app.playback.metrics.PlaybackMetricsReporter;

import codec.Candidate;
import codec.ConnectionEvent;
import codec.Matcher;

import loading.Chunk;
import loading.DataSpec;

import selection.Mapper;
import selection.Renderer;
import selection.RendererSelection;

import extractor.ChunkSource;
import extractor.ChunkUtils;
import extractor.Removable;
import extractor.Track;

import lists.EmptyTimeline;
import lists.ImmutableItemList;
import lists.ItemListBuilder;

import functions.Function2;

import checks.Entry;
import checks.ObjectUtil;

import ranges.UnsignedInts;

import subtitles.RangeMap;
import subtitles.SlotResult;
import subtitles.TimedSample;

import clients.Registry;

import collections.Iterables;

import meldelin.ImmutableItemHolder;

import media.Format;
import media.PlayerFormatListener;
import media.Session;
import media.SessionRef;
import media.Stats;
import media.TrackGroups;

import util.AppUtil;
import util.Acceptor;
import util.Clock;
import util.OverlayState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

// Multi-purpose callback; the behaviour of each method is selected by index.
public final class ActionHandler implements Listener, OverlayState, Matcher, Mapper, Removable, Acceptor {
    /**
     * Payload that each method casts to the type its branch or interface expects; it is fixed at
     * construction.
     */
    public final Object value;
    /**
     * Chooses the branch in onEvent and accept; the other methods never read it.
     */
    public final int index;

    public ActionHandler(int i, Object obj) {
        this.index = i;
        this.value = obj;
    }

    @Override
    public final void onEvent(Object obj) {
        // Tags 2 to 6 target a PlayerFormatListener, and 8, 9, 10 and every unlisted tag target a
        // PlaybackMetricsReporter; tag 11 from the chunk constructor falls to the default branch.
        switch (this.index) {
            case 2:
                ((PlayerFormatListener) obj).onFormat((Format) this.value);
                return;
            case 3:
                ((PlayerFormatListener) obj).onItems((ImmutableItemHolder) this.value);
                return;
            case 4:
                ((PlayerFormatListener) obj).onFormat(((PlayerState) this.value).state.format);
                return;
            case 5:
                ((PlayerFormatListener) obj).onStats((Stats) this.value);
                return;
            case 6:
                ((PlayerFormatListener) obj).onList((List) this.value);
                return;
            case 8:
                ((PlaybackMetricsReporter) obj).getClass();
                return;
            case 9:
                PlaybackMetricsReporter playbackMetricsReporter = (PlaybackMetricsReporter) obj;
                // Tag 9 adds rather than replaces: a reporter with errorCode 3 that receives
                // errorCount 2 ends at 5, and networkType grows by networkChanges in the same way.
                int errorCode = playbackMetricsReporter.errorCode;
                PlaybackInfo playbackInfo = (PlaybackInfo) this.value;
                playbackMetricsReporter.errorCode = errorCode + playbackInfo.errorCount;
                playbackMetricsReporter.networkType += playbackInfo.networkChanges;
                return;
            case 10:
                ((PlaybackMetricsReporter) obj).lastPlayerState = (SessionRef) this.value;
                return;
            default:
                PlaybackMetricsReporter playbackMetricsReporter2 = (PlaybackMetricsReporter) obj;
                playbackMetricsReporter2.getClass();
                // The default branch overwrites videoFormatChanges with the chunk's data.
                playbackMetricsReporter2.videoFormatChanges = ((Chunk) this.value).data;
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.index;
        RangeMap rangeMap = (RangeMap) obj;
        // Tag 20 records the range into a SlotResult; every other tag appends the range to the
        // list builder unchanged.
        switch (i) {
            case 20:
                SlotResult slotResult = (SlotResult) this.value;
                slotResult.getClass();
                TimedSample timedSample = new TimedSample(rangeMap.timeUs, UnsignedInts.range(rangeMap.startUs, rangeMap.endUs));
                slotResult.samples.add(timedSample);
                long deadlineUs = slotResult.deadlineUs;
                // The sample is always stored, but it is dispatched only when the deadline equals
                // this constant or the sample time has reached the deadline; with a deadline of
                // 1000, a sample at 999 is only stored and one at 1000 is also dispatched.
                if (deadlineUs == -9223372036854775807L || rangeMap.timeUs >= deadlineUs) {
                    slotResult.dispatch(timedSample);
                }
                return;
            default:
                ((ItemListBuilder) this.value).add(rangeMap);
                return;
        }
    }

    @Override
    public final EmptyTimeline createTracks(int i, TrackGroups trackGroups, int[] iArr) {
        // Makes one RendererSelection per track group, and all of them share the payload renderer.
        ItemListBuilder uniqueItemListBuilder = ImmutableItemList.builder();
        int i2 = trackGroups.length;
        for (int i3 = 0; i3 < i2; i3++) {
            // iArr needs at least trackGroups.length entries; each entry goes into the selection
            // together with its group index i3.
            int i4 = iArr[i3];
            Renderer renderer = (Renderer) this.value;
            uniqueItemListBuilder.add(new RendererSelection(i, trackGroups, i3, renderer, i4));
        }
        return uniqueItemListBuilder.build();
    }

    @Override
    public final void seek(long time, Clock clock) {
        // Passes the time, the clock and all chunk sources of the payload target to
        // ChunkUtils.fill.
        ChunkUtils.fill(time, clock, (ChunkSource[]) ((Target) this.value).chunkSources);
    }

    @Override
    public final long mapTime(long time) {
        Track track = (Track) this.value;
        // Converts microseconds to track timescale units, then clamps the result to a sample
        // index. With timescale 90000, 2000000 us gives 180000, which is cut to sampleCount - 1 if
        // it is larger; negative times become 0.
        return AppUtil.clamp(time * track.timescale / 1000000L, 0L, track.sampleCount - 1L);
    }

    @Override
    public final int indexOf(Object obj) {
        Candidate candidate = (Candidate) obj;
        candidate.getClass();
        Session session = (Session) this.value;
        String name = session.name;
        String id = candidate.id;
        // The candidate's id must equal either the session name or the name ConnectionEvent
        // derives from the session.
        boolean sameName = id.equals(name) || id.equals(ConnectionEvent.name(session));
        // Returns 1 only when the id matches and both matches(session, false) and accepts(session)
        // succeed; otherwise it returns 0.
        return (!sameName || !candidate.matches(session, false) || !candidate.accepts(session)) ? 0 : 1;
    }

    public final void removeFromList() {
        Entry entry = (Entry) this.value;
        // Reading and replacing Registry.items both happen under Registry.lock, so two removals
        // that hold the lock cannot interleave.
        synchronized (Registry.lock) {
            Iterable items = (List) Registry.items;
            ObjectUtil.checkParam(items, "<this>");
            ArrayList list = new ArrayList(Iterables.mapIterable(items, 10));
            boolean removed = false;
            // With items [a, b, a] and entry a, the new list is [b, a].
            for (Object obj : items) {
                boolean keep = true;
                // Only the first matching entry is dropped.
                if (!removed && ObjectUtil.isEqual(obj, entry)) {
                    removed = true;
                    keep = false;
                }
                if (keep) {
                    list.add(obj);
                }
            }
            // A fresh list is assigned instead of changing the old one, so existing references to
            // the old list still see every item.
            Registry.items = list;
        }
    }

    public final void logMessage(String message) {
        // Rejects a null message before the payload is read.
        ObjectUtil.checkParam(message, "message");
        ((ApiBuilder) this.value).getClass();
    }

    public ActionHandler(EventTime eventTime, DataSpec dataSpec, Chunk chunk, IOException exception, boolean cancelled) {
        // A chunk-load event keeps only the chunk and takes tag 11, so onEvent copies the chunk's
        // data in its default branch.
        this.index = 11;
        this.value = chunk;
    }

    public ActionHandler(EventTime eventTime, Object obj, int i) {
        this.index = i;
        this.value = obj;
    }

    public ActionHandler(EventTime eventTime, Object obj, long time) {
        // The tag is fixed at 8, and the time argument is dropped.
        this.index = 8;
        this.value = obj;
    }

    public ActionHandler(Function2 function) {
        // Tag 16 matches no case in accept, so that method appends to a list builder. The function
        // is stored for removeFromList, and the cast throws at construction if it is not an Entry.
        this.index = 16;
        this.value = (Entry) function;
    }
}
