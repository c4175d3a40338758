/*
 * Calls one of two drawing functions with stored arguments. The constructor used sets kind: kind 0
 * forwards to x1.c_2.b and kind 1 to P4.h_2.k. Both paths pass composer and a changed value
 * derived from the stored one. The shared Object fields and the V3.c_2 action field hold different
 * types in the two kinds, so every cast in i depends on the constructor used.
 */
package app.player;

public final class PermissionRequestScreen implements j4.e_2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final boolean flag;
    public final V3.c_2 action;
    public final j4.c_2 callback;
    public final int changed;

    public PermissionRequestScreen(G2.y_2 first, A1.p_2 second, AuthUiState third, boolean flag, j4.a_2 action, j4.c_2 callback, int changed) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                K.p_2 composer = (K.p_2) p0;
                ((Integer) p1).intValue();
                // changed | 1 sets the lowest bit before K.b_2.x; for changed = 6 the value passed
                // is 7, and for 7 it stays 7.
                int updatedChanged = K.b_2.x(this.changed | 1);
                x1.c_2.b((G2.y_2) this.first, (A1.p_2) this.second, (AuthUiState) this.third, this.flag, (j4.a_2) this.action, this.callback, composer, updatedChanged);
                return V3.o_2.a;
            }
            default: {
                K.p_2 composer = (K.p_2) p0;
                ((Integer) p1).getClass();
                int updatedChanged = K.b_2.x(this.changed | 1);
                j4.c_2 callback = this.callback;
                // In kind 1, action was stored as a j4.c_2, while in kind 0 it is cast to j4.a_2,
                // so swapping constructors would fail at these casts.
                j4.c_2 action = (j4.c_2) this.action;
                // The arguments are passed in the order first, second, flag, third, callback,
                // action, which differs from kind 0's order.
                P4.h_2.k((String) this.first, (String) this.second, this.flag, (s.l_2) this.third, callback, action, composer, updatedChanged);
                return V3.o_2.a;
            }
        }
    }

    /**
     * Constructor for kind 1; here first and second are strings and third is the s.l_2 passed to
     * P4.h_2.k.
     */
    public PermissionRequestScreen(String first, String second, boolean flag, s.l_2 third, j4.c_2 callback, j4.c_2 action, int changed) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.callback = callback;
        this.action = action;
        this.changed = changed;
    }
}
