/*
 * Runs one of several no-argument actions on the bound receiver, chosen by taskId. Task 2 shuts a
 * Database down: it cancels its coroutine scope, stops the multi-instance invalidation client once
 * and closes the connection pool. Tasks 3 and 4 forward a back press. Task 5 delivers pending
 * focus events, 6 clears focus when nothing is focused, and 7 builds a content-capture session
 * wrapper for a view. Tasks 8 and 9 clear focus on or fetch the focus rect of a host view, and any
 * other id sends a signal to a scroll coordinator. Every branch returns a result object, and any
 * throwable is rethrown unwrapped.
 */
package app.player;

import android.os.Build;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import java.util.concurrent.locks.ReentrantLock;

import activity.BackDispatcher;
import androidx.lifecycle.ViewModelKt;
import capture.CaptureSessionWrapper;
import capturecompat.SessionLookup;
import channels.FailedResult;
import core.UnitResult;
import coroutines.Coroutines;
import database.ClientConnection;
import database.ConnectionManager;
import database.Database;
import database.MultiInstanceClient;
import database.MultiInstanceService;
import database.ObserverRegistry;
import database.ObserverWrapper;
import database.TableTracker;
import database.TriggerSyncBlock;
import dbutil.BlockingTask;
import diagnostics.Errors;
import focus.FocusEventListener;
import focus.FocusInvalidator;
import focus.FocusOwnerState;
import focus.FocusStateKind;
import focus.FocusTarget;
import functions.Producer;
import lang.BoundFunctionReference;
import lang.Checks;
import layout.Nodes;
import layout.TailNode;
import layout.TreeNode;
import monitor.OverlayController;
import platform.ComposeHostView;
import scatter.HashedSet;
import scopes.BoundScope;
import scrolling.ScrollCoordinator;
import shared.InvalidationObserver;
import shared.NodeChain;
import tasks.DelayedTask;
import ui.UiNode;
import viewcompat.ContentCaptureCompat;

public final class CleanupTask extends BoundFunctionReference implements Producer {
    /**
     * Values 2 through 9 have their own branch; every other value, 0 and 1 included, takes the
     * scroll-coordinator branch.
     */
    public final int taskId;

    /**
     * The receiver argument becomes this.receiver, the object each branch casts and acts on; the
     * other arguments reach the superclass in a reordered sequence.
     */
    public CleanupTask(int arity, Object receiver, Class owner, String name, String signature, int flags, int taskId) {
        super(arity, flags, owner, receiver, name, signature);
        this.taskId = taskId;
    }

