package app.player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Event that carries a permission name and whether it was granted. Both fields count in equals and
 * hashCode.
 */
public final class PermissionStateOnResume extends PermissionEvent {
    public final String permission;
    public final boolean granted;

    /**
     * The constructor takes granted before permission, the reverse of the order used in toString.
     * No null check is made, so a null permission makes hashCode throw.
     */
    public PermissionStateOnResume(boolean granted, String permission) {
        this.permission = permission;
        this.granted = granted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PermissionStateOnResume)) {
            return false;
        }
        PermissionStateOnResume event = (PermissionStateOnResume) other;
        String otherPermission = event.permission;
        if (!Intrinsics.areEqual(permission, otherPermission)) {
            return false;
        }
        if (granted == event.granted) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = permission.hashCode() * 31;
        // The hash is permission.hashCode() * 31 plus 1231 for true or 1237 for false, the values
        // java.lang.Boolean uses. For a permission hash of 10 and granted true, it gives 310 +
        // 1231 = 1541.
        return hashCode + (granted ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "PermissionStateOnResume(permission=" + permission + ", granted=" + granted + ")";
    }
}
