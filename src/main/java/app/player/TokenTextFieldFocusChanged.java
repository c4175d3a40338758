/*
 * An AuthEvent that records whether the token text field is focused. equals, hashCode and toString
 * depend only on that flag.
 */
package app.player;

public final /* data */ class TokenTextFieldFocusChanged extends AuthEvent {
    public final boolean focused;

    public TokenTextFieldFocusChanged(boolean focused) {
        this.focused = focused;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof TokenTextFieldFocusChanged) {
            return this.focused == ((TokenTextFieldFocusChanged) other).focused;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Returns Boolean.hashCode's values for true and false.
        return this.focused ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "TokenTextFieldFocusChanged(focused=" + this.focused + ")";
    }
}
