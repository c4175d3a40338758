/*
 * A predicate over navigation destinations. It yields true when the destination's id is not a key
 * in the back-stack map, and false when it is. Both mode branches run the same test, so mode does
 * not change the result.
 */
package app.state;

import app.nav.NavDestination;

import app.functions.ValueCallback;

public final class DestinationFilter implements ValueCallback {
    public final SlotResult navigator;
    public final int mode;

    public DestinationFilter(SlotResult navigator, int mode) {
        this.mode = mode;
        this.navigator = navigator;
    }

    @java.lang.Override
    public final Object invoke(Object p0) {
        int mode = this.mode;
        NavDestination destination = (NavDestination) p0;
        switch (mode) {
            case 0:
                return !this.navigator.backStackMap.containsKey(destination.impl.id);
            default:
                return !this.navigator.backStackMap.containsKey(destination.impl.id);
        }
    }
}
