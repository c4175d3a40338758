/*
 * Common base for Wi-Fi setup events; it declares no members.
 */
package app.player;

public abstract class WifiSetupEvent {
}
