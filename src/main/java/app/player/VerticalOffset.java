package app.player;

public final class VerticalOffset implements j4.c_2 {
    public final float offsetY;

    public VerticalOffset(float offsetY) {
        this.offsetY = offsetY;
    }

    @Override
    public final Object a(Object density) {
        k4.j_2.e((S0.c_2) density, "$this$offset");
        // x stays 0 in the high bits, y is packed into the low bits
        return new S0.j_2((((long) ((int) this.offsetY)) & 4294967295L) | 0);
    }
}
