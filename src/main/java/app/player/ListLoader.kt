/*
 * Scans for Wi-Fi networks on the IO dispatcher, then stores the list and clears the list-loading
 * flag together; if the scan throws, the flag stays unchanged.
 */
package app.player

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class ListLoader(
    private val viewModel: ConnectToWifiViewModel,
) {

    suspend operator fun invoke() {
        val systemManager = viewModel.systemManager
        val wifiList =
            withContext(Dispatchers.IO) { systemManager.scanWifiNetworks() }
        viewModel.stateFlow.update {
            it.copy(
                wifiList = wifiList,
                wifiListLoading = false
            )
        }
    }
}
