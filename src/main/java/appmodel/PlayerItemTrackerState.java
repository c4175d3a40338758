/*
 * Mutable progress record for one played item. It holds the wall-clock and uptime start, flags for
 * play, play error and completion, the elapsed time, the set of events already tracked, and a
 * PlayMetricStats. New records come from the three-argument constructor, which zeroes everything
 * but the start uptime and supplies a fresh empty set. copy produces a new record that keeps all
 * scalar fields and the same set instance, optionally swapping the stats. equals and hashCode
 * include the mutable fields, so a record's hash changes as it is updated.
 */
package appmodel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashSet;
import java.util.Set;

public final class PlayerItemTrackerState {

    /**
     * These fields are public and non-final, so callers update them in place.
     */
    public long startTimeMillis;
    public long startUptimeMillis;
    public boolean playTracked;
    public boolean playErrorTracked;
    public boolean completed;
    public long elapsedTimeMilli;

    /**
     * Raw Set of unspecified element type. Records made by copy share this exact instance, so an
     * event added through one record is seen by the other.
     */
    @NotNull
    public final Set trackedEvents;

    @NotNull
    public final PlayMetricStats playMetricStats;

    public PlayerItemTrackerState(long startTimeMillis, long startUptimeMillis, boolean playTracked, boolean playErrorTracked, boolean completed, long elapsedTimeMilli, Set set, PlayMetricStats playMetricStats) {
        this.startTimeMillis = startTimeMillis;
        this.startUptimeMillis = startUptimeMillis;
        this.playTracked = playTracked;
        this.playErrorTracked = playErrorTracked;
        this.completed = completed;
        this.elapsedTimeMilli = elapsedTimeMilli;
        this.trackedEvents = set;
        this.playMetricStats = playMetricStats;
    }

    /**
     * Bit 128 of defaultsMask keeps the source's playMetricStats and ignores newPlayMetricStats.
     * Without that bit, the new stats are used and must not be null, or checkNotNull throws. For
     * example, mask 0 with stats S gives a record holding S, while mask 128 keeps the old stats.
     */
    public static PlayerItemTrackerState copy(PlayerItemTrackerState playerItemTrackerState, PlayMetricStats newPlayMetricStats, int defaultsMask) {
        long startTimeMillis = playerItemTrackerState.startTimeMillis;
        long startUptimeMillis = playerItemTrackerState.startUptimeMillis;
        boolean playTracked = playerItemTrackerState.playTracked;
        boolean playErrorTracked = playerItemTrackerState.playErrorTracked;
        boolean completed = playerItemTrackerState.completed;
        long elapsedTimeMilli = playerItemTrackerState.elapsedTimeMilli;
        // The set reference is passed on, not duplicated.
        Set set = playerItemTrackerState.trackedEvents;
        PlayMetricStats playMetricStats = (defaultsMask & 128) != 0 ? playerItemTrackerState.playMetricStats : newPlayMetricStats;
        Intrinsics.checkNotNull(set, "trackedEvents");
        Intrinsics.checkNotNull(playMetricStats, "playMetricStats");
        return new PlayerItemTrackerState(startTimeMillis, startUptimeMillis, playTracked, playErrorTracked, completed, elapsedTimeMilli, set, playMetricStats);
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerItemTrackerState)) {
            return false;
        }
        PlayerItemTrackerState playerItemTrackerState = (PlayerItemTrackerState) other;

        if (this.startTimeMillis != playerItemTrackerState.startTimeMillis || this.startUptimeMillis != playerItemTrackerState.startUptimeMillis || this.playTracked != playerItemTrackerState.playTracked || this.playErrorTracked != playerItemTrackerState.playErrorTracked || this.completed != playerItemTrackerState.completed || this.elapsedTimeMilli != playerItemTrackerState.elapsedTimeMilli || !Intrinsics.areEqual(this.trackedEvents, playerItemTrackerState.trackedEvents) || !Intrinsics.areEqual(this.playMetricStats, playerItemTrackerState.playMetricStats)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        long startTimeMillis = this.startTimeMillis;
        long startUptimeMillis = this.startUptimeMillis;
        // Booleans hash to 1231 or 1237, the values Boolean.hashCode uses, and each long is folded
        // by xoring its halves.
        int hashCode = (((((int) (startTimeMillis ^ (startTimeMillis >>> 32)) * 31 + (int) (startUptimeMillis ^ (startUptimeMillis >>> 32))) * 31 + (this.playTracked ? 1231 : 1237)) * 31 + (this.playErrorTracked ? 1231 : 1237)) * 31 + (this.completed ? 1231 : 1237)) * 31;
        long elapsedTimeMilli = this.elapsedTimeMilli;
        // trackedEvents contributes its current content hash, so adding an event changes this
        // record's hash.
        int hashCode2 = (this.trackedEvents.hashCode() + (hashCode + (int) (elapsedTimeMilli ^ (elapsedTimeMilli >>> 32))) * 31) * 31;

        return this.playMetricStats.hashCode() + hashCode2;
    }

    @Override
    public final String toString() {
        long startTimeMillis = this.startTimeMillis;
        long startUptimeMillis = this.startUptimeMillis;
        boolean playTracked = this.playTracked;
        boolean playErrorTracked = this.playErrorTracked;
        boolean completed = this.completed;
        long elapsedTimeMilli = this.elapsedTimeMilli;
        Set set = this.trackedEvents;
        PlayMetricStats playMetricStats = this.playMetricStats;

        StringBuilder statesb = new StringBuilder("PlayerItemTrackerState(startTimeMillis=");
        statesb.append(startTimeMillis);
        statesb.append(", startUptimeMillis=");
        statesb.append(startUptimeMillis);
        statesb.append(", playTracked=");
        statesb.append(playTracked);
        statesb.append(", playErrorTracked=");
        statesb.append(playErrorTracked);
        statesb.append(", completed=");
        statesb.append(completed);
        statesb.append(", elapsedTimeMilli=");
        statesb.append(elapsedTimeMilli);
        statesb.append(", trackedEvents=");
        statesb.append(set);
        statesb.append(", playMetricStats=");
        statesb.append(playMetricStats);
        statesb.append(")");
        return statesb.toString();
    }

    /**
     * Bit 2 of defaultsMask forces the start uptime to 0. All other fields start at 0 or false,
     * and the LinkedHashSet keeps events in insertion order.
     */
    public PlayerItemTrackerState(long startUptimeMillis, PlayMetricStats playMetricStats, int defaultsMask) {
        this(0L, (defaultsMask & 2) != 0 ? 0L : startUptimeMillis, false, false, false, 0L, new LinkedHashSet(), playMetricStats);
    }

    /** copy under the name the players call. */
    public static PlayerItemTrackerState copy$default(PlayerItemTrackerState playerItemTrackerState, PlayMetricStats newPlayMetricStats, int defaultsMask) {
        // Passes the mask through unchanged, so bit 128 still selects the old stats.
        return copy(playerItemTrackerState, newPlayMetricStats, defaultsMask);
    }
}
