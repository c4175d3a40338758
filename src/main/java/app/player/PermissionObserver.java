/*
 * Reacts to lifecycle events in one of two modes, set by the constructor used. Mode 0 builds a map
 * from each permission entry of a d3.a_2 source to a (name, granted) pair and publishes it to
 * permissionsState. It then runs onAllGranted when every pair is granted or the map is empty. Mode
 * 1 waits for ON_RESUME; if permissionsState holds a pending permission name, it reports that
 * permission's grant status through onResult. It then clears the name and calls
 * PlayerHelpers.syncIndex. The fields source, onAllGranted and permissionsState change type with
 * the mode.
 */
package app.player;

import android.content.Context;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import app.player3.PlayerHelpers;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PermissionObserver implements LifecycleEventObserver {
    public final int kind;
    public final Object source;
    /**
     * In mode 0 this is a j4.a_2 called once everything is granted. In mode 1 it is a K.e0_2
     * passed to syncIndex.
     */
    public final Object onAllGranted;
    public final Context context;
    public final j4.c_2 onResult;
    /**
     * In mode 0 it receives the permission map. In mode 1 it holds a nullable pending permission
     * name.
     */
    public final K.Z_2 permissionsState;

    public PermissionObserver(d3.a_2 source, j4.a_2 onAllGranted, Context context, j4.c_2 onResult, K.Z_2 permissionsState) {
        this.kind = 0;
        this.source = source;
        this.onAllGranted = onAllGranted;
        this.context = context;
        this.onResult = onResult;
        this.permissionsState = permissionsState;
    }

    public PermissionObserver(K.Z_2 permissionsState, Context context, j4.c_2 onResult, K.e0_2 source, K.e0_2 onAllGranted) {
        this.kind = 1;
        this.permissionsState = permissionsState;
        this.context = context;
        this.onResult = onResult;
        this.source = source;
        this.onAllGranted = onAllGranted;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        j4.a_2 actionCallback;
        switch (this.kind) {
            // This case does not look at event, so the map is rebuilt and checked for every
            // lifecycle event it receives.
            case 0:
                // A LinkedHashMap keeps the source order. Keys come from onResult, so two entries
                // that map to the same key leave only the later pair.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                Iterator it = ((List) ((d3.a_2) this.source).b()).iterator();
                while (it.hasNext()) {
                    d3.g_2 permissionEntry = (d3.g_2) it.next();
                    // A special permission's grant state is read from the context through
                    // PlayerHelpers, not from the entry's status.
                    boolean isSpecialPermission = PlayerHelpers.isSpecialPermission(permissionEntry.b());
                    j4.c_2 valueCallback = this.onResult;
                    if (!isSpecialPermission) {
                        Object invoke = valueCallback.a(permissionEntry.b());
                        String name = permissionEntry.b();
                        d3.j_2 status = permissionEntry.a();
                        k4.j_2.e(status, "<this>");
                        // A regular permission counts as granted only when its status equals
                        // d3.i_2.a.
                        linkedHashMap.put(invoke, new V3.h_2(name, Boolean.valueOf(status.equals(d3.i_2.a))));
                    } else {
                        boolean granted = PlayerHelpers.isSpecialPermissionGranted(this.context, permissionEntry.b());
                        linkedHashMap.put(valueCallback.a(permissionEntry.b()), new V3.h_2(permissionEntry.b(), Boolean.valueOf(granted)));
                    }
                }
                this.permissionsState.setValue(linkedHashMap);
                // The scan stops at the first false value and returns without calling
                // onAllGranted. Reaching the end of the iterator calls it.
                if (!linkedHashMap.isEmpty()) {
                    Iterator it2 = linkedHashMap.entrySet().iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            if (!((Boolean) ((V3.h_2) ((Map.Entry) it2.next()).getValue()).l).booleanValue()) {
                                break;
                            }
                        } else {
                            actionCallback = (j4.a_2) this.onAllGranted;
                            actionCallback.b();
                            return;
                        }
                    }
                    return;
                }
                // An empty map, such as one from an empty permission list, also counts as all
                // granted.
                actionCallback = (j4.a_2) this.onAllGranted;
                actionCallback.b();
                return;
            default:
                // Only ON_RESUME is handled; every other event returns at once.
                if (event == Lifecycle.Event.ON_RESUME) {
                    K.Z_2 mutableState = this.permissionsState;
                    String str = (String) mutableState.getValue();
                    if (str != null) {
                        PermissionStateOnResume permissionStateOnResume = new PermissionStateOnResume(PlayerHelpers.isSpecialPermissionGranted(this.context, str), str);
                        this.onResult.a(permissionStateOnResume);
                        // Clearing the pending name keeps a later resume from reporting the same
                        // permission again.
                        mutableState.setValue(null);
                        PlayerHelpers.syncIndex((K.e0_2) this.source, (K.e0_2) this.onAllGranted);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
