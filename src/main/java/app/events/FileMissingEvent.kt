package app.events

import appmodel.PlayerItem

/**
 * A play error of an item (its file missing or not playable): the error text and the values the
 * tracking URLs' macros are filled with.
 */
class FileMissingEvent(
    @JvmField val item: PlayerItem,
    @JvmField val error: String?,
    @JvmField val params: Map<String, String>,
)
