/*
 * Wipes repository data in order: a blank auth token, default PlayerSettings saved as fallback
 * with an empty version, an empty campaign list, and an emptied ads flow.
 */
package app.player

import com.belvonor.openapi.model.PlayerSettings
import kotlinx.coroutines.flow.update

class SettingsReset(
    private val viewModel: SystemInfoViewModel,
) {

    suspend operator fun invoke() {
        val repo = viewModel.playerRepository
        repo.setAuthToken("")
        repo.saveSettings(PlayerSettings(), version = "", isFallbackDefault = true)
        val emptyAds = emptyList<Nothing>()
        repo.saveCampaigns(version = "", campaigns = emptyAds)
        repo.ads.update { emptyAds }
    }
}
