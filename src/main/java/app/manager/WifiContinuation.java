/*
 * Suspension state for `SystemManager.connectToWifi`, with slots for a `WifiManager` and a network
 * list. `q` stores the resumed value, flags `labelBits` and calls `connectToWifi` again with a
 * null first argument and this object.
 */
package app.manager;

import android.net.wifi.WifiManager;

import java.util.List;

public final class WifiContinuation extends b4.c_2 {
    public WifiManager wifiManager;
    public List networks;
    public final SystemManager systemManager;
    public Object result;
    public int labelBits;

    public WifiContinuation(SystemManager systemManager, b4.c_2 continuation) {
        super(continuation);
        this.systemManager = systemManager;
    }

    @Override
    public final Object q(Object result) {
        this.result = result;
        // Mark as resumed and re-enter the suspend function
        this.labelBits |= Integer.MIN_VALUE;
        return this.systemManager.connectToWifi(null, this);
    }
}
