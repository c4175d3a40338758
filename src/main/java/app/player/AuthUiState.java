/*
 * Immutable value holding the auth screen's state: two loading flags, an optional snackbar
 * message, an authorized flag and an optional QR code bitmap. copy builds a new instance from a
 * template plus a bit mask. equals, hashCode and toString cover all five fields, so states with
 * equal fields compare and hash alike.
 */
package app.player;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import common.UiErrorMessage;

public final /* data */ class AuthUiState {
    public final boolean loading;
    public final boolean loadingQrCodeInfo;
    public final UiErrorMessage snackbarMsg;
    public final boolean authorized;
    public final Bitmap qrcodeBitmap;

    public AuthUiState(boolean loading, boolean loadingQrCodeInfo, UiErrorMessage snackbarMsg, boolean authorized, Bitmap qrcodeBitmap) {
        this.loading = loading;
        this.loadingQrCodeInfo = loadingQrCodeInfo;
        this.snackbarMsg = snackbarMsg;
        this.authorized = authorized;
        this.qrcodeBitmap = qrcodeBitmap;
    }

    /**
     * Each set bit in mask keeps the template's field and ignores the matching argument: 1
     * loading, 2 loadingQrCodeInfo, 4 snackbarMsg, 8 authorized, 16 qrcodeBitmap. For example,
     * mask 27 (1+2+8+16) takes only snackbarMsg from the arguments, and mask 31 returns a copy
     * equal to the template.
     */
    public static AuthUiState copy(AuthUiState authUiState, boolean loading, boolean loadingQrCodeInfo, UiErrorMessage snackbarMsg, boolean authorized, Bitmap qrcodeBitmap, int mask) {
        if ((mask & 1) != 0) {
            loading = authUiState.loading;
        }
        if ((mask & 2) != 0) {
            loadingQrCodeInfo = authUiState.loadingQrCodeInfo;
        }
        if ((mask & 4) != 0) {
            snackbarMsg = authUiState.snackbarMsg;
        }
        if ((mask & 8) != 0) {
            authorized = authUiState.authorized;
        }
        if ((mask & 16) != 0) {
            qrcodeBitmap = authUiState.qrcodeBitmap;
        }
        // A null template throws NullPointerException here, even when mask is 0 and no field was
        // read.
        authUiState.getClass();
        return new AuthUiState(loading, loadingQrCodeInfo, snackbarMsg, authorized, qrcodeBitmap);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthUiState)) {
            return false;
        }
        AuthUiState authUiState = (AuthUiState) other;
        // Intrinsics.areEqual accepts null on either side, so a null message or bitmap equals only
        // another null.
        return this.loading == authUiState.loading && this.loadingQrCodeInfo == authUiState.loadingQrCodeInfo && Intrinsics.areEqual(this.snackbarMsg, authUiState.snackbarMsg) && this.authorized == authUiState.authorized && Intrinsics.areEqual(this.qrcodeBitmap, authUiState.qrcodeBitmap);
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Each field is
        // folded in with the usual multiply-by-31 step, and a null field adds 0.
        int result = (((this.loading ? 1231 : 1237) * 31) + (this.loadingQrCodeInfo ? 1231 : 1237)) * 31;
        UiErrorMessage snackbarMsg = this.snackbarMsg;
        int hashCode = (((result + (snackbarMsg == null ? 0 : snackbarMsg.hashCode())) * 31) + (this.authorized ? 1231 : 1237)) * 31;
        Bitmap bitmap = this.qrcodeBitmap;
        return hashCode + (bitmap != null ? bitmap.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AuthUiState(loading=" + this.loading + ", loadingQrCodeInfo=" + this.loadingQrCodeInfo + ", snackbarMsg=" + this.snackbarMsg + ", authorized=" + this.authorized + ", qrcodeBitmap=" + this.qrcodeBitmap + ")";
    }
}
