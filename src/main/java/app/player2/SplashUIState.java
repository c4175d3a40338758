package app.player2;

public final class SplashUIState {
    public final boolean authorized;
    public final boolean pending;

    public SplashUIState(boolean authorized, boolean pending) {
        this.authorized = authorized;
        this.pending = pending;
    }

    /**
     * What the splash's hand-on (WelcomeDelayJob) waits on: while pending (the migration of
     * ConditionalUpdateJob not yet done) it does not navigate.
     */
    public final boolean getNavigationHandled() {
        return this.pending;
    }

    // Bits of mask select which values are taken from the given state.
    public static SplashUIState copy(SplashUIState splashUIState, boolean authorized, int mask) {
        // Example: copy(s, true, 0) gives (true, false), and copy(s, true, 2) gives (true,
        // s.pending).
        boolean newAuthorized = (mask & 1) != 0 ? splashUIState.authorized : authorized;
        // copy can keep pending or clear it, but never set it to true.
        boolean newPending = (mask & 2) != 0 ? splashUIState.pending : false;
        return new SplashUIState(newAuthorized, newPending);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SplashUIState)) {
            return false;
        }
        SplashUIState splashUIState = (SplashUIState) obj;
        return this.authorized == splashUIState.authorized && this.pending == splashUIState.pending;
    }

    public final int hashCode() {
        // 1231 and 1237 are Boolean's hash values, so this matches the usual data-class hash.
        return ((this.authorized ? 1231 : 1237) * 31) + (this.pending ? 1231 : 1237);
    }

    public final String toString() {
        return "SplashUIState(authorized=" + this.authorized + ", pending=" + this.pending + ")";
    }
}
