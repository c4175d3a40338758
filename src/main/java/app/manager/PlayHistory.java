/*
 * Immutable snapshot of what was last played: the last content creative, campaign and tracker
 * state, the last played campaign, and a per-campaign map of PlayHistoryItem entries that the item
 * picker reads for round-robin position and throttling. copy builds a new snapshot field by field.
 * hashCode and toString include a fixed creative index of -1 that equals does not compare.
 */
package app.manager;

import appmodel.PlayerItemTrackerState;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class PlayHistory {
    public final String lastContentCreativeId;
    public final String lastContentPlayedCampaignId;
    public final PlayerItemTrackerState lastContentTrackerState;
    public final String lastPlayedCampaignId;
    /**
     * Keyed by campaign id; looked up once per campaign when the next item is chosen.
     */
    public final Map<String, PlayHistoryItem> itemsByCampaign;

    public PlayHistory(String str, String str2, PlayerItemTrackerState playerItemTrackerState, String str3, Map<String, PlayHistoryItem> map) {
        this.lastContentCreativeId = str;
        this.lastContentPlayedCampaignId = str2;
        this.lastContentTrackerState = playerItemTrackerState;
        this.lastPlayedCampaignId = str3;
        this.itemsByCampaign = map;
    }

    /**
     * Each set bit in i keeps the existing value instead of the argument: 1 creative id, 4 content
     * campaign id, 8 tracker state, 16 last played campaign id, 32 map. For example, i = 48 keeps
     * the old map and lastPlayedCampaignId and takes the other three values from the arguments.
     */
    public static PlayHistory copy(PlayHistory playHistory, String str, String str2, PlayerItemTrackerState playerItemTrackerState, String str3, LinkedHashMap linkedHashMap, int i) {
        String str4 = (i & 1) != 0 ? playHistory.lastContentCreativeId : str;
        String str5 = (i & 4) != 0 ? playHistory.lastContentPlayedCampaignId : str2;
        PlayerItemTrackerState playerItemTrackerState2 = (i & 8) != 0 ? playHistory.lastContentTrackerState : playerItemTrackerState;
        String str6 = (i & 16) != 0 ? playHistory.lastPlayedCampaignId : str3;
        Map map = (i & 32) != 0 ? playHistory.itemsByCampaign : linkedHashMap;
        return new PlayHistory(str4, str5, playerItemTrackerState2, str6, map);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayHistory)) {
            return false;
        }
        PlayHistory playHistory = (PlayHistory) obj;
        // The three id strings are compared with equals directly, so they must be non-null; the
        // tracker state and the map go through a null-tolerant comparison.
        if (!this.lastContentCreativeId.equals(playHistory.lastContentCreativeId)) {
            return false;
        }
        if (!this.lastContentPlayedCampaignId.equals(playHistory.lastContentPlayedCampaignId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastContentTrackerState, playHistory.lastContentTrackerState)) {
            return false;
        }
        if (!this.lastPlayedCampaignId.equals(playHistory.lastPlayedCampaignId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.itemsByCampaign, playHistory.itemsByCampaign)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // -1 stands for the fixed lastContentCreativeIndex
        int result = ((this.lastContentCreativeId.hashCode() * 31 - 1) * 31 + this.lastContentPlayedCampaignId.hashCode()) * 31;
        PlayerItemTrackerState trackerState = this.lastContentTrackerState;
        // A null tracker state contributes 0, which matches the null-tolerant equals.
        result = ((result + (trackerState == null ? 0 : trackerState.hashCode())) * 31 + this.lastPlayedCampaignId.hashCode()) * 31;
        return this.itemsByCampaign.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PlayHistory(lastContentCreativeId=" + this.lastContentCreativeId + ", lastContentCreativeIndex=-1, lastContentPlayedCampaignId=" + this.lastContentPlayedCampaignId + ", lastContentTrackerState=" + this.lastContentTrackerState + ", lastPlayedCampaignId=" + this.lastPlayedCampaignId + ", itemsByCampaign=" + this.itemsByCampaign + ')';
    }
}
