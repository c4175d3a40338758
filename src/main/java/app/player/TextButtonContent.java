/*
 * Provides five shared instances of one three-argument callback, told apart by id, wrapped in
 * S.d_2 objects by PlayerComposableLambdas (ids 0, 1 and 2) and PlayerControlLambdas (ids 3 and
 * 4). Every id follows the same steps: it casts the first argument to u.P_2 and checks it with
 * k4.j_2.e, casts the second to K.p_2, and then either calls only S() on it or passes the value g0
 * returns for that id's resource number to H.F0_2.b.
 */
package app.player;

public final class TextButtonContent implements j4.f_2 {
    public static final TextButtonContent lambda0 = new TextButtonContent(0);
    public static final TextButtonContent lambda1 = new TextButtonContent(1);
    public static final TextButtonContent lambda2 = new TextButtonContent(2);
    public static final TextButtonContent lambda3 = new TextButtonContent(3);
    public static final TextButtonContent lambda4 = new TextButtonContent(4);

    public final int id;

    @Override
    public final Object g(Object obj, Object obj2, Object obj3) {
        switch (this.id) {
            case 0:
                u.P_2 $this$TextButton = (u.P_2) obj;
                K.p_2 $composer = (K.p_2) obj2;
                int flags = ((Number) obj3).intValue();
                k4.j_2.e($this$TextButton, "$this$TextButton");
                // S() alone is called only when bits 0 and 4 of the third argument read exactly 16
                // and C() returns true: 16 or 48 can skip, but 0, 1 or 17 always go on to emit.
                if ((flags & 17) == 16 && $composer.C()) {
                    $composer.S();
                } else {
                    H.F0_2.b(x1.c_2.g0(2131492936, $composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 0, 131070);
                }
                // The result is V3.o_2.a whichever path ran.
                return V3.o_2.a;
            case 1:
                u.P_2 $this$TextButton2 = (u.P_2) obj;
                K.p_2 $composer2 = (K.p_2) obj2;
                int flags2 = ((Number) obj3).intValue();
                k4.j_2.e($this$TextButton2, "$this$TextButton");
                if ((flags2 & 17) == 16 && $composer2.C()) {
                    $composer2.S();
                } else {
                    H.F0_2.b(x1.c_2.g0(2131492928, $composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer2, 0, 131070);
                }
                return V3.o_2.a;
            case 2:
                u.P_2 $this$TextButton3 = (u.P_2) obj;
                K.p_2 $composer3 = (K.p_2) obj2;
                int flags3 = ((Number) obj3).intValue();
                k4.j_2.e($this$TextButton3, "$this$TextButton");
                if ((flags3 & 17) == 16 && $composer3.C()) {
                    $composer3.S();
                } else {
                    H.F0_2.b(x1.c_2.g0(2131492935, $composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer3, 0, 131070);
                }
                return V3.o_2.a;
            case 3:
                u.P_2 $this$TextButton4 = (u.P_2) obj;
                K.p_2 $composer4 = (K.p_2) obj2;
                int flags4 = ((Number) obj3).intValue();
                k4.j_2.e($this$TextButton4, "$this$TextButton");
                if ((flags4 & 17) == 16 && $composer4.C()) {
                    $composer4.S();
                } else {
                    H.F0_2.b(x1.c_2.g0(2131493025, $composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer4, 0, 131070);
                }
                return V3.o_2.a;
            // Handles id 4 and any id outside 0 to 3.
            default:
                u.P_2 $this$TextButton5 = (u.P_2) obj;
                K.p_2 $composer5 = (K.p_2) obj2;
                int flags5 = ((Number) obj3).intValue();
                k4.j_2.e($this$TextButton5, "$this$TextButton");
                if ((flags5 & 17) == 16 && $composer5.C()) {
                    $composer5.S();
                } else {
                    H.F0_2.b(x1.c_2.g0(2131493028, $composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, $composer5, 0, 131070);
                }
                return V3.o_2.a;
        }
    }

    public TextButtonContent(int id) {
        this.id = id;
    }
}
