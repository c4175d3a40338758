package app.player

import com.belvonor.openapi.model.PlayerSettings
import kotlinx.coroutines.flow.update

class SettingsReset(
    private val viewModel: SystemInfoViewModel,
) {

    suspend operator fun invoke() {
        val repo = viewModel.playerRepository
        // The token is cleared before the empty settings are saved with an empty token.
        repo.authToken = ""
        repo.saveSettings(PlayerSettings(), token = "", isLoggedIn = true)
        // The same empty list is saved with the campaigns and published to repo.ads.
        val emptyAds = emptyList<AuthenticateResponse.Ad>()
        repo.saveCampaigns(campaignIdsString = "", ads = emptyAds)
        repo.ads.update { emptyAds }
    }
}
