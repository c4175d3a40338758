/*
 * Event that carries the name of the permission the user clicked, with equality and hash code
 * based on that string.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionClick extends PermissionEvent {
    public final String permission;

    public PermissionClick(String permission) {
        super();
        // Null is rejected here, so hashCode and toString can rely on permission being present for
        // the whole life of the event.
        Intrinsics.checkNotNullParameter(permission, "permission");
        this.permission = permission;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionClick)) {
            return false;
        }
        PermissionClick event = (PermissionClick) other;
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
        return "PermissionClick(permission=" + permission + ")";
    }
}
