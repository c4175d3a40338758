/*
 * Writes one int taken from a packed 64-bit value into a K.e0_2 through its i method. Kind 0 takes
 * the high 32 bits of the a field of an S0.l_2. Every other kind takes the low 32 bits of the G()
 * value of a t0.q_2.
 */
package app.player;

public final class IntStateSetter implements j4.c_2 {
    public final int kind;
    public final K.e0_2 state;

    public IntStateSetter(K.e0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a(Object input) {
        switch (this.kind) {
            case 0:
                // Shifting right by 32 keeps the high half, so an a of 0x00000140000000F0 stores
                // 320.
                this.state.i((int) (((S0.l_2) input).a >> 32));
                return V3.o_2.a;
            case 1: {
                t0.q_2 coordinates = (t0.q_2) input;
                k4.j_2.e(coordinates, "it");
                // Masking with 4294967295 keeps the low half, so 0x00000140000000F0 stores 240; a
                // low half above 0x7FFFFFFF becomes negative after the int cast.
                this.state.i((int) (coordinates.G() & 4294967295L));
                return V3.o_2.a;
            }
            case 2: {
                t0.q_2 coordinates = (t0.q_2) input;
                k4.j_2.e(coordinates, "it");
                this.state.i((int) (coordinates.G() & 4294967295L));
                return V3.o_2.a;
            }
            case 3: {
                t0.q_2 coordinates = (t0.q_2) input;
                k4.j_2.e(coordinates, "it");
                this.state.i((int) (coordinates.G() & 4294967295L));
                return V3.o_2.a;
            }
            case 4: {
                t0.q_2 coordinates = (t0.q_2) input;
                k4.j_2.e(coordinates, "it");
                this.state.i((int) (coordinates.G() & 4294967295L));
                return V3.o_2.a;
            }
            case 5: {
                t0.q_2 coordinates = (t0.q_2) input;
                k4.j_2.e(coordinates, "it");
                this.state.i((int) (coordinates.G() & 4294967295L));
                return V3.o_2.a;
            }
            default: {
                t0.q_2 coordinates = (t0.q_2) input;
                k4.j_2.e(coordinates, "it");
                this.state.i((int) (coordinates.G() & 4294967295L));
                return V3.o_2.a;
            }
        }
    }
}
