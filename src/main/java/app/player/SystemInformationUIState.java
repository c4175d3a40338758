/*
 * Wraps the list of info rows and rejects a null list. Equality, hash and printed form all follow
 * that list, so two states with equal lists are equal.
 */
package app.player;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SystemInformationUIState {
    public final List info;

    public SystemInformationUIState(List list) {
        Intrinsics.checkNotNullParameter(list, "info");
        this.info = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SystemInformationUIState)) {
            return false;
        }
        return Intrinsics.areEqual(this.info, ((SystemInformationUIState) other).info);
    }

    @Override
    public final int hashCode() {
        return this.info.hashCode();
    }

    @Override
    public final String toString() {
        return "SystemInformationUIState(info=" + this.info + ")";
    }
}
