/*
 * Value record of one campaign's last play: the creative id, its index in the campaign's creative
 * list, and the uptime in milliseconds at which that play started, which may be null. equals,
 * hashCode and toString cover all three fields.
 */
package app.manager;

import kotlin.jvm.internal.Intrinsics;

public final class PlayHistoryItem {
    public final String creativeId;
    public final int creativeIndex;
    /**
     * Read by the throttle check as the base time for the next allowed play.
     */
    public final Long initUptimeMilli;

    public PlayHistoryItem(String str, int i, Long l) {
        this.creativeId = str;
        this.creativeIndex = i;
        this.initUptimeMilli = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayHistoryItem)) {
            return false;
        }
        PlayHistoryItem playHistoryItem = (PlayHistoryItem) obj;
        if (!Intrinsics.areEqual(this.creativeId, playHistoryItem.creativeId)) {
            return false;
        }
        if (this.creativeIndex != playHistoryItem.creativeIndex) {
            return false;
        }
        if (!Intrinsics.areEqual(this.initUptimeMilli, playHistoryItem.initUptimeMilli)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields with multiplier 31; a null uptime contributes 0.
        int hashCode = ((this.creativeId.hashCode() * 31) + this.creativeIndex) * 31;
        Long l = this.initUptimeMilli;
        return hashCode + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "PlayHistoryItem(creativeId=" + this.creativeId + ", creativeIndex=" + this.creativeIndex + ", initUptimeMilli=" + this.initUptimeMilli + ')';
    }
}
