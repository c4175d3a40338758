/*
 * Immutable snapshot of the root screen's authorization, viewport and HDMI key-source blocking;
 * copy builds a new one from an existing state and replacement values, and equality and hashing
 * cover all three fields.
 */
package ui.root;

import appmodel.SettingsViewPort;

public final class RootUIState {
    public final SettingsViewPort viewport;
    public final boolean blockHDMIKeySource;
    public final boolean authorized;

    public RootUIState(boolean authorized, SettingsViewPort viewport, boolean blockHDMIKeySource) {
        this.authorized = authorized;
        this.viewport = viewport;
        this.blockHDMIKeySource = blockHDMIKeySource;
    }

    // bits of mask select which values are taken from state
    public static RootUIState copy(RootUIState state, boolean authorized,
                                   SettingsViewPort viewport, boolean blockHDMIKeySource, int mask) {
        // Mask 6, for example, takes viewport and blockHDMIKeySource from state and authorized
        // from the argument; mask 1 does the reverse.
        if ((mask & 1) != 0) {
            authorized = state.authorized;
        }
        if ((mask & 2) != 0) {
            viewport = state.viewport;
        }
        if ((mask & 4) != 0) {
            blockHDMIKeySource = state.blockHDMIKeySource;
        }
        // The null check runs after the mask is applied, so it throws only when the resulting
        // viewport is null, such as a null argument with bit 2 clear.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewport, "viewport");
        return new RootUIState(authorized, viewport, blockHDMIKeySource);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RootUIState)) {
            return false;
        }
        RootUIState state = (RootUIState) other;
        return this.authorized == state.authorized && kotlin.jvm.internal.Intrinsics.areEqual(this.viewport, state.viewport)
                && this.blockHDMIKeySource == state.blockHDMIKeySource;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int i = (authorized ? 1231 : 1237) * 31;
        return ((i + viewport.hashCode()) * 31) + (blockHDMIKeySource ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "RootUIState(authorized=" + authorized + ", viewport=" + viewport + ", blockHDMIKeySource=" + blockHDMIKeySource + ")";
    }
}
