/*
 * Picks the next item to play by walking the campaign list in order and returning the first
 * non-null item that itemFetcher produces, or null if there is none. Each campaign is first
 * filtered through the play history held in manager, then its strategy chooses which creative
 * index to request.
 */
package app.manager;

import app.campaign.CreativeSource;
import app.types.DistributionMode;
import appmodel.PlayerItem;

import com.belvonor.openapi.model.PlayerCampaign;
import com.belvonor.openapi.model.PlayerCreative;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

public final class CampaignItemPicker implements Function2 {
    public final CalculateNextPlayerItemOpts manager;
    /**
     * When true, a campaign is eligible only if it has a positive onePlayPerSeconds, and if it was
     * played before, only once that interval has passed since its recorded start.
     */
    public final boolean throttled;
    /**
     * Takes a campaign and a creative index; null means nothing playable is at that index, so the
     * next index or campaign is tried.
     */
    public final Function2 itemFetcher;

    public CampaignItemPicker(CalculateNextPlayerItemOpts calculateNextPlayerItemOpts, boolean z, Function2 itemFetcher) {
        this.manager = calculateNextPlayerItemOpts;
        this.throttled = z;
        this.itemFetcher = itemFetcher;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        boolean booleanValue = (Boolean) obj2;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PlayerCampaign playerCampaign = (PlayerCampaign) iterator.next();
            CalculateNextPlayerItemOpts calculateNextPlayerItemOpts = this.manager;
            PlayHistoryItem playHistoryItem = (PlayHistoryItem) calculateNextPlayerItemOpts.playHistory.itemsByCampaign.get(playerCampaign.id);
            // With the flag set, campaigns already in the history are passed over, leaving only
            // never-played ones.
            if (booleanValue && playHistoryItem != null) {
                continue;
            }
            if (this.throttled) {
                Integer onePlayPerSeconds = playerCampaign.onePlayPerSeconds;
                int intervalMilli = (onePlayPerSeconds != null ? onePlayPerSeconds.intValue() : 0) * 1000;
                if (intervalMilli <= 0) {
                    continue;
                }
                // Example: a recorded start of 10000 and an interval of 30 s give 40000; current
                // uptime 35000 plus startInMilli 2000 is 37000, which is not past 40000, so the
                // campaign waits.
                long nextPlayMilli = (playHistoryItem != null ? playHistoryItem.initUptimeMilli.longValue() : 0L) + intervalMilli;
                if (playHistoryItem != null && calculateNextPlayerItemOpts.currentUptimeMillis + calculateNextPlayerItemOpts.startInMilli <= nextPlayMilli) {
                    continue;
                }
            }
            DistributionMode playStrategyType = playerCampaign.playStrategyType;
            if (playStrategyType == null) {
                continue;
            }
            switch (playStrategyType) {
                case ROUND_ROBIN: {
                    // index of the last played creative, -1 if unknown
                    int indexOfFirst = -1;
                    boolean indexMatches = false;
                    if (playHistoryItem != null) {
                        // The stored index is used only if the creative at that position still has
                        // the stored id, so a changed list doesn't resume at the wrong creative.
                        PlayerCreative playerCreative = (PlayerCreative) CollectionsKt.getOrNull(CreativeSource.creativesOf(playerCampaign), playHistoryItem.creativeIndex);
                        if (Intrinsics.areEqual(playerCreative != null ? playerCreative.id : null, playHistoryItem.creativeId)) {
                            indexOfFirst = playHistoryItem.creativeIndex;
                            indexMatches = true;
                        }
                    }
                    // Otherwise the stored id is searched for in the list; if it isn't found,
                    // indexOfFirst stays -1.
                    if (!indexMatches) {
                        Iterator creatives = CreativeSource.creativesOf(playerCampaign).iterator();
                        int index = 0;
                        while (creatives.hasNext()) {
                            if (Intrinsics.areEqual(((PlayerCreative) creatives.next()).id, playHistoryItem != null ? playHistoryItem.creativeId : null)) {
                                indexOfFirst = index;
                                break;
                            }
                            index++;
                        }
                    }
                    int size = CreativeSource.creativesOf(playerCampaign).size();
                    // Start after the last played creative, wrapping at the end: with 3 creatives,
                    // last index 1 gives 2, while 2 or -1 gives 0.
                    if (indexOfFirst >= 0 && indexOfFirst < size - 1) {
                        indexOfFirst++;
                    } else {
                        indexOfFirst = 0;
                    }
                    // Each creative is tried at most once from there; an empty list skips the loop
                    // and the next campaign is checked.
                    for (int i = 0; i < size; i++) {
                        PlayerItem playerItem = (PlayerItem) this.itemFetcher.invoke(playerCampaign, indexOfFirst);
                        if (playerItem != null) {
                            return playerItem;
                        }
                        indexOfFirst = (indexOfFirst + 1) % size;
                    }
                    continue;
                }
                case ALL_AT_ONCE: {
                    // Only index 0 is requested for this strategy.
                    PlayerItem playerItem = (PlayerItem) this.itemFetcher.invoke(playerCampaign, 0);
                    if (playerItem != null) {
                        return playerItem;
                    }
                    continue;
                }
                case RANDOM: {
                    Random random = Random.Default;
                    int size = CreativeSource.creativesOf(playerCampaign).size();
                    // nextInt needs a positive bound, so campaigns without creatives are skipped;
                    // only one random index is tried.
                    if (size <= 0) {
                        continue;
                    }
                    PlayerItem playerItem = (PlayerItem) this.itemFetcher.invoke(playerCampaign, Random.Default.nextInt(size));
                    if (playerItem != null) {
                        return playerItem;
                    }
                    continue;
                }
                case UNSPECIFIED:
                    continue;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
        // Every campaign was filtered out or produced no item.
        return null;
    }
}
