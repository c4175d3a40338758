package app.player

import appmodel.WifiNetwork
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import u4.J_2

internal class AccountLoader(
    private val request: WifiNetwork?,
    private val viewModel: ConnectToWifiViewModel,
) {
    suspend operator fun invoke() {
        // With no network requested, returns without touching state, so connectToWifiLoading keeps
        // its current value.
        val wifiToConnect = request ?: return
        val systemManager = viewModel.systemInfoManager
        // The password is read once here; later edits do not affect this connection attempt.
        val password = viewModel.state.value.password
        val connectionResult =
            withContext(J_2.b) { systemManager.connectToWifi(wifiToConnect, password) }
        viewModel.stateFlow.update {
            it.copy(
                connectToWifiLoading = false,
                wifiConnectionResult = connectionResult
            )
        }
    }
}
