/*
 * Immutable value for the player page overlay: whether the static overlay shows, whether the
 * no-HDMI notice shows, and an HDMI flag that may be null. copy builds a new state, choosing each
 * field by a mask bit. equals and hashCode cover all three fields, and a null hdmiOn equals only
 * another null.
 */
package app.player2;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerPageUIState {
    public final boolean showStaticOverlay;
    public final boolean showNoHdmi;
    public final Boolean hdmiOn;

    public PlayerPageUIState(boolean showStaticOverlay, boolean showNoHdmi, Boolean hdmiOn) {
        this.showStaticOverlay = showStaticOverlay;
        this.showNoHdmi = showNoHdmi;
        this.hdmiOn = hdmiOn;
    }

    // Bits of mask select which values are taken from the given state.
    public static PlayerPageUIState copy(PlayerPageUIState playerPageUIState, boolean showStaticOverlay, boolean showNoHdmi, Boolean hdmiOn, int mask) {
        // Example: mask 1, as the HDMI collector passes it, keeps the old showStaticOverlay and
        // takes showNoHdmi and hdmiOn from the arguments.
        boolean newShowStaticOverlay = (mask & 1) != 0 ? playerPageUIState.showStaticOverlay : showStaticOverlay;
        boolean newShowNoHdmi = (mask & 2) != 0 ? playerPageUIState.showNoHdmi : showNoHdmi;
        Boolean newHdmiOn = (mask & 4) != 0 ? playerPageUIState.hdmiOn : hdmiOn;
        return new PlayerPageUIState(newShowStaticOverlay, newShowNoHdmi, newHdmiOn);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayerPageUIState)) {
            return false;
        }
        PlayerPageUIState playerPageUIState = (PlayerPageUIState) obj;
        return this.showStaticOverlay == playerPageUIState.showStaticOverlay && this.showNoHdmi == playerPageUIState.showNoHdmi && Intrinsics.areEqual(this.hdmiOn, playerPageUIState.hdmiOn);
    }

    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and a null
        // hdmiOn adds 0.
        int hash = (((this.showStaticOverlay ? 1231 : 1237) * 31) + (this.showNoHdmi ? 1231 : 1237)) * 31;
        Boolean hdmiOn = this.hdmiOn;
        return hash + (hdmiOn == null ? 0 : hdmiOn.hashCode());
    }

    public final String toString() {
        return "PlayerPageUIState(showStaticOverlay=" + this.showStaticOverlay + ", showNoHDMI=" + this.showNoHdmi + ", hdmiOn=" + this.hdmiOn + ")";
    }
}
