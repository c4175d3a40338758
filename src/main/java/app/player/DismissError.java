package app.player;

/**
 * The Wi-Fi connection result was acknowledged: clear it. It carries no data, so the one INSTANCE stands for every occurrence.
 */
public final class DismissError extends WifiSetupEvent {
    public static final DismissError INSTANCE = new DismissError();

    private DismissError() {
    }

    @Override
    public final String toString() {
        return "DismissError";
    }
}
