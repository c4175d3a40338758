package app.storage;

/**
 * The documents that the file store keeps, each in a JSON file of its own.
 */
public enum FileKey {
    PlayerAuth("player_auth.json"),
    PlayerSettings("player_settings.json"),
    PlayerCampaigns("player_campaigns.json"),
    UncaughtExceptionHandlerState("uncaught_exception_handler_state.json");

    public final String fileName;

    FileKey(String fileName) {
        this.fileName = fileName;
    }
}
