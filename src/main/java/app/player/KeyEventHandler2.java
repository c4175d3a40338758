/*
 * For either kind, reacts to a key event with code 19 by calling A.a_2.m with the stored
 * focusRequester and returning Boolean.TRUE. Every other key returns Boolean.FALSE without
 * touching focus.
 */
package app.player;

import android.view.KeyEvent;

public final class KeyEventHandler2 implements j4.c_2 {
    public final int kind;
    public final b0.i_2 focusRequester;

    public KeyEventHandler2(b0.i_2 focusRequester, int kind) {
        this.kind = kind;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object a(Object value) {
        switch (this.kind) {
            case 0:
                KeyEvent keyEvent = ((n0.b_2) value).a;
                k4.j_2.e(keyEvent, "keyEvent");
                // 19 is KEYCODE_DPAD_UP
                if (keyEvent.getKeyCode() == 19) {
                    A.a_2.m(this.focusRequester);
                } else {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            // This branch repeats case 0 exactly, so the result does not depend on kind.
            default:
                KeyEvent keyEvent2 = ((n0.b_2) value).a;
                k4.j_2.e(keyEvent2, "keyEvent");
                if (keyEvent2.getKeyCode() == 19) {
                    A.a_2.m(this.focusRequester);
                } else {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
        }
    }
}
