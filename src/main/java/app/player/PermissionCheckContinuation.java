/*
 * Runs a single check with settings and analytics. i creates a fresh instance through n, with the
 * continuation it was given, and runs q on it with V3.o_2.a. q calls O3.a_2.R on its argument,
 * then sends a "player" event built from G2.a_2(12) to analytics, but only when
 * settings.authorized is set.
 */
package app.player;

public final class PermissionCheckContinuation extends b4.i_2 implements j4.e_2 {
    public final AuthUiState settings;
    public final G2.y_2 analytics;

    public PermissionCheckContinuation(AuthUiState authUiState, G2.y_2 analytics, Z3.c_2 continuation) {
        super(2, continuation);
        this.settings = authUiState;
        this.analytics = analytics;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        ((PermissionCheckContinuation) n((Z3.c_2) continuation, (u4.y_2) scope)).q(V3.o_2.a);
        return V3.o_2.a;
    }

    @Override
    public final Z3.c_2 n(Z3.c_2 continuation, Object value) {
        // The value argument is ignored; each new instance reuses the same settings and analytics
        // references.
        return new PermissionCheckContinuation(this.settings, this.analytics, continuation);
    }

    @Override
    public final Object q(Object result) {
        O3.a_2.R(result);
        if (this.settings.authorized) {
            this.analytics.a("player", new G2.a_2(12));
        }
        return V3.o_2.a;
    }
}
