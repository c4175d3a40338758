/*
 * Immutable value describing a Wi-Fi network by SSID, optional encryption text and signal level.
 * equals and hashCode both cover all three fields, so equal networks hash alike.
 */
package appmodel;

import kotlin.jvm.internal.Intrinsics;

import app.media.ErrorFormatter;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class WifiNetwork {
    public final int signalLevel;

    @NotNull
    public final String ssid;

    public final String encryption;

    /**
     * ssid must not be null, as checked by Intrinsics; encryption may be null.
     */
    public WifiNetwork(int signalLevel, @NotNull String ssid, @Nullable String encryption) {
        Intrinsics.checkNotNull(ssid, "ssid");
        this.ssid = ssid;
        this.encryption = encryption;
        this.signalLevel = signalLevel;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WifiNetwork)) {
            return false;
        }
        WifiNetwork wifiNetwork = (WifiNetwork) other;
        // encryption is compared null-safe, so two networks that both lack encryption can be
        // equal.
        if (!Intrinsics.areEqual(this.ssid, wifiNetwork.ssid) || !Intrinsics.areEqual(this.encryption, wifiNetwork.encryption) || this.signalLevel != wifiNetwork.signalLevel) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash of ssid times 31 is combined with encryption through
        // ErrorFormatter.combineHash, and signalLevel is added last.
        return ErrorFormatter.combineHash(this.ssid.hashCode() * 31, 31, this.encryption) + this.signalLevel;
    }

    @NotNull
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WifiNetwork(ssid=");
        sb.append(this.ssid);
        sb.append(", encryption=");
        sb.append(this.encryption);
        sb.append(", signalLevel=");
        sb.append(this.signalLevel);
        sb.append(")");
        return sb.toString();
    }
}
