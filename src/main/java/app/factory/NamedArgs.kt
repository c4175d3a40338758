/*
 * Top-level functions named like the classes they build, each passing its parameters in the same
 * order to that class's constructor. Kotlin call sites can then pass named arguments, and the
 * parameter names show which dependency fills each slot. Each body names the class by its full
 * package, so the call reaches the constructor and not the same-named function around it. A change
 * to a constructor's parameter list has to be mirrored here.
 */
package app.factory

import android.content.Context
import app.download.PlayerRepository
import app.download.TrustedClock
import app.manager.AppManager
import app.manager.EventManagerImpl
import app.manager.FileManagerImpl
import app.manager.HdmiManager
import app.manager.MigrationManager
import app.manager.PlayerManager
import app.manager.SystemManager
import app.download.AppStateProvider
import app.storage.FileStore

// The Java classes SwitchingProvider builds, with the named arguments it gives them (Java
// constructors take no named arguments; the app.manager NamedArgs.kt does the same for its callers).

fun AppStateProvider(context: Context, httpClient: FileStore): AppStateProvider =
    app.download.AppStateProvider(context, httpClient)

/** PlayerRepository keeps its state in the file store (the provider calls it the HTTP client). */
fun PlayerRepository(httpClient: FileStore): PlayerRepository = app.download.PlayerRepository(httpClient)

/**
 * Eight dependencies passed by position in the listed order; reordering either this list or the
 * constructor must be matched on the other side.
 */
fun AppManager(
    context: Context,
    eventManager: EventManagerImpl,
    fileManager: FileManagerImpl,
    systemManager: SystemManager,
    hdmiManager: HdmiManager,
    appStateProvider: AppStateProvider,
    trustedClock: TrustedClock,
    playerRepository: PlayerRepository,
): AppManager = app.manager.AppManager(
    context, eventManager, fileManager, systemManager, hdmiManager, appStateProvider, trustedClock, playerRepository,
)

fun HdmiManager(
    context: Context,
    eventManager: EventManagerImpl,
    systemManager: SystemManager,
    trustedClock: TrustedClock,
): HdmiManager = app.manager.HdmiManager(context, eventManager, systemManager, trustedClock)

/**
 * Builds a view model, not a singleton; its return type is written out in full because the
 * function takes the class's own name.
 */
fun PlayerViewModel(
    playerManager: PlayerManager,
    playerRepository: PlayerRepository,
    eventManager: EventManagerImpl,
    systemManager: SystemManager,
): app.player.PlayerViewModel = app.player.PlayerViewModel(playerManager, playerRepository, eventManager, systemManager)

fun ConnectToWifiViewModel(systemManager: SystemManager, eventManager: EventManagerImpl): app.player.ConnectToWifiViewModel =
    app.player.ConnectToWifiViewModel(systemManager, eventManager)

fun EventsViewModel(eventManager: EventManagerImpl): app.player.EventsViewModel = app.player.EventsViewModel(eventManager)

/**
 * The splash view model lives in app.player2, while the other view models built here live in
 * app.player.
 */
fun SplashViewModel(playerRepository: PlayerRepository, migrationManager: MigrationManager): app.player2.SplashViewModel =
    app.player2.SplashViewModel(playerRepository, migrationManager)

/**
 * Five dependencies, forwarded in the constructor's order.
 */
fun SystemInfoViewModel(
    appStateProvider: AppStateProvider,
    playerRepository: PlayerRepository,
    systemManager: SystemManager,
    appManager: AppManager,
    eventManager: EventManagerImpl,
): app.player.SystemInfoViewModel =
    app.player.SystemInfoViewModel(appStateProvider, playerRepository, systemManager, appManager, eventManager)
