/*
 * A stateless class whose one method does nothing; a single shared instance is created when the
 * class loads.
 */
package app.media2;

public final class NoOpHandler {
    public static final NoOpHandler instance;

    static {
        NoOpHandler handler = new NoOpHandler();
        instance = handler;
    }

    public NoOpHandler() {
    }

    public final void onNoOp() {
    }
}
