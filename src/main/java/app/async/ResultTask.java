/*
 * Runnable that bundles several result-delivery steps, with kind choosing one and target, code and
 * payload cast to that step's types. Kind 0 passes code and payload to the ResultListener held by
 * a TapEvent. Kind 1 routes a sync result to a registered launcher callback or keeps it as
 * pending. Kind 2 reports an IntentSender failure through the registry as a result with code 0,
 * which is Activity.RESULT_CANCELED. Any other kind notifies every unreleased listener holder.
 */
package app.async;

import activity.ResultRegistry;

import activityresult.CallbackEntry;

import android.content.Intent;
import android.content.IntentSender;

import contract.SyncResult;

import functions.ValueCallback;

import launcher.LauncherCallback;

import listeners.ListenerEvent;
import listeners.ListenerHolder;

import runtime.StateHolder;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ResultTask implements Runnable {
    // Selects which of the bundled tasks run() performs.
    public final int kind;
    public final Object target;
    public final int code;
    public final Object payload;

    public ResultTask(int code, int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((ResultListener) ((TapEvent) this.target).callback).onResult(this.code, (Serializable) this.payload);
                return;
            case 1: {
                Serializable result = (Serializable) ((SyncResult) this.payload).result;
                ResultRegistry registry = (ResultRegistry) this.target;
                // Maps the request code back to its registration key, and an unknown code drops
                // the result without any notice.
                String key = (String) registry.requestCodeKeys.get(this.code);
                if (key != null) {
                    CallbackEntry entry = (CallbackEntry) registry.keyCallbacks.get(key);
                    if ((entry != null ? entry.callback : null) == null) {
                        // No active callback: keep the result until one is registered.
                        registry.cachedResults.remove(key);
                        registry.pendingResults.put(key, result);
                    } else {
                        LauncherCallback callback = entry.callback;
                        // remove returns true only if the key was waiting on a launch, so each
                        // launch delivers at most one result and a result with no waiting launch
                        // is discarded.
                        if (registry.launchedKeys.remove(key)) {
                            ((ValueCallback) ((StateHolder) callback.onResultState).getValue()).invoke(result);
                        }
                    }
                }
                return;
            }
            case 2: {
                // The exception travels under the extra name that the intent-sender contract
                // reads, together with that contract's action.
                Intent intent = new Intent()
                        .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                                (IntentSender.SendIntentException) this.payload);
                ((ResultRegistry) this.target).dispatchResult(this.code, 0, intent);
                return;
            }
            default:
                // The set is copy-on-write, so the loop walks a snapshot, and holders added while
                // the event runs are not visited.
                for (ListenerHolder holder : (CopyOnWriteArraySet<ListenerHolder>) this.target) {
                    if (!holder.released) {
                        int flag = this.code;
                        // A code of -1 adds no flag, but the holder is still marked for update and
                        // still gets the event.
                        if (flag != -1) {
                            holder.flags.add(flag);
                        }
                        holder.needsUpdate = true;
                        ((ListenerEvent) this.payload).invoke(holder.listener);
                    }
                }
                return;
        }
    }
}
