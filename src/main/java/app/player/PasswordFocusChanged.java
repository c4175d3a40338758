package app.player;

/**
 * Event carrying whether the password field has focus, compared and hashed by that flag alone.
 */
public final class PasswordFocusChanged extends WifiSetupEvent {
    public final boolean focused;

    public PasswordFocusChanged(boolean z) {
        this.focused = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof PasswordFocusChanged) && this.focused == ((PasswordFocusChanged) obj).focused;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so equal events
        // hash alike.
        return this.focused ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "EnterPasswordTextFieldFocusChanged(focused=" + this.focused + ")";
    }
}
