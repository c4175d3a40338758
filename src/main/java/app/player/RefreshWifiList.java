package app.player;

/**
 * The refresh button of the Wi-Fi list was clicked: scan again. It carries no data, so the one INSTANCE stands for every occurrence.
 */
public final class RefreshWifiList extends WifiSetupEvent {
    public static final RefreshWifiList INSTANCE = new RefreshWifiList();

    private RefreshWifiList() {
    }

    @Override
    public final String toString() {
        return "RefreshWifiList";
    }
}
