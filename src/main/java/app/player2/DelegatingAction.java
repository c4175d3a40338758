/*
 * Zero-argument action that turns its kind into one call on a ConnectionEvent: 0 and 1 pass true
 * and false to onPrimaryChoice, 2 and 3 do the same for onSecondaryChoice, and any other kind
 * calls onClose. Every branch returns Unit.
 */
package app.player2;

import core.Unit;

import functions.ActionCallback;

public final class DelegatingAction implements ActionCallback {
    public final int kind;
    public final ConnectionEvent target;

    public DelegatingAction(ConnectionEvent target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.onPrimaryChoice(true);
                return Unit.INSTANCE;
            case 1:
                this.target.onPrimaryChoice(false);
                return Unit.INSTANCE;
            case 2:
                this.target.onSecondaryChoice(true);
                return Unit.INSTANCE;
            case 3:
                this.target.onSecondaryChoice(false);
                return Unit.INSTANCE;
            default:
                this.target.onClose();
                return Unit.INSTANCE;
        }
    }
}
