package app.player2

import android.content.Context
import app.download.AppStateProvider
import app.download.PlayerRepository
import app.download.TrustedClock
import app.manager.EventManagerImpl
import app.manager.FileManagerImpl
import app.manager.HdmiManager
import app.manager.PlayerManager
import app.manager.SystemManager
import app.player2.PlayerViewModel as PlayerPageViewModel

/**
 * The player page's view model with the named arguments SwitchingProvider gives it (a Java
 * constructor takes no named arguments; the type parameter tells this function from the
 * constructor of the same parameters).
 */
fun <C : Context> PlayerViewModel(
    context: C,
    playerManager: PlayerManager,
    trustedClock: TrustedClock,
    playerRepository: PlayerRepository,
    eventManager: EventManagerImpl,
    systemManager: SystemManager,
    appStateProvider: AppStateProvider,
    fileManager: FileManagerImpl,
    hdmiManager: HdmiManager,
): PlayerPageViewModel = PlayerPageViewModel(
    context, playerManager, trustedClock, playerRepository, eventManager, systemManager, appStateProvider, fileManager,
    hdmiManager,
)
