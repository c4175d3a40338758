package app.player

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import u4.J_2

internal class ListLoader(
    private val viewModel: ConnectToWifiViewModel,
) {

    suspend operator fun invoke() {
        val systemManager = viewModel.systemInfoManager
        val wifiList =
            withContext(J_2.b) { systemManager.scanWifiNetworks() }
        // Reached only if the scan returns; if it throws, wifiListLoading and wifiList keep their
        // previous values.
        viewModel.stateFlow.update {
            it.copy(
                wifiList = wifiList,
                wifiListLoading = false
            )
        }
    }
}
