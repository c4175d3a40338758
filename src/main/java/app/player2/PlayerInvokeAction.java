/*
 * Zero-argument action that dismisses the ConnectToWifiScreenState held by a ScreenHolder. Both
 * kinds do the same thing, and the cast throws ClassCastException if the holder's screen state has
 * another type.
 */
package app.player2;

import app.player.ConnectToWifiScreenState;

import core.Unit;

import functions.ActionCallback;

import screens.ScreenHolder;

public final class PlayerInvokeAction implements ActionCallback {
    public final int kind;
    public final ScreenHolder holder;

    public PlayerInvokeAction(ScreenHolder holder, int kind) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ConnectToWifiScreenState) this.holder.screenState).dismiss();
                return Unit.INSTANCE;
            default:
                ((ConnectToWifiScreenState) this.holder.screenState).dismiss();
                return Unit.INSTANCE;
        }
    }
}
