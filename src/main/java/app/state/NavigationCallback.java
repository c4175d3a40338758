/*
 * A callback run with a back-stack entry. It sets both shared boolean refs to true, then has the
 * controller update that entry using the stored saveState flag and result callback, and returns
 * Unit. Whoever holds the refs can check them afterwards to see whether this callback ran at least
 * once.
 */
package app.state;

import app.nav.StackEntry;

import app.types.Unit;

import app.collections.ResultCallback;

import app.functions.ValueCallback;

import app.util.BooleanRef;

public final class NavigationCallback implements ValueCallback {
    public final SlotResult controller;
    public final BooleanRef firstFlag;
    public final ResultCallback onResult;
    public final BooleanRef secondFlag;
    public final boolean saveState;

    public NavigationCallback(final BooleanRef firstFlag, final BooleanRef secondFlag, final SlotResult controller, final boolean saveState, final ResultCallback onResult) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.controller = controller;
        this.saveState = saveState;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke(final Object value) {
        StackEntry entry = (StackEntry) value;
        this.firstFlag.element = true;
        this.secondFlag.element = true;
        this.controller.updateEntry(entry, this.saveState, this.onResult);
        return Unit.INSTANCE;
    }
}
