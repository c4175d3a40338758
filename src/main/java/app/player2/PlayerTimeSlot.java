/*
 * Immutable value holding a duration and a timeout in milliseconds plus a timeout reason.
 * equality, hash and text are built from all three fields.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

import app.media.ErrorFormatter;

public final class PlayerTimeSlot {
    public final int durationMilli;
    public final int timeoutMilli;
    public final String timeoutReason;

    public PlayerTimeSlot(int durationMilli, int timeoutMilli, String timeoutReason) {
        this.durationMilli = durationMilli;
        this.timeoutMilli = timeoutMilli;
        this.timeoutReason = timeoutReason;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerTimeSlot)) {
            return false;
        }
        PlayerTimeSlot playerTimeSlot = (PlayerTimeSlot) obj;
        // Both millisecond values must match exactly, and the reasons are compared with null
        // allowed on either side.
        return this.durationMilli == playerTimeSlot.durationMilli && this.timeoutMilli == playerTimeSlot.timeoutMilli && Intrinsics.areEqual(this.timeoutReason, playerTimeSlot.timeoutReason);
    }

    public final int hashCode() {
        // timeoutReason must be non-null here, or hashCode throws NullPointerException, even
        // though equals accepts a null reason.
        return (((this.durationMilli * 31) + this.timeoutMilli) * 31) + this.timeoutReason.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PlayerTimeSlot(durationMilli=");
        sb.append(this.durationMilli);
        sb.append(", timeoutMilli=");
        sb.append(this.timeoutMilli);
        sb.append(", timeoutReason=");
        return ErrorFormatter.finishString(sb, this.timeoutReason, ")");
    }
}
