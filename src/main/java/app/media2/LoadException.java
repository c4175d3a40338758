/*
 * A checked exception with no message, cause or fields; its type alone is what a catcher can test.
 */
package app.media2;

public final class LoadException extends Exception {
    public LoadException() {
    }
}