    @Override
    public final Object invoke() {
        // Every branch runs inside this try, so any throwable, checked or not, leaves through
        // sneakyThrow unchanged.
        try {
            switch (this.taskId) {
                case 2:
                    {
                        Database database = (Database) this.receiver;
                        BoundScope coroutineScope = database.coroutineScope;
                        // The scope must be set before shutdown; otherwise an
                        // uninitialized-property error is thrown and none of the steps below run.
                        if (coroutineScope == null) {
                            Checks.throwUninitializedProperty("coroutineScope");
                            throw null;
                        }
                        // Cancelling the scope first stops database coroutines before the
                        // invalidation client and pool are torn down.
                        Coroutines.cancel(coroutineScope, null);
                        MultiInstanceClient client = database.getInvalidationTracker().multiInstanceClient;
                        // compareAndSet lets the client stop at most once, so a second shutdown
                        // skips the unregister, trigger sync and unbind steps.
                        if (client != null && client.stopped.compareAndSet(false, true)) {
                            ObserverRegistry registry = client.registry;
                            InvalidationObserver observer = client.observer;
                            ReentrantLock lock = registry.lock;
                            // Only the map removal happens under the registry lock; the trigger
                            // sync below runs after the lock is released.
                            lock.lock();
                            ObserverWrapper wrapper;
                            try {
                                wrapper = (ObserverWrapper) registry.observers.remove(observer);
                            } finally {
                                lock.unlock();
                            }
                            if (wrapper != null) {
                                TableTracker tableTracker = registry.tableTracker;
                                int[] tableIds = wrapper.tableIds;
                                // The trigger sync runs only when onRemoved returns true for the
                                // removed observer's table ids.
                                if (tableTracker.counter.onRemoved(tableIds)) {
                                    TriggerSyncBlock syncBlock = new TriggerSyncBlock(registry, null);
                                    // Thread.interrupted clears the interrupt flag before the
                                    // blocking run. The finally sets it again if it was set, even
                                    // when the run throws, so the caller still sees the interrupt.
                                    boolean wasInterrupted = Thread.interrupted();
                                    try {
                                        Coroutines.runBlocking(new BlockingTask(syncBlock, null));
                                    } finally {
                                        if (wasInterrupted) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }
                                }
                            }
                            // A RemoteException while unregistering is only logged, so the service
                            // is still unbound afterwards.
                            try {
                                MultiInstanceService service = client.service;
                                if (service != null) {
                                    service.unregisterCallback(client.callback, client.clientId);
                                }
                            } catch (RemoteException e) {
                                Log.w("ROOM", "Cannot unregister multi-instance invalidation callback", e);
                            }
                            ClientConnection connection = client.connection;
                            client.context.unbindService(connection);
                        }
                        // The pool is closed last. If the connection manager was never set, an
                        // uninitialized-property error is thrown after the client has already been
                        // stopped.
                        ConnectionManager connectionManager = database.connectionManager;
                        if (connectionManager == null) {
                            Checks.throwUninitializedProperty("connectionManager");
                            throw null;
                        }
                        connectionManager.pool.close();
                        return UnitResult.INSTANCE;
                    }
                // Tasks 3 and 4 do the same thing: call onBackPressed on the receiver.
                case 3:
                    ((BackDispatcher) this.receiver).onBackPressed();
                    return UnitResult.INSTANCE;
                case 4:
                    ((BackDispatcher) this.receiver).onBackPressed();
                    return UnitResult.INSTANCE;
                case 5:
                    {
                        FocusInvalidator invalidator = (FocusInvalidator) this.receiver;
                        FocusTarget activeTarget = (FocusTarget) invalidator.activeTargetGetter.get();
                        FocusStateKind inactive = FocusStateKind.Inactive;
                        HashedSet targetNodes = invalidator.targetNodes;
                        HashedSet eventNodes = invalidator.eventNodes;
                        // With no active target, every listener still pending in eventNodes is
                        // told it is Inactive.
                        if (activeTarget == null) {
                            // Walks the occupied slots of the set, one metadata group of 8 slots at a time.
                            Object[] elements = eventNodes.elements;
                            long[] metadata = eventNodes.metadata;
                            // Groups 0 through length minus 2 are read, so the final metadata word
                            // is never visited; an array shorter than two words means there are no
                            // groups to walk.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // The right-hand constant is 0x8080808080808080 written in
                                    // decimal. The test is therefore false only when every byte
                                    // has its top bit set and the next bit clear, and such groups
                                    // are passed over without visiting slots.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // count is 8 for every group before lastGroup and 7 for
                                        // lastGroup itself; with lastGroup 1, group 0 visits 8
                                        // slots and group 1 visits 7.
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            // A slot byte below 128 has its top bit clear and
                                            // marks an occupied slot; shifting by 8 brings the
                                            // next slot's byte into the low bits.
                                            if ((slots & 0xffL) < 128L) {
                                                ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                            }
                                            slots >>= 8;
                                        }
                                        // Only lastGroup has fewer than 8 slots, so the walk ends
                                        // there.
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else if (activeTarget.attached) {
                            // An attached active target still pending in targetNodes is
                            // invalidated before its focus state is read.
                            if (targetNodes.contains(activeTarget)) {
                                activeTarget.invalidateFocus();
                            }
                            // Read after the invalidation, so ancestors receive the target's
                            // current state.
                            FocusStateKind focusState = activeTarget.getFocusState();
                            if (!activeTarget.node.attached) {
                                Errors.throwIllegalState("visitAncestors called on an unattached node");
                            }
                            UiNode node = activeTarget.node;
                            TreeNode layoutNode = Nodes.requireLayoutNode(activeTarget);
                            // Counts nodes carrying the 0x400 kind bit, from the target upward.
                            // Listeners passed while the count is 0 or 1 get the target's own
                            // state, and those from the second such node on get ActiveParent. For
                            // example, if the target has the bit, its listener gets focusState and
                            // the next ancestor with the bit gets ActiveParent.
                            int focusedCount = 0;
                            while (layoutNode != null) {
                                // A layout node's chain is walked only when its head's aggregate
                                // kind set has a 0x1400 bit; otherwise it is passed over.
                                if ((((UiNode) layoutNode.nodes.head).aggregateChildKindSet & 0x1400) != 0) {
                                    for (; node != null; node = node.parent) {
                                        int kindSet = node.kindSet;
                                        if ((kindSet & 0x1400) != 0) {
                                            if ((kindSet & 0x400) != 0) {
                                                focusedCount++;
                                            }
                                            if (node instanceof FocusEventListener && eventNodes.contains(node)) {
                                                if (focusedCount <= 1) {
                                                    ((FocusEventListener) node).onFocusEvent(focusState);
                                                } else {
                                                    ((FocusEventListener) node).onFocusEvent(FocusStateKind.ActiveParent);
                                                }
                                                // Each notified listener is removed, so the sweep
                                                // below does not also send it Inactive.
                                                eventNodes.remove(node);
                                            }
                                        }
                                    }
                                }
                                // The walk continues at the parent layout node's tail node; a
                                // parent without a node chain is passed over with no nodes
                                // visited, and a null parent ends the loop.
                                layoutNode = layoutNode.getParent();
                                if (layoutNode != null) {
                                    NodeChain nodes = layoutNode.nodes;
                                    if (nodes != null) {
                                        node = (TailNode) nodes.tail;
                                        continue;
                                    }
                                }
                                node = null;
                            }
                            // Listeners still in eventNodes were not on the ancestor path, so each
                            // is told it is Inactive by the same group walk as above.
                            Object[] elements = eventNodes.elements;
                            long[] metadata = eventNodes.metadata;
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        int count = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < count; slot++) {
                                            if ((slots & 0xffL) < 128L) {
                                                ((FocusEventListener) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                            }
                                            slots >>= 8;
                                        }
                                        if (count != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        }
                        // Reached in every case, including a detached active target, which sends
                        // no events; the owner's focus state is invalidated and both pending sets
                        // are emptied.
                        invalidator.invalidateOwnerFocusState.invoke();
                        targetNodes.clear();
                        eventNodes.clear();
                        invalidator.scheduled = false;
                        return UnitResult.INSTANCE;
                    }
                case 6:
                    {
                        FocusOwnerState owner = (FocusOwnerState) this.receiver;
                        // onClearFocus runs when there is no active target or when the root target
                        // reports Inactive.
                        if (owner.activeTarget == null || owner.rootTarget.getFocusState() == FocusStateKind.Inactive) {
                            owner.onClearFocus.invoke();
                        }
                        return UnitResult.INSTANCE;
                    }
                case 7:
                    {
                        View view = (View) this.receiver;
                        // API 30 and up first enables content capture on the view. API 29 and up
                        // then wraps the view's session, while older versions, or a view without a
                        // session, return null.
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt >= 30) {
                            ContentCaptureCompat.enableContentCapture(view);
                        }
                        CaptureSessionWrapper sessionWrapper = null;
                        if (sdkInt >= 29) {
                            ContentCaptureSession session = SessionLookup.getSession(view);
                            if (session != null) {
                                sessionWrapper = new CaptureSessionWrapper(session, view);
                            }
                        }
                        return sessionWrapper;
                    }
                case 8:
                    {
                        ComposeHostView hostView = (ComposeHostView) this.receiver;
                        // Clears focus on the host when it is focused itself or holds the focused
                        // view.
                        if (hostView.isFocused() || hostView.hasFocus()) {
                            hostView.clearFocus();
                        } else if (hostView.hasFocus()) {
                            View focusedView = hostView.findFocus();
                            if (focusedView != null) {
                                focusedView.clearFocus();
                            }
                            hostView.clearFocus();
                        }
                        return UnitResult.INSTANCE;
                    }
                case 9:
                    return ((ComposeHostView) this.receiver).fetchFocusRect();
                default:
                    {
                        // The unit signal is offered to events without waiting; if the send
                        // returns a FailedResult, the state is updated with -1.
                        ScrollCoordinator coordinator = (ScrollCoordinator) this.receiver;
                        UnitResult unit = UnitResult.INSTANCE;
                        if (coordinator.events.trySend(unit) instanceof FailedResult) {
                            coordinator.state.update(-1);
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // T is inferred as RuntimeException here, so the generic cast performs no check and
            // the original throwable propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
