package app.data

import com.belvonor.openapi.model.PlayerAppState
import java.util.Date

/**
 * What a sync sends: until when the queued ads play (ms), the app state, and the local time.
 */
data class SyncRequest(
    @JvmField val limit: Int?,
    @JvmField val appState: PlayerAppState?,
    @JvmField val time: Date?,
)
