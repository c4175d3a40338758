/*
 * Carries what one event dispatch needs: a base `PlayerEvent`, its creation time, the app state,
 * an ad unit id and the event limits. Equality, hashing and `toString` cover all five fields.
 */
package app.manager;

import kotlin.jvm.internal.Intrinsics;

import app.media.ErrorFormatter;
import com.belvonor.openapi.model.PlayerAppState;
import com.belvonor.openapi.model.PlayerEvent;

import java.util.Date;
import java.util.List;

public final class DispatchArgs {
    public final PlayerEvent baseEvent;
    public final Date createdAt;
    public final PlayerAppState appState;
    public final String adUnitId;
    public final List eventLimits;

    public DispatchArgs(PlayerEvent playerEvent, Date createdAt, PlayerAppState appState, String adUnitId, List eventLimits) {
        this.baseEvent = playerEvent;
        this.createdAt = createdAt;
        this.appState = appState;
        this.adUnitId = adUnitId;
        this.eventLimits = eventLimits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DispatchArgs)) return false;
        DispatchArgs other = (DispatchArgs) obj;
        return Intrinsics.areEqual(this.baseEvent, other.baseEvent)
                && Intrinsics.areEqual(this.createdAt, other.createdAt)
                && Intrinsics.areEqual(this.appState, other.appState)
                && Intrinsics.areEqual(this.adUnitId, other.adUnitId)
                && Intrinsics.areEqual(this.eventLimits, other.eventLimits);
    }

    @Override
    public final int hashCode() {
        // `baseEvent`, `createdAt`, `appState` and `eventLimits` are dereferenced directly, so any
        // of them being null makes `hashCode` throw. `adUnitId` is folded in through
        // `ErrorFormatter.mix`, which gets the running hash times 31, then 31, then the id.
        int result = this.baseEvent.hashCode();
        result = result * 31 + this.createdAt.hashCode();
        result = result * 31 + this.appState.hashCode();
        result = ErrorFormatter.mix(result * 31, 31, this.adUnitId);
        result = result + this.eventLimits.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "DispatchArgs(baseEvent=" + this.baseEvent + ", createdAt=" + this.createdAt + ", appState=" + this.appState + ", adUnitId=" + this.adUnitId + ", eventLimits=" + this.eventLimits + ')';
    }
}
