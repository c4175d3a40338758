/*
 * A one-argument callback that writes into a shared K.Z_2 in one of three ways, chosen by kind.
 * Kind 0 stores a size repacked from t0.q_2 coordinates and logs it. Kind 1 stores an L0.x_2 as it
 * is. Any other kind stores the result of calling a() on a b0.t_2.
 */
package app.player;

public final class StateUpdater implements j4.c_2 {
    public final int kind;
    public final K.Z_2 state;

    public StateUpdater(K.Z_2 mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object a(Object it) {
        switch (this.kind) {
            case 0:
                t0.q_2 coordinates = (t0.q_2) it;
                k4.j_2.e(coordinates, "it");
                // The repacking keeps G()'s own layout. For example, G() equal to (1920 << 32) |
                // 1080 gives width 1920 and stores that same packed value.
                int width = (int) (coordinates.G() >> 32);
                // width in the high 32 bits, height in the low 32 bits
                long packedSize = (int) (coordinates.G() & 4294967295L) & 4294967295L | (long) width << 32;
                K.Z_2 mutableState = this.state;
                mutableState.setValue(new S0.l_2(packedSize));
                d5.a_2 logger = d5.b_2.a;
                logger.g("PlayerView");
                // The log reads width and height back from the state just written, so it shows
                // what was stored.
                logger.a(" rootWidth: " + ((int) (coordinates.G() >> 32)) + " containerSize: width: " + ((int) (((S0.l_2) mutableState.getValue()).a >> 32)) + " height: " + ((int) (((S0.l_2) mutableState.getValue()).a & 4294967295L)));
                return V3.o_2.a;
            case 1:
                L0.x_2 layoutInfo = (L0.x_2) it;
                k4.j_2.e(layoutInfo, "it");
                this.state.setValue(layoutInfo);
                return V3.o_2.a;
            default:
                b0.t_2 flag = (b0.t_2) it;
                k4.j_2.e(flag, "it");
                this.state.setValue(flag.a());
                return V3.o_2.a;
        }
    }
}
