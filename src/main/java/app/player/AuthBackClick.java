package app.player;

/**
 * The back button of the sign-in screen was clicked (ActionRunner's AuthDismiss). It carries no data, so the one INSTANCE stands for every occurrence.
 */
public final class AuthBackClick extends AuthEvent {
    public static final AuthBackClick INSTANCE = new AuthBackClick();

    private AuthBackClick() {
    }

    @Override
    public final String toString() {
        return "AuthBackClick";
    }
}
