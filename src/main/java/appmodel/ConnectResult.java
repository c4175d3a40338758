/*
 * Three possible outcomes of a connection attempt: success, failure or skipped.
 */
package appmodel;

public enum ConnectResult {
    SUCCESS,
    CONNECTION_FAILED,
    SKIPPED;

    ConnectResult() {
    }
}
