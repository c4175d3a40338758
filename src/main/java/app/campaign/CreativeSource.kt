package app.campaign

import com.belvonor.openapi.model.PlayerCampaign
import com.belvonor.openapi.model.PlayerCreative

/** A campaign's creatives in their order; none when the campaign has no list. */
object CreativeSource {
    @JvmStatic
    fun creativesOf(campaign: PlayerCampaign): List<PlayerCreative> = campaign.creatives.orEmpty()
}
