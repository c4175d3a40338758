package app.manager;

import app.campaign.CreativeSource;
import app.nav.ItemFetcher;
import app.types.DistributionMode;
import appmodel.PlayerItem;

import com.belvonor.openapi.model.PlayerCampaign;
import com.belvonor.openapi.model.PlayerCreative;

import java.util.Iterator;
import java.util.List;

/**
 * Walks campaigns in list order and returns the first item the fetcher yields, or null if none
 * does.
 */
public final class CampaignItemPicker implements j4.e_2 {
    public final CalculateNextPlayerItemOpts manager;
    public final boolean throttled;
    public final ItemFetcher itemFetcher;

    public CampaignItemPicker(CalculateNextPlayerItemOpts calculateNextPlayerItemOpts, boolean z, ItemFetcher itemFetcher) {
        this.manager = calculateNextPlayerItemOpts;
        this.throttled = z;
        this.itemFetcher = itemFetcher;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        List list = (List) obj;
        // When true, only campaigns with no play history are considered. A null value throws on
        // unboxing.
        boolean booleanValue = (Boolean) obj2;
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            PlayerCampaign playerCampaign = (PlayerCampaign) iterator.next();
            CalculateNextPlayerItemOpts calculateNextPlayerItemOpts = this.manager;
            PlayHistoryItem playHistoryItem = (PlayHistoryItem) calculateNextPlayerItemOpts.playHistory.itemsByCampaign.get(playerCampaign.id);
            if (booleanValue && playHistoryItem != null) {
                continue;
            }
            if (this.throttled) {
                Integer onePlayPerSeconds = playerCampaign.onePlayPerSeconds;
                // Example: 30 seconds gives 30000 ms. The product is an int, so values above
                // 2147483 seconds wrap around, and a non-positive result skips the campaign.
                int intervalMilli = (onePlayPerSeconds != null ? onePlayPerSeconds.intValue() : 0) * 1000;
                if (intervalMilli <= 0) {
                    continue;
                }
                // With throttling on, a campaign that has history needs a non-null
                // initUptimeMilli, or unboxing throws.
                long nextPlayMilli = (playHistoryItem != null ? playHistoryItem.initUptimeMilli.longValue() : 0L) + intervalMilli;
                // Example: last start at 100000 with a 30000 ms interval means the campaign is
                // skipped until current uptime plus startInMilli exceeds 130000.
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
                    // The stored index is trusted only if the creative there still has the stored
                    // id. Otherwise the id is searched, so reordered lists still resume correctly.
                    // If the id is not found, the index stays -1.
                    if (playHistoryItem != null) {
                        PlayerCreative playerCreative = (PlayerCreative) W3.n_2.r0(playHistoryItem.creativeIndex, CreativeSource.creativesOf(playerCampaign));
                        if (k4.j_2.a(playerCreative != null ? playerCreative.id : null, playHistoryItem.creativeId)) {
                            indexOfFirst = playHistoryItem.creativeIndex;
                            indexMatches = true;
                        }
                    }
                    if (!indexMatches) {
                        Iterator creatives = CreativeSource.creativesOf(playerCampaign).iterator();
                        int index = 0;
                        while (creatives.hasNext()) {
                            if (k4.j_2.a(((PlayerCreative) creatives.next()).id, playHistoryItem != null ? playHistoryItem.creativeId : null)) {
                                indexOfFirst = index;
                                break;
                            }
                            index++;
                        }
                    }
                    int size = CreativeSource.creativesOf(playerCampaign).size();
                    // Advance past the last played creative, wrapping to 0 after the last one or
                    // when it is unknown. Example: size 3, last index 2 gives 0, and last index 0
                    // gives 1.
                    if (indexOfFirst >= 0 && indexOfFirst < size - 1) {
                        indexOfFirst++;
                    } else {
                        indexOfFirst = 0;
                    }
                    // Every creative is tried once, starting at the next one. With zero creatives
                    // the loop never runs and the campaign is skipped.
                    for (int i = 0; i < size; i++) {
                        PlayerItem playerItem = (PlayerItem) this.itemFetcher.i(playerCampaign, indexOfFirst);
                        if (playerItem != null) {
                            return playerItem;
                        }
                        indexOfFirst = (indexOfFirst + 1) % size;
                    }
                    continue;
                }
                case ALL_AT_ONCE: {
                    // Always index 0, with no rotation.
                    PlayerItem playerItem = (PlayerItem) this.itemFetcher.i(playerCampaign, 0);
                    if (playerItem != null) {
                        return playerItem;
                    }
                    continue;
                }
                case RANDOM: {
                    n4.c_2 random = n4.d_2.k;
                    int size = CreativeSource.creativesOf(playerCampaign).size();
                    // A single random index is tried, and the picker moves on if it yields
                    // nothing.
                    PlayerItem playerItem = (PlayerItem) this.itemFetcher.i(playerCampaign, n4.d_2.l.d().nextInt(size));
                    if (playerItem != null) {
                        return playerItem;
                    }
                    continue;
                }
                case UNSPECIFIED:
                    continue;
                default:
                    throw new B0.e_2();
            }
        }
        return null;
    }
}
