/*
 * Mutable timing record for one play, anchored by an uptime fixed at construction and filled in
 * later through public nullable fields. The constructor uses a bit-mask defaults scheme. equals,
 * hashCode and toString all cover the same eight fields, so two records are equal only when every
 * timing matches. Because the fields are public and mutable, a record's hash changes whenever a
 * field is set. This matters if the record sits in a hashed collection or inside a
 * PlayerItemTrackerState that is hashed.
 */
package appmodel;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PlayMetricStats {
    /**
     * This is the only field fixed at construction; the seven others start null and are set
     * afterwards by callers.
     */
    public final long initUptimeMilli;
    public Long readyUptimeMilli;
    public Boolean preparedBeforePlay;
    public Long timeSlotDurationMilli;
    public Long startUptimeMilli;
    public Long endUptimeMilli;
    public Long elapsedStartTimeMilli;
    public Long elapsedEndTimeMilli;

    /**
     * Bit 1 of defaultsMask replaces initUptimeMilli with 0, and bit 8 replaces
     * timeSlotDurationMilli with null, whatever was passed. For example, mask 9 yields 0 and null,
     * while mask 0 keeps both arguments.
     */
    public PlayMetricStats(long initUptimeMilli, @Nullable Long timeSlotDurationMilli, int defaultsMask) {
        initUptimeMilli = (defaultsMask & 1) != 0 ? 0L : initUptimeMilli;
        timeSlotDurationMilli = (defaultsMask & 8) != 0 ? null : timeSlotDurationMilli;
        this.initUptimeMilli = initUptimeMilli;
        this.readyUptimeMilli = null;
        this.preparedBeforePlay = null;

        this.timeSlotDurationMilli = timeSlotDurationMilli;

        this.startUptimeMilli = null;
        this.endUptimeMilli = null;
        this.elapsedStartTimeMilli = null;
        this.elapsedEndTimeMilli = null;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayMetricStats)) {
            return false;
        }
        PlayMetricStats playMetricStats = (PlayMetricStats) other;
        // Boxed fields are compared with null-safe equality, so two nulls count as equal.
        if (this.initUptimeMilli != playMetricStats.initUptimeMilli || !Intrinsics.areEqual(this.readyUptimeMilli, playMetricStats.readyUptimeMilli) || !Intrinsics.areEqual(this.preparedBeforePlay, playMetricStats.preparedBeforePlay) || !Intrinsics.areEqual(this.timeSlotDurationMilli, playMetricStats.timeSlotDurationMilli) || !Intrinsics.areEqual(this.startUptimeMilli, playMetricStats.startUptimeMilli) || !Intrinsics.areEqual(this.endUptimeMilli, playMetricStats.endUptimeMilli) || !Intrinsics.areEqual(this.elapsedStartTimeMilli, playMetricStats.elapsedStartTimeMilli) || !Intrinsics.areEqual(this.elapsedEndTimeMilli, playMetricStats.elapsedEndTimeMilli)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long initUptimeMilli = this.initUptimeMilli;

        Long readyUptimeMilli = this.readyUptimeMilli;
        // The long is folded by xoring its high and low halves, as Long.hashCode does. Then each
        // nullable field adds its hash, or 0 when null, and the sum is multiplied by 31. For
        // example, initUptimeMilli 0x100000001 folds to 1 xor 1 = 0.
        int i = (((((int) (initUptimeMilli ^ (initUptimeMilli >>> 32))) * 31) + (readyUptimeMilli == null ? 0 : readyUptimeMilli.hashCode())) * 31);
        Boolean preparedBeforePlay = this.preparedBeforePlay;
        int i2 = (i + (preparedBeforePlay == null ? 0 : preparedBeforePlay.hashCode())) * 31;
        Long timeSlotDurationMilli = this.timeSlotDurationMilli;
        int i3 = (i2 + (timeSlotDurationMilli == null ? 0 : timeSlotDurationMilli.hashCode())) * 31;
        Long startUptimeMilli = this.startUptimeMilli;
        int i4 = (i3 + (startUptimeMilli == null ? 0 : startUptimeMilli.hashCode())) * 31;
        Long endUptimeMilli = this.endUptimeMilli;
        int i5 = (i4 + (endUptimeMilli == null ? 0 : endUptimeMilli.hashCode())) * 31;
        Long elapsedStartTimeMilli = this.elapsedStartTimeMilli;
        int hashCode = (i5 + (elapsedStartTimeMilli == null ? 0 : elapsedStartTimeMilli.hashCode())) * 31;
        Long elapsedEndTimeMilli = this.elapsedEndTimeMilli;
        return hashCode + (elapsedEndTimeMilli != null ? elapsedEndTimeMilli.hashCode() : 0);
    }

    @NotNull
    @Override
    public final String toString() {
        long initUptimeMilli = this.initUptimeMilli;
        Long readyUptimeMilli = this.readyUptimeMilli;
        Boolean preparedBeforePlay = this.preparedBeforePlay;
        Long timeSlotDurationMilli = this.timeSlotDurationMilli;
        Long startUptimeMilli = this.startUptimeMilli;
        Long endUptimeMilli = this.endUptimeMilli;
        Long elapsedStartTimeMilli = this.elapsedStartTimeMilli;
        Long elapsedEndTimeMilli = this.elapsedEndTimeMilli;

        // Null fields print as the text null.
        return "PlayMetricStats(initUptimeMilli=" + initUptimeMilli + ", readyUptimeMilli=" + readyUptimeMilli + ", preparedBeforePlay=" + preparedBeforePlay
                + ", timeSlotDurationMilli=" + timeSlotDurationMilli + ", startUptimeMilli=" + startUptimeMilli + ", endUptimeMilli=" + endUptimeMilli
                + ", elapsedStartTimeMilli=" + elapsedStartTimeMilli + ", elapsedEndTimeMilli=" + elapsedEndTimeMilli + ")";
    }
}
