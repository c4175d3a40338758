package app.player;

import java.util.List;

/**
 * Wraps the grouped info list. Two states are equal exactly when their lists are, and hashCode
 * follows the list's hash.
 */
public final class SystemInformationUIState {
    public final List info;

    public SystemInformationUIState(List list) {
        k4.j_2.e(list, "info");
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
        return k4.j_2.a(this.info, ((SystemInformationUIState) other).info);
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
