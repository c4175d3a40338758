/*
 * Runs one of four actions, chosen by kind, using three untyped fields. Kinds 0 to 2 send a
 * permission event to first and then update or call third. The default kind gets O3.a_2 b from
 * first, passes it to k4.j_2.b, and returns the result of b.o. Each field is cast differently in
 * each kind.
 */
package app.player;

import java.util.List;
import java.util.Map;

public final class PermissionResultAction implements j4.a_2 {
    public final int kind;
    public final Object first;
    public final Object third;
    public final Object second;

    /**
     * Constructor for kind 2. Its parameter order (first, third, second) differs from the
     * four-argument constructor, so the third argument here ends up in second.
     */
    public PermissionResultAction(j4.c_2 first, j4.a_2 third, K.Z_2 second) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                PermissionRequestClick requestClick = new PermissionRequestClick((Map) ((K.Z_2) this.second).getValue());
                ((j4.c_2) this.first).a(requestClick);
                K.Z_2 requested = (K.Z_2) this.third;
                // The flag is set only if it is still false, so repeated clicks write it once.
                if (!((Boolean) requested.getValue()).booleanValue()) {
                    requested.setValue(Boolean.TRUE);
                }
                return V3.o_2.a;
            case 1:
                // In kind 1, second is the permission name, and it is passed both inside the
                // PermissionClick event and on its own to third.
                String permission = (String) this.second;
                PermissionClick permissionClick = new PermissionClick(permission);
                ((j4.c_2) this.first).a(permissionClick);
                ((j4.c_2) this.third).a(permission);
                return V3.o_2.a;
            case 2:
                SkipClick skipClick = new SkipClick((Map) ((K.Z_2) this.second).getValue());
                ((j4.c_2) this.first).a(skipClick);
                ((j4.a_2) this.third).b();
                return V3.o_2.a;
            default:
                O3.a_2 b = ((E4.f_2) this.first).b;
                // b is passed to k4.j_2.b before use and then is the receiver of o.
                k4.j_2.b(b);
                List list = ((E4.p_2) this.second).a();
                return b.o(((E4.a_2) this.third).h.d, list);
        }
    }

    public PermissionResultAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
