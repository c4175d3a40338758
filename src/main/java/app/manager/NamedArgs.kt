package app.manager

import app.cache.model.FileRecord
import app.types.CreativeType
import appmodel.PlayerItem
import appmodel.PlayerItemTrackerState
import appmodel.WifiNetwork
import com.belvonor.openapi.model.PlayerAd
import com.belvonor.openapi.model.PlayerCampaign
import com.belvonor.openapi.model.PlayerCreative
import com.belvonor.openapi.model.PlayerFile
import java.util.Date
import java.util.TimeZone

// Java model classes built with the named arguments their Kotlin callers in this package give
// them (Java constructors and methods take no named arguments).

/** A [PlayerItem]; imageDisplaySec is the creative's index in its campaign (-1 for an ad). */
fun PlayerItem(
    creative: PlayerCreative,
    imageDisplaySec: Int,
    ad: PlayerAd?,
    campaignType: CreativeType,
    campaignId: String?,
    filePath: String?,
    entryPoint: String?,
    trackerState: PlayerItemTrackerState?,
): PlayerItem = PlayerItem(creative, imageDisplaySec, ad, campaignType, campaignId, filePath, entryPoint, trackerState)

fun CalculateNextPlayerItemOpts(
    now: Date?,
    timeZone: TimeZone?,
    startInSec: Int,
    ads: List<PlayerAd>,
    campaigns: List<PlayerCampaign>,
    isSynced: Boolean,
    playHistory: PlayHistory,
    tsMs: Long,
    contentTimeSlotSec: Int,
    checkFileInCache: (PlayerFile?, Long) -> FileRecord?,
): CalculateNextPlayerItemOpts = CalculateNextPlayerItemOpts(
    // The cast makes this the Java constructor, not this function again.
    now, timeZone, startInSec, ads, campaigns, isSynced, playHistory, tsMs, contentTimeSlotSec, checkFileInCache as Function2<Any?, Any?, Any?>,
)

/** [PlayHistory.copy] with named fields, as a Kotlin data class copy. */
fun PlayHistory.copy(
    lastContentCreativeId: String = this.lastContentCreativeId,
    lastContentPlayedCampaignId: String = this.lastContentPlayedCampaignId,
    lastContentTrackerState: PlayerItemTrackerState? = this.lastContentTrackerState,
    lastPlayedCampaignId: String = this.lastPlayedCampaignId,
    itemsByCampaign: Map<String, PlayHistoryItem> = this.itemsByCampaign,
): PlayHistory = PlayHistory(lastContentCreativeId, lastContentPlayedCampaignId, lastContentTrackerState, lastPlayedCampaignId, itemsByCampaign)

fun WifiNetwork(signalLevel: Int, ssid: String, encryption: String): WifiNetwork =
    appmodel.WifiNetwork(signalLevel, ssid, encryption)

/** [CecRegister.copy$default] as a Kotlin data class copy. */
fun CecRegister.copy(rx: String = this.rx, tx: String = this.tx): CecRegister = CecRegister.`copy$default`(this, rx, tx, 0)

/** [AppManager.startRebootJob] with the names the reboot scheduler gives its arguments. */
fun AppManager.startRebootJob(rebootDelaySec: Int, rebootReason: String, details: Map<String, String>) =
    startRebootJob(rebootDelaySec, rebootReason, details)
