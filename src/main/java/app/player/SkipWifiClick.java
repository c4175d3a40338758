package app.player;

/**
 * The skip button of the Wi-Fi list was clicked. It carries no data, so the one INSTANCE stands for every occurrence.
 */
public final class SkipWifiClick extends WifiSetupEvent {
    public static final SkipWifiClick INSTANCE = new SkipWifiClick();

    private SkipWifiClick() {
    }

    @Override
    public final String toString() {
        return "SkipWifiClick";
    }
}
