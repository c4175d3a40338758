package app.player;

import kotlin.jvm.internal.Intrinsics;
import appmodel.WifiNetwork;

/**
 * Event carrying the chosen network; two events are equal when their networks are equal.
 */
public final class SelectWifiNetwork extends WifiSetupEvent {
    public final WifiNetwork wifiNetwork;

    public SelectWifiNetwork(WifiNetwork wifiNetwork) {
        super();
        this.wifiNetwork = wifiNetwork;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SelectWifiNetwork)) {
            return false;
        }
        SelectWifiNetwork other = (SelectWifiNetwork) obj;
        return Intrinsics.areEqual(this.wifiNetwork, other.wifiNetwork);
    }

    @Override
    public final int hashCode() {
        // equals accepts null networks through Intrinsics.areEqual, but hashing an event built
        // with null throws NullPointerException.
        return this.wifiNetwork.hashCode();
    }

    @Override
    public final String toString() {
        return "SelectWifiNetwork(wifiNetwork=" + this.wifiNetwork + ")";
    }
}
