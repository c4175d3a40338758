/*
 * Immutable pair of an auth token and a device token, mapped to the JSON keys auth_token and
 * device_token. The constructor and copy both reject null, so equals, hashCode and toString use
 * the fields without null checks.
 */
package com.belvonor.model;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class PlayerAuth {
    public final String authToken;
    public final String deviceToken;

    /**
     * A null argument throws at once, and the message names the parameter.
     */
    public PlayerAuth(@Json(name = "auth_token")String authToken, @Json(name = "device_token")String deviceToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        this.authToken = authToken;
        this.deviceToken = deviceToken;
    }

    /**
     * Builds a fresh instance from the two arguments alone; the receiver's fields are not read.
     */
    public final PlayerAuth copy(@Json(name = "auth_token")String authToken, @Json(name = "device_token")String deviceToken) {
        Intrinsics.checkNotNullParameter(authToken, "authToken");
        Intrinsics.checkNotNullParameter(deviceToken, "deviceToken");
        return new PlayerAuth(authToken, deviceToken);
    }

    @Override
    public final int hashCode() {
        // authToken * 31 + deviceToken, over the same two fields that equals compares, so equal
        // objects hash equally.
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

        if (!Intrinsics.areEqual(this.authToken, str)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deviceToken, playerAuth.deviceToken)) {
            return false;
        }
        return true;
    }
}
