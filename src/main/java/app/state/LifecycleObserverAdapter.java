/*
 * A lifecycle observer whose behaviour depends on type. With type 0, the target is a SlotResult:
 * it stores the state the event yields. When the SlotResult has a controller, that state is also
 * pushed into every back-stack entry's lifecycle before updateState runs for it. Any other type
 * treats the target as a StartStopTracker: it sets started on ON_START, clears it on ON_STOP, and
 * ignores other events.
 */
package app.state;

import app.nav.StackEntry;
import app.tracking.StartStopTracker;

import app.collections.ListUtils;

import androidx.lifecycle.o_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.s_2;
import androidx.lifecycle.u_2;

import java.util.Iterator;

public final class LifecycleObserverAdapter implements s_2 {
    public final Object target;
    public final int type;

    public LifecycleObserverAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void j(final u_2 owner, final o_2 event) {
        if (this.type == 0) {
            p_2 targetState = event.a();
            SlotResult result = (SlotResult)this.target;
            result.savedState = targetState;
            if (result.controller != null) {
                // Walks a mutable list made from the entries rather than the entries list itself.
                Iterator iterator = ListUtils.toMutableList(result.entries).iterator();

                while(iterator.hasNext()) {
                    StackEntry entry = (StackEntry)iterator.next();
                    EntryLifecycle lifecycle = entry.impl;
                    p_2 state = event.a();
                    StackEntry owningEntry = lifecycle.entry;
                    // The entry and its lifecycle record both get the new host state before
                    // updateState runs.
                    owningEntry.hostLifecycleState = state;
                    lifecycle.hostState = event.a();
                    lifecycle.updateState();
                }
            }

        } else {
            o_2 startEvent = o_2.ON_START;
            StartStopTracker tracker = (StartStopTracker)this.target;
            if (event == startEvent) {
                tracker.started = true;
            } else if (event == o_2.ON_STOP) {
                tracker.started = false;
            }

        }
    }
}
