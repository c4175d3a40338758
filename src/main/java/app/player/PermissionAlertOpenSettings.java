/*
 * Event that carries the name of the permission whose alert asked to open settings, with equality
 * and hash code based on that string.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionAlertOpenSettings extends PermissionEvent {
    public final String permission;

    public PermissionAlertOpenSettings(String permission) {
        super();
        // No null check runs here. With a null permission, equals and toString still work, but
        // hashCode throws NullPointerException, so the value must be non-null wherever the event
        // is hashed.
        this.permission = permission;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionAlertOpenSettings)) {
            return false;
        }
        PermissionAlertOpenSettings event = (PermissionAlertOpenSettings) other;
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
        return "PermissionAlertOpenSettings(permission=" + permission + ")";
    }
}
