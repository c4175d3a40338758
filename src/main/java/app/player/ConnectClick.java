package app.player;

/**
 * The connect button of the Wi-Fi password step was clicked. It carries no data, so the one INSTANCE stands for every occurrence.
 */
public final class ConnectClick extends WifiSetupEvent {
    public static final ConnectClick INSTANCE = new ConnectClick();

    private ConnectClick() {
    }

    @Override
    public final String toString() {
        return "ConnectClick";
    }
}
