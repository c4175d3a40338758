/*
 * A suspend block that decides how to act on the permission named by token; a null token does
 * nothing. If PlayerHelpers reports the permission granted, it calls syncIndex. An ungranted
 * special permission opens settings on a repeat request. The first time, it records the name, adds
 * it to permissions and sends PermissionAlertShown through onRequest. Any other permission goes to
 * the d3.g_2 entry's c(), if an entry exists.
 */
package app.player;

import android.content.Context;

import app.player3.PlayerHelpers;

import java.util.Set;

public final class TokenPermissionContinuation extends b4.i_2 implements j4.e_2 {
    public final String token;
    public final Context context;
    /**
     * Must be mutable, because q adds each special permission the first time it is seen. Later
     * runs with the same set then treat that name as already requested.
     */
    public final Set permissions;
    public final j4.c_2 onRequest;
    public final d3.g_2 entry;
    public final K.e0_2 onGranted;
    public final K.e0_2 onDenied;
    public final K.Z_2 grantedState;
    public final K.Z_2 deniedState;

    public TokenPermissionContinuation(String token, Context context, Set permissions, j4.c_2 onRequest, d3.g_2 entry, K.e0_2 onGranted, K.e0_2 onDenied, K.Z_2 grantedState, K.Z_2 deniedState, Z3.c_2 continuation) {
        super(2, continuation);
        this.token = token;
        this.context = context;
        this.permissions = permissions;
        this.onRequest = onRequest;
        this.entry = entry;
        this.onGranted = onGranted;
        this.onDenied = onDenied;
        this.grantedState = grantedState;
        this.deniedState = deniedState;
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        return ((TokenPermissionContinuation) n((Z3.c_2) continuation, (u4.y_2) scope)).q(V3.o_2.a);
    }

    @Override
    public final Z3.c_2 n(Z3.c_2 continuation, Object value) {
        // Copies every field, so every instance built here shares the same permissions set and
        // states.
        return new TokenPermissionContinuation(this.token, this.context, this.permissions, this.onRequest, this.entry, this.onGranted, this.onDenied, this.grantedState, this.deniedState, continuation);
    }

    @Override
    public final Object q(Object result) {
        O3.a_2.R(result);
        String str = this.token;
        if (str != null) {
            Context context = this.context;
            if (PlayerHelpers.isSpecialPermissionGranted(context, str)) {
                PlayerHelpers.syncIndex(this.onGranted, this.onDenied);
            } else if (PlayerHelpers.isSpecialPermission(str)) {
                Set set = this.permissions;
                // A name already in the set means PermissionAlertShown was sent for it once. This
                // attempt goes straight to settings instead of alerting again.
                if (set.contains(str)) {
                    this.grantedState.setValue(str);
                    PlayerHelpers.openPermissionSettings(context, str);
                } else {
                    this.deniedState.setValue(str);
                    set.add(str);
                    this.onRequest.a(new PermissionAlertShown(str));
                }
            } else {
                d3.g_2 permissionEntry = this.entry;
                if (permissionEntry != null) {
                    permissionEntry.c();
                }
            }
        }
        return V3.o_2.a;
    }
}
