/*
 * Event carrying a permissions map, which must not be null. Equality, hash and printed form all
 * follow the map, so two instances with equal map contents are equal.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class GrantPermissionsClick extends PermissionEvent {
    public final Map permissions;

    public GrantPermissionsClick(Map permissions) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GrantPermissionsClick)) {
            return false;
        }
        // An instance of any other PermissionEvent subtype is unequal, even if it holds the same
        // map.
        return Intrinsics.areEqual(this.permissions, ((GrantPermissionsClick) other).permissions);
    }

    @Override
    public final int hashCode() {
        return this.permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "GrantPermissionsClick(permissions=" + this.permissions + ")";
    }
}
