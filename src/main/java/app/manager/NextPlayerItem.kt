package app.manager

import app.campaign.CreativeSource
import app.cache.model.FileRecord
import app.schedule.ScheduleUtils
import app.types.CreativeType
import app.types.DistributionMode
import app.types.PlaybackState
import appmodel.PlayerItem
import com.belvonor.openapi.model.PlayerCampaign
import com.belvonor.openapi.model.PlayerFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// The player's next-item choice, which PlayerManager.pickCreative asks for each kind of campaign.
// The recovered build has it as the default kind of ui.root.CampaignSelectorLambda (with
// CampaignItemLambda, CampaignHelpers and SortKeyFunction beside it); it is written here from that
// code, on the names of CalculateNextPlayerItemOpts and PlayHistory. Its names, for the record:
// includeAds = inOfflineMode (PlayerManager hands it isSynced), date = now, time = timeZone,
// elapsed = startInMilli, interval = contentTimeSlotMilli, history = playHistory; campaignId,
// contentCampaignId, creativeId, playback, campaignItems = lastPlayedCampaignId,
// lastContentPlayedCampaignId, lastContentCreativeId, lastContentTrackerState, itemsByCampaign;
// playGain = exclusive, distribution = playStrategyType; skipped = playErrorTracked, position =
// elapsedTimeMilli; duration = durationMilli.

/**
 * The next item of the campaigns of [campaignType] that are [exclusive] or not, as a list of one,
 * or null when none can play: the content campaign that was playing goes on unless its creative
 * has played to its end; an ALL_AT_ONCE campaign that was playing goes on with its next creative;
 * otherwise the picker chooses (ads at random, the rest in order of their last play).
 */
fun findNextPlayerItem(opts: CalculateNextPlayerItemOpts, campaignType: CreativeType, exclusive: Boolean): List<PlayerItem>? {
    // Ads that are not exclusive count only when the flag is set.
    if (campaignType == CreativeType.AD && !exclusive && !opts.inOfflineMode) return null
    @Suppress("UNCHECKED_CAST")
    val campaigns = opts.campaigns as List<PlayerCampaign>
    val eligible = campaigns
        .filter { it.type == campaignType && (it.exclusive == true) == exclusive && CreativeSource.creativesOf(it).isNotEmpty() }
        .filter { isEligible(it, opts) }
    if (eligible.isEmpty()) return null

    val random = campaignType == CreativeType.AD && !exclusive
    val itemFetcher: (PlayerCampaign, Int) -> PlayerItem? = { campaign, index -> campaignItem(opts, campaignType, campaign, index) }
    val picker = CampaignItemPicker(opts, random, itemFetcher)
    val history = opts.playHistory
    val campaignId = history.lastPlayedCampaignId
    val contentCampaignId = history.lastContentPlayedCampaignId

    if (campaignType == CreativeType.CONTENT) {
        val playback = history.lastContentTrackerState
        // Content goes on with the campaign that played last, unless that play completed or failed.
        if ((playback == null || !playback.completed) && (playback == null || !playback.playErrorTracked)) {
            val current = eligible.firstOrNull { it.id == contentCampaignId }
            if (current != null) {
                val creatives = CreativeSource.creativesOf(current)
                // The stored index is always -1, so the creative is found by its id.
                var creative = creatives.getOrNull(-1)
                val index: Int
                if (creative == null || creative.id != history.lastContentCreativeId) {
                    index = creatives.indexOfFirst { it.id == history.lastContentCreativeId }
                    creative = creatives.getOrNull(index)
                } else {
                    index = -1
                }
                // Estimated play point: slot * 1.75 + start + position played; at or past the
                // creative's duration it has ended.
                val reachedEnd = if (opts.startInMilli != 0 && current.id == campaignId) {
                    val played = opts.contentTimeSlotMilli * 1.75 + opts.startInMilli + (playback?.elapsedTimeMilli ?: 0L)
                    played >= (creative?.durationMilli ?: 0)
                } else {
                    false
                }
                val item = itemFetcher(current, index)
                if (item != null && !reachedEnd) return listOf(item)
            }
        }
    }

    // An ALL_AT_ONCE campaign that was playing goes on with the creative after its last one.
    var selected = eligible.firstOrNull { it.id == campaignId && it.playStrategyType == DistributionMode.ALL_AT_ONCE }
    if (selected == null && campaignType == CreativeType.CONTENT) {
        selected = eligible.firstOrNull { it.id == contentCampaignId && it.playStrategyType == DistributionMode.ALL_AT_ONCE }
    }
    if (selected != null) {
        val historyItem = history.itemsByCampaign[selected.id]
        var lastIndex = historyItem?.creativeIndex ?: -1
        val creatives = CreativeSource.creativesOf(selected)
        if (lastIndex < 0) lastIndex = creatives.indexOfFirst { it.id == historyItem?.creativeId }
        val item = itemFetcher(selected, if (lastIndex >= 0 && lastIndex < creatives.size - 1) lastIndex + 1 else -1)
        if (item != null) return listOf(item)
    }

    val item = if (random) {
        picker(eligible, true) as PlayerItem? ?: picker(eligible, false) as PlayerItem?
    } else {
        // The others by their last play, those never played first.
        picker(eligible.sortedBy { history.itemsByCampaign[it.id]?.initUptimeMilli ?: Long.MIN_VALUE }, false) as PlayerItem?
    }
    return item?.let { listOf(it) }
}

/** The moment the next item would start: now plus the start offset. */
private fun startAt(opts: CalculateNextPlayerItemOpts): Date? = opts.now?.let { Date(it.time + opts.startInMilli) }

/**
 * The item of the creative at [index] of the campaign, or null: no such creative, or one kept in
 * the cache for ever (TTL -1) whose file is not cached yet.
 */
private fun campaignItem(opts: CalculateNextPlayerItemOpts, campaignType: CreativeType, campaign: PlayerCampaign, index: Int): PlayerItem? {
    val creative = CreativeSource.creativesOf(campaign).getOrNull(index) ?: return null
    if (creative.cacheTtlSec == -1) {
        @Suppress("UNCHECKED_CAST")
        val check = opts.checkFileInCache as (PlayerFile?, Long) -> FileRecord?
        check(creative.file, startAt(opts)?.time ?: 0L) ?: return null
    }
    return PlayerItem(creative, index, null, campaignType, campaign.id, null, null, null)
}

/**
 * Whether a campaign may play at the start moment: not paused, within its available dates and its
 * week schedule. Without a trusted time or a zone the time checks are left out.
 */
private fun isEligible(campaign: PlayerCampaign, opts: CalculateNextPlayerItemOpts): Boolean {
    if (campaign.status == PlaybackState.PAUSED) return false
    val at = startAt(opts) ?: return true
    parseDate(campaign.availableFrom)?.let { if (at.before(it)) return false }
    parseDate(campaign.availableTo)?.let { if (!at.before(it)) return false }
    val schedule = campaign.weekSchedule ?: return true
    val zone = opts.timeZone ?: return true
    return ScheduleUtils.isInSchedule(schedule, at, zone)
}

/** An RFC 3339 time (fractions and offsets as the server writes them), or null. */
private fun parseDate(text: String?): Date? {
    if (text.isNullOrEmpty()) return null
    val normalized = text.replace(Regex("\\.[0-9]+"), "").replace(Regex("Z$"), "+0000").replace(Regex("([+-][0-9]{2}):([0-9]{2})$"), "$1$2")
    return runCatching {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(normalized)
    }.getOrNull()
}
