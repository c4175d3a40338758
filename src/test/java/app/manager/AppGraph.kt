/*
 * Builds one graph per test: a FileStore, a database and the managers over them. Each manager is
 * given the instances built above it, so they all share the same store, database, clock and
 * repository. Tests reach the pieces through these fields and must call close when done.
 */
package app.manager

import android.content.Context
import app.download.AppStateProvider
import app.download.CreativeDownloader
import app.download.EventLimitManager
import app.download.PlayerRepository
import app.download.StandInServer
import app.download.TrustedClock
import app.storage.FileStore
import roomdb.buildDatabase

/**
 * The app's singletons built and joined as SwitchingProvider builds them (its named arguments;
 * AppManager and HdmiManager are Java, so theirs go by position), on the stand-in server.
 */
class AppGraph(val context: Context) {
    init {
        // Touching server first sets the base-URL property, before the repository and managers
        // below build any API client.
        StandInServer.server
    }

    val fileStore = FileStore(context)
    val appStateProvider = AppStateProvider(context, fileStore)
    val trustedClock = TrustedClock().apply {
        // Tests that need a running clock set real values themselves, as NextItemChoiceTest does.
        serverTimeAtBoot = -1L
        bootElapsedTime = -1L
    }
    /**
     * This one database gives the event limit manager its event DAO and the downloader its file
     * DAO.
     */
    val database = buildDatabase(context)
    val eventLimitManager = EventLimitManager(eventDAO = database.eventDao())
    /**
     * The same repository goes to the event, file, player and app managers, so a sign-in through
     * one is seen by all of them.
     */
    val playerRepository = PlayerRepository(fileStore)
    val eventManager = EventManagerImpl(appStateProvider = appStateProvider, trustedClock = trustedClock,
        eventLimitManager = eventLimitManager, playerRepository = playerRepository)
    val systemManager = SystemManager(applicationContext = context, eventManager = eventManager)
    val creativeDownloader = CreativeDownloader(context = context, fileDao = database.fileDao())
    val fileManager = FileManagerImpl(eventManager = eventManager, creativeDownloader = creativeDownloader,
        trustedClock = trustedClock, playerRepository = playerRepository)
    val playerManager = PlayerManager(eventManager = eventManager, systemManager = systemManager,
        appStateProvider = appStateProvider, trustedClock = trustedClock, playerRepository = playerRepository,
        fileManager = fileManager)
    val hdmiManager = HdmiManager(context, eventManager, systemManager, trustedClock)
    val appManager = AppManager(context, eventManager, fileManager, systemManager, hdmiManager, appStateProvider,
        trustedClock, playerRepository)
    val migrationManager = MigrationManager(eventManager = eventManager, systemManager = systemManager,
        playerManager = playerManager)

    fun close() {
        // The file manager's download loops (started on sign-in) end before their database.
        fileManager.stopJobs()
        database.close()
    }
}
