/*
 * Supplies a ColorValue from a boolean state: the accent color when the state holds true and the
 * muted color otherwise, read again on each call so it follows the current value.
 */
package app.player;

import functions.Producer;
import graphics.ColorValue;
import runtime.StateHolder;
import ui.theme.ThemeColors;

public final class ToggleColorSupplier implements Producer {
    public final int kind;
    public final StateHolder enabledState;

    public ToggleColorSupplier(StateHolder enabledState, int i) {
        this.kind = i;
        this.enabledState = enabledState;
    }

    @Override
    public final Object invoke() {
        // Kind 0, kind 1 and any other kind all produce the same result; a null state value fails
        // when unboxed.
        switch (this.kind) {
            case 0:
                {
                    long color = ((Boolean) this.enabledState.getValue()).booleanValue() ? ThemeColors.accent : ThemeColors.muted;
                    return new ColorValue(color);
                }
            case 1:
                {
                    long color = ((Boolean) this.enabledState.getValue()).booleanValue() ? ThemeColors.accent : ThemeColors.muted;
                    return new ColorValue(color);
                }
            default:
                {
                    long color = ((Boolean) this.enabledState.getValue()).booleanValue() ? ThemeColors.accent : ThemeColors.muted;
                    return new ColorValue(color);
                }
        }
    }
}
