/*
 * Pairs a player item with its tracker state and indexes the item's creative tracking events by
 * event type. Equality and hashing use only the item and the state; the index is left out because
 * it is derived from the item.
 */
package app.player;

import com.belvonor.openapi.model.PlayerCreativeTrackingEvent;

import app.types.VideoTrackingEvent;
import appmodel.PlayerItem;
import appmodel.PlayerItemTrackerState;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerItemSource {
    public final PlayerItem playerItem;
    public final PlayerItemTrackerState state;
    public final Object trackingEvents;

    public PlayerItemSource(PlayerItem playerItem, PlayerItemTrackerState playerItemTrackerState) {
        this.playerItem = playerItem;
        this.state = playerItemTrackerState;
        // A null event list gives an empty map. Events without a type are filed under UNSPECIFIED,
        // and when several share a type the last one wins; for example, two untyped events leave
        // only the second.
        Iterable iterable = playerItem.creative.trackingEvents;
        Map map = null;
        if (iterable != null) {
            // Capacity is sized from the list length with a floor of 16, so short lists still get
            // a 16-slot table.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object obj : iterable) {
                PlayerCreativeTrackingEvent trackingEvent = (PlayerCreativeTrackingEvent) obj;
                VideoTrackingEvent videoTrackingEvent = trackingEvent.type;
                if (videoTrackingEvent == null) {
                    videoTrackingEvent = VideoTrackingEvent.UNSPECIFIED;
                }
                linkedHashMap.put(videoTrackingEvent, trackingEvent);
            }
            map = linkedHashMap;
        }
        this.trackingEvents = map == null ? MapsKt.emptyMap() : map;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerItemSource)) {
            return false;
        }
        PlayerItemSource playerItemSource = (PlayerItemSource) obj;
        if (!Intrinsics.areEqual(this.playerItem, playerItemSource.playerItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.state, playerItemSource.state);
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as a two-field data class would: an item hash of 2 and a state
        // hash of 5 give 5 + 62 = 67.
        return this.state.hashCode() + (this.playerItem.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Source(playerItem=" + this.playerItem + ", state=" + this.state + ")";
    }
}
