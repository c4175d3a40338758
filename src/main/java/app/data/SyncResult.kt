package app.data

import appmodel.Settings2
import com.belvonor.openapi.model.PlayerAd
import com.belvonor.openapi.model.PlayerCampaign

/**
 * The result of a sync: this response's ads, the campaigns and settings now held, the server
 * time (ms) and the checksums.
 */
data class SyncResult(
    @JvmField val appLogs: List<PlayerAd>,
    @JvmField val campaigns: List<PlayerCampaign>,
    @JvmField val settings: Settings2,
    @JvmField val date: Long?,
    @JvmField val campaignsChecksum: String?,
    @JvmField val settingsChecksum: String?,
) {
    // The names the sync's caller (ReportImpressionsJob) reads the fields by.
    @JvmField
    val serverTime: Long? = date

    @JvmField
    val creatives: List<PlayerAd> = appLogs

    @JvmField
    val cyclicCreatives: List<PlayerCampaign> = campaigns
}
