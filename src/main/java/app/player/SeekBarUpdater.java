/*
 * On each call, reads the width from the high 32 bits of a packed size, converts it with
 * source.m0, divides by density.h() and multiplies by 42. It stores an S0.o_2 built from N3.y_2.Q
 * of that value in state. The two kinds compute the same thing.
 */
package app.player;

public final class SeekBarUpdater implements j4.c_2 {
    public final int kind;
    public final S0.c_2 source;
    public final K.e0_2 density;
    public final K.Z_2 state;

    public SeekBarUpdater(S0.c_2 source, K.e0_2 density, K.Z_2 state, int kind) {
        this.kind = kind;
        this.source = source;
        this.density = density;
        this.state = state;
    }

    @Override
    public final Object a(Object value) {
        switch (this.kind) {
            case 0:
                long packedSize = ((S0.l_2) value).a;
                // Only the width is used; the low 32 bits, which hold the height, are ignored.
                int width = (int) (packedSize >> 32);
                float factor = 42;
                this.state.setValue(new S0.o_2(N3.y_2.Q(this.source.m0(width) / this.density.h() * factor, 4294967296L)));
                return V3.o_2.a;
            // This branch repeats case 0 exactly, so kind makes no difference to the value stored.
            default:
                long packedSize2 = ((S0.l_2) value).a;
                int width2 = (int) (packedSize2 >> 32);
                float factor2 = 42;
                this.state.setValue(new S0.o_2(N3.y_2.Q(this.source.m0(width2) / this.density.h() * factor2, 4294967296L)));
                return V3.o_2.a;
        }
    }
}
