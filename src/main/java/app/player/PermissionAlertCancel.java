/*
 * Event that carries the name of the permission whose alert was cancelled, with equality and hash
 * code based on that string.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionAlertCancel extends PermissionEvent {
    public final String permission;

    public PermissionAlertCancel(String permission) {
        super();
        // No null check runs here. With a null permission, equals and toString still work through
        // areEqual and string concatenation, but hashCode throws NullPointerException.
        this.permission = permission;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionAlertCancel)) {
            return false;
        }
        PermissionAlertCancel event = (PermissionAlertCancel) other;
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
        return "PermissionAlertCancel(permission=" + permission + ")";
    }
}
