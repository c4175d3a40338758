/*
 * Handles two callbacks, chosen by kind. Kind 0 reports a focus change as an AuthFocusChange event
 * and, on gaining focus, moves the cursor in the text held by state. Every other kind reports a
 * keyboard action as an AuthClick carrying the current text. The result goes to onAction in both
 * cases.
 */
package app.player;

public final class FocusChangeHandler implements j4.c_2 {
    public final int kind;
    public final j4.c_2 onAction;
    public final K.Z_2 state;

    public FocusChangeHandler(j4.c_2 onAction, K.Z_2 state, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.state = state;
    }

    @Override
    public final Object a(Object value) {
        switch (this.kind) {
            case 0:
                b0.t_2 focusState = (b0.t_2) value;
                k4.j_2.e(focusState, "focusState");
                AuthFocusChange focusChange = new AuthFocusChange(focusState.a());
                this.onAction.a(focusChange);
                if (focusState.a()) {
                    L0.x_2 textValue = (L0.x_2) this.state.getValue();
                    // length comes from the text in the current state value; for the text "abcd"
                    // it is 4, and both arguments to x1.c_2.p are 4.
                    int length = ((L0.x_2) this.state.getValue()).a.b.length();
                    // Put the cursor at the end of the text
                    this.state.setValue(L0.x_2.a(textValue, null, x1.c_2.p(length, length), 5));
                }
                return V3.o_2.a;
            // The argument is only checked for null, and its contents are not read; the click
            // always carries whatever text state holds at that moment.
            default:
                k4.j_2.e((y.o0_2) value, "$this$KeyboardActions");
                AuthClick click = new AuthClick(((L0.x_2) this.state.getValue()).a.b);
                this.onAction.a(click);
                return V3.o_2.a;
        }
    }
}
