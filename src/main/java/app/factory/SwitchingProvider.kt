/*
 * Builds every object in the dependency graph from one Provider class that switches on two
 * integers: providerId chooses a table (0 holds managers, repositories, the Room database and its
 * DAOs, and any other value holds view models and a few more), and id chooses the object within
 * it. Each branch constructs one object and obtains its dependencies through other provider fields
 * on componentImpl, never by constructing them inline. Whether a dependency is shared or rebuilt
 * therefore depends on how componentImpl wraps those providers. Branches that need an Android
 * Context read it from componentImpl.applicationContextModule and null-check it before use.
 */
package app.factory

import android.app.ActivityManager
import androidx.room.Room
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions
import android.content.Context
import android.content.Intent
import app.cache.store.EventMaintenance
import app.cache.store.FileDao
import app.download.AppStateProvider
import app.download.CreativeDownloader
import app.download.EventLimitManager
import app.download.PlayerRepository
import app.download.TrustedClock
import app.storage.FileStore as HttpClient
import app.manager.AppManager
import app.manager.EventManagerImpl
import app.manager.FileManagerImpl
import app.manager.HdmiManager
import app.manager.MigrationManager
import app.manager.PlayerManager
import app.manager.SystemManager
import app.player.ConnectToWifiViewModel
import app.player.EventsViewModel
import app.player.PlayerViewModel
import app.player.SystemInfoViewModel
import app.player2.SettingsViewModel
import app.player2.SplashViewModel
import app.viewmodel.ViewModelFactory
import com.belvonor.datastore.room.AppDatabase
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import roomdb.DatabaseMigration
import roomdb.MigrationsHolder
import ui.root.DaoModule

/**
 * One instance serves one (providerId, id) pair fixed at construction; componentImpl must already
 * hold every provider field the chosen branch reads, or get() fails there.
 */
