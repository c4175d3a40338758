/*
 * Player UI event recording that system info was shown through a key, identified by its keyCode
 * text. Two events are equal when their key codes match.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

import events.PlayerUiEvent;

import app.media.ErrorFormatter;

public final class SystemInfoShowedViaKey extends PlayerUiEvent {
    public final String keyCode;

    public SystemInfoShowedViaKey(String keyCode) {
        super();
        this.keyCode = keyCode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SystemInfoShowedViaKey)) {
            return false;
        }
        SystemInfoShowedViaKey systemInfoShowedViaKey = (SystemInfoShowedViaKey) obj;
        return Intrinsics.areEqual(this.keyCode, systemInfoShowedViaKey.keyCode);
    }

    public final int hashCode() {
        // Throws NullPointerException for a null keyCode, although equals treats two null key
        // codes as equal.
        return this.keyCode.hashCode();
    }

    public final String toString() {
        return ErrorFormatter.finishString(new StringBuilder("SystemInfoShowedViaKey(keyCode="), this.keyCode, ")");
    }
}
