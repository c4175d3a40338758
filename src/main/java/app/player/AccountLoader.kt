/*
 * Connects to the requested Wi-Fi network on the IO dispatcher with the password read from current
 * state, then stores the result and clears the connect-loading flag in a single state update.
 */
package app.player

import appmodel.WifiNetwork
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class AccountLoader(
    private val request: WifiNetwork?,
    private val viewModel: ConnectToWifiViewModel,
) {
    suspend operator fun invoke() {
        // A null request returns early and leaves state untouched.
        val wifiToConnect = request ?: return
        val systemManager = viewModel.systemManager
        val password = viewModel.state.value.password
        val connectionResult =
            withContext(Dispatchers.IO) { systemManager.connectToWifi(wifiToConnect, password) }
        viewModel.stateFlow.update {
            it.copy(
                connectToWifiLoading = false,
                wifiConnectionResult = connectionResult
            )
        }
    }
}
