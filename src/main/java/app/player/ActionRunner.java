/*
 * Runs one of four dismiss actions, chosen by kind when the object is built: it sends a singleton
 * event (AuthDismiss, PermissionDismiss, DialogDismiss or DialogBack) to callback's a method and
 * then calls onDismiss.b().
 */
package app.player;

public final class ActionRunner implements j4.a_2 {
    public final int kind;
    public final j4.c_2 callback;
    public final j4.a_2 onDismiss;

    public ActionRunner(j4.c_2 callback, j4.a_2 onDismiss, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                AuthDismiss authDismiss = AuthDismiss.INSTANCE;
                // In every branch the event goes to callback before onDismiss.b() runs, so the
                // listener receives the event first.
                this.callback.a(authDismiss);
                this.onDismiss.b();
                return V3.o_2.a;
            case 1:
                PermissionDismiss permissionDismiss = PermissionDismiss.INSTANCE;
                this.callback.a(permissionDismiss);
                this.onDismiss.b();
                return V3.o_2.a;
            case 2:
                DialogDismiss dialogDismiss = DialogDismiss.INSTANCE;
                this.callback.a(dialogDismiss);
                this.onDismiss.b();
                return V3.o_2.a;
            // Any kind other than 0, 1 or 2, negative values included, ends up here and sends
            // DialogBack; no kind is rejected.
            default:
                DialogBack dialogBack = DialogBack.INSTANCE;
                this.callback.a(dialogBack);
                this.onDismiss.b();
                return V3.o_2.a;
        }
    }
}
