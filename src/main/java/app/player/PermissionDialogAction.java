/*
 * Runs one of four dialog actions, chosen by kind, each of which sends events to callback. Kind 0
 * reads the text from state and sends it as an AuthClick. The other kinds treat state as a Boolean
 * flag: opening sets it true, while confirm and cancel set it false.
 */
package app.player;

public final class PermissionDialogAction implements j4.a_2 {
    public final int kind;
    public final j4.c_2 callback;
    public final K.Z_2 state;

    public PermissionDialogAction(j4.c_2 callback, K.Z_2 state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                AuthClick click = new AuthClick(((L0.x_2) this.state.getValue()).a.b);
                this.callback.a(click);
                return V3.o_2.a;
            case 1:
                DialogConfirm confirm = DialogConfirm.INSTANCE;
                this.callback.a(confirm);
                // The event is sent before the flag changes, so the listener still sees state as
                // true when it handles DialogConfirm.
                this.state.setValue(Boolean.FALSE);
                return V3.o_2.a;
            case 2:
                DialogOpen open = DialogOpen.INSTANCE;
                this.callback.a(open);
                this.state.setValue(Boolean.TRUE);
                // The order is open event, then the flag set to true, then DialogShown, so a
                // listener that reads state sees false for DialogOpen and true for DialogShown.
                this.callback.a(DialogShown.INSTANCE);
                return V3.o_2.a;
            default:
                DialogCancel cancel = DialogCancel.INSTANCE;
                this.callback.a(cancel);
                this.state.setValue(Boolean.FALSE);
                return V3.o_2.a;
        }
    }
}
