package app.player

import android.graphics.Bitmap
import appmodel.ConnectResult
import appmodel.WifiNetwork
import common.UiErrorMessage

/*
 * The copies with named arguments that the Kotlin loaders call (`it.copy(loading = false)`); the
 * Java states have only their mask-taking static copy, which these hand on to.
 */

fun AuthUiState.copy(
    loading: Boolean = this.loading,
    loadingQrCodeInfo: Boolean = this.loadingQrCodeInfo,
    snackbarMsg: UiErrorMessage? = this.snackbarMsg,
    authorized: Boolean = this.authorized,
    qrcodeBitmap: Bitmap? = this.qrcodeBitmap,
): AuthUiState = AuthUiState.copy(this, loading, loadingQrCodeInfo, snackbarMsg, authorized, qrcodeBitmap, 0)

fun ConnectToWifiUIState.copy(
    step: WifiStep = this.step,
    wifiList: List<WifiNetwork> = @Suppress("UNCHECKED_CAST") (this.wifiList as List<WifiNetwork>),
    selectedWifiNetwork: WifiNetwork? = this.selectedWifiNetwork,
    password: String = this.password,
    wifiListLoading: Boolean = this.wifiListLoading,
    connectToWifiLoading: Boolean = this.connectToWifiLoading,
    wifiConnectionResult: ConnectResult? = this.wifiConnectionResult,
): ConnectToWifiUIState = ConnectToWifiUIState.copy(
    this, step, wifiList, selectedWifiNetwork, password, wifiListLoading, connectToWifiLoading, wifiConnectionResult, 0,
)
