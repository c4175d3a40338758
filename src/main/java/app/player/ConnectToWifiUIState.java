/*
 * Immutable snapshot of the Wi-Fi setup screen: the current step, scanned networks, chosen
 * network, typed password, two loading flags and the last connect result. Callers build the next
 * snapshot with copy. Its mask decides for each field whether to keep the old value (bit set) or
 * take the argument (bit clear). equals, hashCode and toString cover every field plus a slot that
 * is always null.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.media.ErrorFormatter;

import appmodel.ConnectResult;
import appmodel.WifiNetwork;

public final class ConnectToWifiUIState {
    public final WifiStep step;
    public final List wifiList;
    public final WifiNetwork selectedWifiNetwork;
    public final String password;
    public final boolean wifiListLoading;
    public final boolean connectToWifiLoading;
    public final ConnectResult wifiConnectionResult;

    /**
     * Only step and wifiList are null-checked here; network, password and result may be null.
     */
    public ConnectToWifiUIState(WifiStep step, List wifiList, WifiNetwork wifiNetwork, String password, boolean wifiListLoading, boolean connectToWifiLoading, ConnectResult connectResult) {
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(wifiList, "wifiList");
        this.step = step;
        this.wifiList = wifiList;
        this.selectedWifiNetwork = wifiNetwork;
        this.password = password;
        this.wifiListLoading = wifiListLoading;
        this.connectToWifiLoading = connectToWifiLoading;
        this.wifiConnectionResult = connectResult;
    }

    /**
     * Mask bits: 1 is step, 2 list, 4 network, 8 password, 16 list loading, 32 connect loading and
     * 128 result; no line reads bit 64. For example, 223 leaves only bit 32 clear, so only
     * connectToWifiLoading comes from the argument.
     */
    public static ConnectToWifiUIState copy(ConnectToWifiUIState connectToWifiUIState, WifiStep wifiStep, List list, WifiNetwork wifiNetwork, String newPassword, boolean newWifiListLoading, boolean newConnectToWifiLoading, ConnectResult connectResult, int mask) {
        WifiStep step = (mask & 1) != 0 ? connectToWifiUIState.step : wifiStep;
        List wifiList = (mask & 2) != 0 ? connectToWifiUIState.wifiList : list;
        WifiNetwork selectedWifiNetwork = (mask & 4) != 0 ? connectToWifiUIState.selectedWifiNetwork : wifiNetwork;
        String password = (mask & 8) != 0 ? connectToWifiUIState.password : newPassword;
        boolean wifiListLoading = (mask & 16) != 0 ? connectToWifiUIState.wifiListLoading : newWifiListLoading;
        boolean connectToWifiLoading = (mask & 32) != 0 ? connectToWifiUIState.connectToWifiLoading : newConnectToWifiLoading;
        ConnectResult wifiConnectionResult = (mask & 128) != 0 ? connectToWifiUIState.wifiConnectionResult : connectResult;
        // The checks run on the merged values, so callers may pass null for any field whose bit
        // keeps the old value.
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(wifiList, "wifiList");
        Intrinsics.checkNotNullParameter(password, "password");
        return new ConnectToWifiUIState(step, wifiList, selectedWifiNetwork, password, wifiListLoading, connectToWifiLoading, wifiConnectionResult);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConnectToWifiUIState)) {
            return false;
        }
        ConnectToWifiUIState connectToWifiUIState = (ConnectToWifiUIState) other;
        // Steps are compared by reference.
        if (this.step != connectToWifiUIState.step) {
            return false;
        }
        if (!Intrinsics.areEqual(this.wifiList, connectToWifiUIState.wifiList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectedWifiNetwork, connectToWifiUIState.selectedWifiNetwork)) {
            return false;
        }
        if (!this.password.equals(connectToWifiUIState.password)) {
            return false;
        }
        if (this.wifiListLoading != connectToWifiUIState.wifiListLoading) {
            return false;
        }
        if (this.connectToWifiLoading != connectToWifiUIState.connectToWifiLoading) {
            return false;
        }
        // the error slot is always null
        if (!Intrinsics.areEqual((Object) null, null)) {
            return false;
        }
        // The connection result is compared by reference, not with equals.
        return this.wifiConnectionResult == connectToWifiUIState.wifiConnectionResult;
    }

    @Override
    public final int hashCode() {
        // Worked start: a step hash of 2 and a list hash of 1 give (1 + 2 * 31) * 31 = 1953 before
        // the network hash is added.
        int hashCode = (this.wifiList.hashCode() + (this.step.hashCode() * 31)) * 31;
        WifiNetwork wifiNetwork = this.selectedWifiNetwork;
        // 961 = 31 * 31 skips the always-null error slot
        int combined = ((ErrorFormatter.combineHash((hashCode + (wifiNetwork == null ? 0 : wifiNetwork.hashCode())) * 31, 31, this.password) + (this.wifiListLoading ? 1231 : 1237)) * 31 + (this.connectToWifiLoading ? 1231 : 1237)) * 961;
        ConnectResult connectResult = this.wifiConnectionResult;
        // A null result adds 0, just as a null network does above.
        return combined + (connectResult != null ? connectResult.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ConnectToWifiUIState(step=" + this.step + ", wifiList=" + this.wifiList + ", selectedWifiNetwork=" + this.selectedWifiNetwork + ", password=" + this.password + ", getWifiListLoading=" + this.wifiListLoading + ", connectToWifiLoading=" + this.connectToWifiLoading + ", error=" + ((Object) null) + ", wifiConnectionResult=" + this.wifiConnectionResult + ")";
    }
}
