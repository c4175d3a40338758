/*
 * Runs one of three no-argument actions for a permission alert about the permission named by
 * token. Each action first sends an event to sink and clears pendingState. Kind 0 sends
 * PermissionAlertCancel and kind 1 sends PermissionAlertDismiss; both then call
 * PlayerHelpers.syncIndex. The default branch, which the Context constructor always selects, sends
 * PermissionAlertOpenSettings, records token in errorState and opens the permission settings.
 */
package app.player;

import android.content.Context;
import app.player3.PlayerHelpers;

public final class PermissionRequestAction implements j4.a_2 {
    public final int kind;
    public final j4.c_2 sink;
    public final String token;
    public final K.Z_2 pendingState;
    /**
     * A Context in the default branch and a K.e0_2 for kinds 0 and 1. The casts in b depend on
     * this pairing.
     */
    public final Object syncState;
    /**
     * In the default branch it receives token before settings open. In kinds 0 and 1 it is cast to
     * K.e0_2 and passed as syncIndex's second argument.
     */
    public final K.Z_2 errorState;

    public PermissionRequestAction(j4.c_2 sink, String token, Context context, K.Z_2 pendingState, K.Z_2 errorState) {
        this.kind = 2;
        this.sink = sink;
        this.token = token;
        this.syncState = context;
        this.pendingState = pendingState;
        this.errorState = errorState;
    }

    public PermissionRequestAction(j4.c_2 sink, String token, K.Z_2 pendingState, K.e0_2 syncState, K.e0_2 errorState, int kind) {
        this.kind = kind;
        this.sink = sink;
        this.token = token;
        this.pendingState = pendingState;
        this.syncState = syncState;
        this.errorState = errorState;
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            case 0:
                PermissionAlertCancel permissionAlertCancel = new PermissionAlertCancel(this.token);
                this.sink.a(permissionAlertCancel);
                this.pendingState.setValue(null);
                PlayerHelpers.syncIndex((K.e0_2) this.syncState, (K.e0_2) this.errorState);
                return V3.o_2.a;
            case 1:
                PermissionAlertDismiss permissionAlertDismiss = new PermissionAlertDismiss(this.token);
                this.sink.a(permissionAlertDismiss);
                this.pendingState.setValue(null);
                PlayerHelpers.syncIndex((K.e0_2) this.syncState, (K.e0_2) this.errorState);
                return V3.o_2.a;
            default:
                PermissionAlertOpenSettings permissionAlertOpenSettings = new PermissionAlertOpenSettings(this.token);
                this.sink.a(permissionAlertOpenSettings);
                this.pendingState.setValue(null);
                this.errorState.setValue(this.token);
                PlayerHelpers.openPermissionSettings((Context) this.syncState, this.token);
                return V3.o_2.a;
        }
    }
}
