/*
 * Combines the repository's ads, settings, campaigns and sync status with the Wi-Fi state, runs
 * every combined emission through SystemInfoBuilder, and replaces the info UI state with its list
 * result until collection is cancelled.
 */
package app.player

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine

internal class FlowCombiner(
    private val viewModel: SystemInfoViewModel,
) {

    suspend operator fun invoke() {
        val repo = viewModel.playerRepository
        combine(
            repo.ads,
            repo.playerSettingsState,
            repo.campaigns,
            repo.syncStatus,
            viewModel.wifiState.asStateFlow(),
            SystemInfoBuilder(viewModel, null) as suspend (Any?, Any?, Any?, Any?, Any?) -> Any?,
        ).collect { systemInfo ->
            viewModel.infoState.value = SystemInformationUIState(systemInfo as List<*>)
        }
    }
}
