/*
 * Event that carries the name of the permission whose alert was shown, with equals, hashCode and
 * toString based on that string.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionAlertShown extends PermissionEvent {
    public final String permission;

    public PermissionAlertShown(String permission) {
        super();
        // Rejecting null at construction means hashCode's permission.hashCode() call cannot meet a
        // null, which the alert events without this check do not guarantee.
        Intrinsics.checkNotNullParameter(permission, "permission");
        this.permission = permission;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionAlertShown)) {
            return false;
        }
        PermissionAlertShown event = (PermissionAlertShown) other;
        if (!Intrinsics.areEqual(permission, event.permission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return permission.hashCode();
    }

    @Override
    public final String toString() {
        return "PermissionAlertShown(permission=" + permission + ")";
    }
}
