/*
 * Immutable bundle of inputs for choosing the next player item: wall-clock time and zone, a start
 * offset, ad and campaign lists, an offline flag, play history, uptime, a content slot length and
 * a function that checks the file cache. `equals`, `hashCode` and `toString` cover all ten fields,
 * so two option sets are equal only when every field matches.
 */
package app.manager;

import kotlin.jvm.internal.Intrinsics;

import com.belvonor.openapi.model.PlayerAd;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import kotlin.jvm.functions.Function2;

public final class CalculateNextPlayerItemOpts {
    public final Date now;
    public final TimeZone timeZone;
    public final int startInMilli;
    public final List<PlayerAd> ads;
    public final List campaigns;
    public final boolean inOfflineMode;
    public final PlayHistory playHistory;
    public final long currentUptimeMillis;
    public final int contentTimeSlotMilli;
    public final Function2 checkFileInCache;

    public CalculateNextPlayerItemOpts(Date now, TimeZone timeZone, int startInMilli, List ads, List campaigns, boolean inOfflineMode, PlayHistory playHistory, long currentUptimeMillis, int contentTimeSlotMilli, Function2 checkFileInCache) {
        this.now = now;
        this.timeZone = timeZone;
        this.startInMilli = startInMilli;
        this.ads = ads;
        this.campaigns = campaigns;
        this.inOfflineMode = inOfflineMode;
        this.playHistory = playHistory;
        this.currentUptimeMillis = currentUptimeMillis;
        this.contentTimeSlotMilli = contentTimeSlotMilli;
        this.checkFileInCache = checkFileInCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof CalculateNextPlayerItemOpts)) return false;
        CalculateNextPlayerItemOpts other = (CalculateNextPlayerItemOpts) obj;
        // Reference fields use a null-tolerant `equals`; `checkFileInCache` is compared through
        // its own `equals`, so two sets holding different function objects may not be equal.
        return Intrinsics.areEqual(this.now, other.now)
                && Intrinsics.areEqual(this.timeZone, other.timeZone)
                && this.startInMilli == other.startInMilli
                && Intrinsics.areEqual(this.ads, other.ads)
                && Intrinsics.areEqual(this.campaigns, other.campaigns)
                && this.inOfflineMode == other.inOfflineMode
                && Intrinsics.areEqual(this.playHistory, other.playHistory)
                && this.currentUptimeMillis == other.currentUptimeMillis
                && this.contentTimeSlotMilli == other.contentTimeSlotMilli
                && Intrinsics.areEqual(this.checkFileInCache, other.checkFileInCache);
    }

    @Override
    public final int hashCode() {
        Date date = this.now;
        // Only `now` and `timeZone` tolerate null here, hashing to 0; a null list, `playHistory`
        // or function makes `hashCode` throw `NullPointerException`.
        int hash = date == null ? 0 : date.hashCode();
        int result = hash * 31;
        TimeZone zone = this.timeZone;
        int z = zone != null ? zone.hashCode() : 0;
        result = (result + z) * 31;
        result = (result + this.startInMilli) * 31;
        result = (result + this.ads.hashCode()) * 31;
        result = (result + this.campaigns.hashCode()) * 31;
        // 1231 and 1237 are the values `Boolean.hashCode` uses for true and false.
        int inOfflineInt = this.inOfflineMode ? 1231 : 1237;
        result = (result + inOfflineInt) * 31;
        result = (result + this.playHistory.hashCode()) * 31;
        long uptime = this.currentUptimeMillis;
        // Folds the 64-bit uptime into 32 bits the way `Long.hashCode` does: 2^32 + 5 hashes to 1
        // ^ 5 = 4.
        int upper = (int) (uptime ^ (uptime >>> 32));
        result = (result + upper) * 31;
        result = (result + this.contentTimeSlotMilli) * 31;
        result = result + this.checkFileInCache.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CalculateNextPlayerItemOpts(now=" + this.now
                + ", tz=" + this.timeZone
                + ", startInMilli=" + this.startInMilli
                + ", ads=" + this.ads
                + ", campaigns=" + this.campaigns
                + ", inOfflineMode=" + this.inOfflineMode
                + ", playHistory=" + this.playHistory
                + ", currentUptimeMillis=" + this.currentUptimeMillis
                + ", contentTimeSlotMilli=" + this.contentTimeSlotMilli
                + ", checkFileInCache=" + this.checkFileInCache + ")";
    }
}
