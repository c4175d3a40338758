package app.player;

import java.util.Map;

/**
 * A PermissionAlert that carries the permissions map. Two instances are equal exactly when their
 * maps are, and hashCode follows the map's hash.
 */
public final class GrantPermissionsClick extends PermissionAlert {
    public final Map permissions;

    public GrantPermissionsClick(Map permissions) {
        k4.j_2.e(permissions, "permissions");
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
        return k4.j_2.a(this.permissions, ((GrantPermissionsClick) other).permissions);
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
