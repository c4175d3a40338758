/*
 * Event that carries the permissions map at the moment skip was clicked, with equality and hash
 * code delegated to the map.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SkipClick extends PermissionEvent {
    public final Map permissions;

    public SkipClick(Map permissions) {
        super();
        // The map reference is stored as given. Equality uses Map.equals, so two clicks with maps
        // of equal content compare equal, and later changes to the map change the event's hash.
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        this.permissions = permissions;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SkipClick)) {
            return false;
        }
        SkipClick event = (SkipClick) other;
        if (!Intrinsics.areEqual(permissions, event.permissions)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return permissions.hashCode();
    }

    @Override
    public final String toString() {
        return "SkipClick(permissions=" + permissions + ")";
    }
}
