package app.events

import com.belvonor.openapi.model.PlayerSettingsEventLimits

/** The event limits of one settings emission, on their way to the event table (CacheFetch). */
class ListWrapper(
    @JvmField val limits: List<PlayerSettingsEventLimits>,
)
