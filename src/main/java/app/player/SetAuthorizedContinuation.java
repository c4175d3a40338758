/*
 * A suspend block of arity 2 that sets its K.Z_2 to Boolean.TRUE when run. i builds a fresh
 * instance through n with the given continuation and calls q on it at once. q passes the incoming
 * result to O3.a_2.R before writing TRUE.
 */
package app.player;

public final class SetAuthorizedContinuation extends b4.i_2 implements j4.e_2 {
    public final K.Z_2 state;

    public SetAuthorizedContinuation(K.Z_2 mutableState, Z3.c_2 continuation) {
        super(2, continuation);
        this.state = mutableState;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((SetAuthorizedContinuation) n((Z3.c_2) continuation, (u4.y_2) scope)).q(V3.o_2.a);
    }

    @Override
    public final Z3.c_2 n(Z3.c_2 continuation, Object value) {
        return new SetAuthorizedContinuation(this.state, continuation);
    }

    @Override
    public final Object q(Object result) {
        O3.a_2.R(result);
        this.state.setValue(Boolean.TRUE);
        return V3.o_2.a;
    }
}
