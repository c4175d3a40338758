/*
 * Replays PlayerUiEvent.Render with the two K.e0_2 values, the modifier and the offset it
 * captured, plus the composer it is given, and returns V3.o_2.a.
 */
package app.player;

import widgets.PlayerUiEvent;

public final class WifiSwitchLambda implements j4.e_2 {
    public final K.e0_2 wifiState;
    public final K.e0_2 wifiSetter;
    public final n.v0_2 modifier;
    public final long offset;

    public WifiSwitchLambda(K.e0_2 wifiState, K.e0_2 wifiSetter, n.v0_2 modifier, long offset, int changed) {
        this.wifiState = wifiState;
        this.wifiSetter = wifiSetter;
        this.modifier = modifier;
        this.offset = offset;
    }

    @Override
    public final Object i(Object composer, Object changedFlags) {
        ((Integer) changedFlags).getClass();
        PlayerUiEvent.Render(this.wifiState, this.wifiSetter, this.modifier, this.offset, (K.p_2) composer, K.b_2.x(55));
        return V3.o_2.a;
    }
}
