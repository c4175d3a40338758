/*
 * The two Wi-Fi setup steps, declared as network selection and then password entry.
 */
package app.player;

public enum WifiStep {
    SELECT_WIFI,
    ENTER_PASSWORD;
}