class SwitchingProvider<T : Any?>(
  val componentImpl: app.factory.AppComponent,
  val id: Int,
  val providerId: Int,
) : dagger.internal.Provider<T> {
  /**
   * The result is cast unchecked to T, which erasure turns into a no-op here, so a caller that
   * pairs an id with the wrong T gets a ClassCastException where it uses the value, not in this
   * method; an id outside a table's range throws AssertionError carrying that id.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T = when (providerId) {
    // Table 0: for example, id 12 yields the FileDao and id 6 the database it comes from.
    0 -> when (id) {
      // Each of the four get() calls runs on every call to this provider; only componentImpl's
      // wrapping decides whether they return shared instances.
      0 -> EventManagerImpl(appStateProvider = componentImpl.appStateProviderProvider.get() as
          AppStateProvider , trustedClock = componentImpl.trustedClockProvider.get() as
          TrustedClock , eventLimitManager = componentImpl.eventLimitManagerProvider.get() as
          EventLimitManager , playerRepository = componentImpl.playerRepositoryProvider.get()
          as PlayerRepository )  as T
      1 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
        // Throws NullPointerException if the context module returned null, so the constructor
        // below never receives a null context.
        Preconditions.checkNotNullFromProvides(context)
        AppStateProvider(context = context , httpClient =
            componentImpl.httpClientProvider.get() as HttpClient )  as T
      }
      2 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        // Depends on the context alone, so it sits at the bottom of the graph: AppStateProvider
        // (id 1) and PlayerRepository (id 7) both consume it.
        HttpClient(context)  as T
      }
      3 -> {
        val trustedClock = TrustedClock()
        // These are property writes after construction, so both timestamps are -1L on every
        // instance this branch returns, whatever the constructor set.
        trustedClock.serverTimeAtBoot = -1L
        trustedClock.bootElapsedTime = -1L
        trustedClock  as T
      }
      // The eventDAO argument comes from eventMaintenanceProvider, not from the database provider
      // directly.
      4 -> EventLimitManager(eventDAO = componentImpl.eventMaintenanceProvider.get() as
          EventMaintenance )  as T
      5 -> {
        // The DAO is taken from whatever database instance appDatabaseProvider returns; if that
        // provider built a new database each time, each DAO would belong to a separate database
        // object.
        val appDatabase = componentImpl.appDatabaseProvider.get() as AppDatabase
        val eventDao = appDatabase.eventDao()
        Preconditions.checkNotNullFromProvides(eventDao)
        eventDao  as T
      }
      6 -> {
        // Builds the "belvonor" Room database with its single migration.
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        // Only the 1→2 path is registered, so Room fails when it opens a file at any other older
        // version that it has no migration path for.
        Room.databaseBuilder(context, AppDatabase::class.java, "belvonor")
            .addMigrations(MigrationsHolder.MIGRATION_1_2).build()  as T
      }
      // Depends only on HttpClient, so it can be resolved without the database or
      // Context-dependent managers.
      7 -> PlayerRepository(httpClient = componentImpl.httpClientProvider.get() as HttpClient )
          as T
      // Resolving this walks a deep chain: FileManagerImpl (10) needs CreativeDownloader (11),
      // which needs FileDao (12), which needs the database (6).
      8 -> PlayerManager(eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl , systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager , appStateProvider = componentImpl.appStateProviderProvider.get() as
          AppStateProvider , trustedClock = componentImpl.trustedClockProvider.get() as
          TrustedClock , playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository , fileManager = componentImpl.fileManagerImplProvider.get() as
          FileManagerImpl )  as T
      9 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        // SystemManager needs EventManagerImpl, which in turn pulls AppStateProvider,
        // TrustedClock, EventLimitManager and PlayerRepository.
        SystemManager(applicationContext = context , eventManager =
            componentImpl.eventManagerImplProvider.get() as EventManagerImpl )  as T
      }
      10 -> FileManagerImpl(eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl , creativeDownloader = componentImpl.creativeDownloaderProvider.get()
          as CreativeDownloader , trustedClock = componentImpl.trustedClockProvider.get() as
          TrustedClock , playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository )  as T
      11 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        // The FileDao comes from branch 12, tying downloads to the same database provider as the
        // event DAO.
        CreativeDownloader(context = context , fileDao = componentImpl.fileDaoProvider.get() as
            FileDao )  as T
      }
      12 -> {
        val appDatabase = componentImpl.appDatabaseProvider.get() as AppDatabase
        val fileDao = appDatabase.fileDao()
        Preconditions.checkNotNullFromProvides(fileDao)
        fileDao  as T
      }
      13 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        // The widest consumer in this table: it resolves seven providers plus the context,
        // including HdmiManager from branch 14.
        AppManager(context = context , eventManager = componentImpl.eventManagerImplProvider.get()
            as EventManagerImpl , fileManager = componentImpl.fileManagerImplProvider.get() as
            FileManagerImpl , systemManager = componentImpl.systemManagerProvider.get() as
            SystemManager , hdmiManager = componentImpl.hdmiManagerProvider.get() as HdmiManager ,
            appStateProvider = componentImpl.appStateProviderProvider.get() as AppStateProvider ,
            trustedClock = componentImpl.trustedClockProvider.get() as TrustedClock ,
            playerRepository = componentImpl.playerRepositoryProvider.get() as
            PlayerRepository )  as T
      }
      14 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        // HdmiManager shares EventManagerImpl, SystemManager and TrustedClock with the other
        // managers through the same provider fields.
        HdmiManager(context = context , eventManager =
            componentImpl.eventManagerImplProvider.get() as EventManagerImpl , systemManager =
            componentImpl.systemManagerProvider.get() as SystemManager , trustedClock =
            componentImpl.trustedClockProvider.get() as TrustedClock )  as T
      }
      // Because it needs PlayerManager, obtaining MigrationManager triggers the whole
      // PlayerManager chain described above.
      15 -> MigrationManager(eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl , systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager , playerManager = componentImpl.playerManagerProvider.get() as
          PlayerManager )  as T
      else -> throw AssertionError(id)
    }
    else -> when (id) {
      // Any providerId other than 0 selects this table; this is the app.player PlayerViewModel,
      // the simple name imported at the top.
      0 -> PlayerViewModel(playerManager = componentImpl.playerManagerProvider.get() as
          PlayerManager , playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository , eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl , systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager )  as T
      1 -> ConnectToWifiViewModel(systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager , eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl )  as T
      2 -> EventsViewModel(eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl )  as T
      // Has no dependencies, so a new ViewModelFactory is constructed on each get().
      3 -> ViewModelFactory()  as T
      4 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(componentImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        // Fully qualified because the simple name PlayerViewModel already refers to the app.player
        // class; this one needs the context and eight providers.
        app.player2.PlayerViewModel(context = context , playerManager =
            componentImpl.playerManagerProvider.get() as PlayerManager , trustedClock =
            componentImpl.trustedClockProvider.get() as TrustedClock , playerRepository =
            componentImpl.playerRepositoryProvider.get() as PlayerRepository , eventManager =
            componentImpl.eventManagerImplProvider.get() as EventManagerImpl , systemManager =
            componentImpl.systemManagerProvider.get() as SystemManager , appStateProvider =
            componentImpl.appStateProviderProvider.get() as AppStateProvider , fileManager =
            componentImpl.fileManagerImplProvider.get() as FileManagerImpl , hdmiManager =
            componentImpl.hdmiManagerProvider.get() as HdmiManager )  as T
      }
      // Built with only the PlayerRepository provider, like any other entry in this table.
      5 -> DaoModule(playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository )  as T
      // MigrationManager pulls in PlayerManager, so this view model indirectly needs the database,
      // downloader and file DAO.
      6 -> SplashViewModel(playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository , migrationManager = componentImpl.migrationManagerProvider.get() as
          MigrationManager )  as T
      // Through AppManager this also pulls HdmiManager and FileManagerImpl, even though it does
      // not take them directly.
      7 -> SystemInfoViewModel(appStateProvider = componentImpl.appStateProviderProvider.get() as
          AppStateProvider , playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository , systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager , appManager = componentImpl.appManagerProvider.get() as AppManager ,
          eventManager = componentImpl.eventManagerImplProvider.get() as EventManagerImpl )  as T
      // The narrowest view model here: SystemManager alone, which still resolves EventManagerImpl
      // and its dependencies.
      8 -> SettingsViewModel(systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager )  as T
      else -> throw AssertionError(id)
    }
  }
}
