/*
 * Event that carries the token text submitted from the auth input, with equals, hashCode and
 * toString all based on token alone.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class AuthClick extends AuthEvent {
    public final String token;

    public AuthClick(String token) {
        super();
        // A null token fails here at construction, which is why hashCode and toString can use
        // token without their own null check.
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthClick)) {
            return false;
        }
        AuthClick click = (AuthClick) other;
        if (!Intrinsics.areEqual(token, click.token)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return token.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthClick(token=" + token + ")";
    }
}
