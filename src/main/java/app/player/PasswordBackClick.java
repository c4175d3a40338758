package app.player;

/**
 * The back button of the Wi-Fi password step was clicked. It carries no data, so the one INSTANCE stands for every occurrence.
 */
public final class PasswordBackClick extends WifiSetupEvent {
    public static final PasswordBackClick INSTANCE = new PasswordBackClick();

    private PasswordBackClick() {
    }

    @Override
    public final String toString() {
        return "PasswordBackClick";
    }
}
