package com.belvonor.model;

import k4.j_2;

import m3.o_2;
import m3.s_2;

@s_2(generateAdapter = true)
public final class PlayerAuth {
    public final String authToken;
    public final String deviceToken;

    public PlayerAuth(@o_2(name = "auth_token")String authToken, @o_2(name = "device_token")String deviceToken) {
        j_2.e(authToken, "authToken");
        j_2.e(deviceToken, "deviceToken");
        this.authToken = authToken;
        this.deviceToken = deviceToken;
    }

    /**
     * Always builds a new instance from the two arguments; nothing is taken from this one.
     */
    public final PlayerAuth copy(@o_2(name = "auth_token")String authToken, @o_2(name = "device_token")String deviceToken) {
        j_2.e(authToken, "authToken");
        j_2.e(deviceToken, "deviceToken");
        return new PlayerAuth(authToken, deviceToken);
    }

    @Override
    public final int hashCode() {
        // Equals 31 * authToken hash + deviceToken hash, so it agrees with equals over the same
        // two fields.
        return this.deviceToken.hashCode() + (this.authToken.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PlayerAuth(authToken=" + this.authToken + ", deviceToken=" + this.deviceToken + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlayerAuth)) {
            return false;
        }
        PlayerAuth playerAuth = (PlayerAuth) other;
        String str = playerAuth.authToken;

        if (!j_2.a(this.authToken, str)) {
            return false;
        }
        if (!j_2.a(this.deviceToken, playerAuth.deviceToken)) {
            return false;
        }
        return true;
    }
}
