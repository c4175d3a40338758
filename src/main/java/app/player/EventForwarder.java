/*
 * Adapts one callback into two events, based on variant. Variant 0 casts its argument to a focus
 * event and passes a password-focus change to delegate. Any other variant casts its argument to a
 * Wi-Fi network and passes a selection of it. Both paths return the unit value.
 */
package app.player;

import appmodel.WifiNetwork;
import core.UnitValue;
import focus.FocusEvent;
import functions.ValueCallback;

public final class EventForwarder implements ValueCallback {
    public final int variant;
    public final ValueCallback delegate;

    public EventForwarder(ValueCallback delegate, int variant) {
        this.variant = variant;
        this.delegate = delegate;
    }

    @Override
    public final Object call(Object obj) {
        switch (this.variant) {
            case 0:
                FocusEvent focusEvent = (FocusEvent) obj;
                this.delegate.call(new PasswordFocusChanged(focusEvent.isFocused()));
                return UnitValue.INSTANCE;
            // Every non-zero variant lands here, so its argument must be a WifiNetwork or the cast
            // throws.
            default:
                WifiNetwork wifiNetwork = (WifiNetwork) obj;
                this.delegate.call(new SelectWifiNetwork(wifiNetwork));
                return UnitValue.INSTANCE;
        }
    }
}
