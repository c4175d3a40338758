/*
 * A predicate over string keys. It yields true when the key is missing from the registry's keys,
 * and false when it is present. Both mode branches run the same test, so mode does not change the
 * result.
 */
package app.state;

import app.nav.KeyRegistry;

import app.functions.ValueCallback;

public final class KeyFilter implements ValueCallback {
    public final KeyRegistry store;
    public final int mode;

    public KeyFilter(KeyRegistry store, int mode) {
        this.mode = mode;
        this.store = store;
    }

    @java.lang.Override
    public final Object invoke(Object p0) {
        int mode = this.mode;
        String key = (String) p0;
        switch (mode) {
            case 0:
                return !this.store.getKeys().contains(key);

            default:
                return !this.store.getKeys().contains(key);

        }
    }
}
