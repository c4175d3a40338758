package app.player

import appmodel.PlayerItem
import appmodel.PlayerItemTrackerState

/** PlayerItemSource under the name the players use: a session's item and its tracker state. */
class MetricsCollector(playerItem: PlayerItem, state: PlayerItemTrackerState) : PlayerItemSource(playerItem, state) {
    @JvmField
    val item: PlayerItem = playerItem
}
