/*
 * Names CEC commands; TurnOn is the only constant, and HdmiManager logs it when sending.
 */
package app.manager;

public enum CecCommand {
    TurnOn
}
