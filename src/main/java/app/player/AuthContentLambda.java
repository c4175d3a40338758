/*
 * Stores the arguments for a PlayerHelpers.PlayerScreen call and forwards them, with the composer,
 * each time i runs.
 */
package app.player;

import app.player3.PlayerHelpers;

public final class AuthContentLambda implements j4.e_2 {
    public final long pollIntervalMillis;
    public final CleanupContinuation config;
    public final boolean enabled;
    public final boolean visible;
    public final j4.c_2 onClick;
    public final j4.c_2 onLongClick;

    /**
     * changedFlags is accepted but not stored. The flags forwarded to PlayerScreen are always
     * K.b_2.x(7).
     */
    public AuthContentLambda(long pollIntervalMillis, CleanupContinuation cleanupContinuation, boolean enabled, boolean visible, j4.c_2 onClick, j4.c_2 onLongClick, int changedFlags) {
        this.pollIntervalMillis = pollIntervalMillis;
        this.config = cleanupContinuation;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object i(Object composerArg, Object changed) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) changed).intValue();
        // The changed argument is unboxed and then ignored. PlayerScreen gets K.b_2.x(7) whatever
        // the caller passed.
        PlayerHelpers.PlayerScreen(this.pollIntervalMillis, this.config, this.enabled, this.visible, this.onClick, this.onLongClick, composer, K.b_2.x(7));
        return V3.o_2.a;
    }
}
