package app.factory

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import app.cache.store.EventMaintenance
import app.cache.store.FileDao
import app.download.AppStateProvider
import app.download.CreativeDownloader
import app.download.EventLimitManager
import app.download.PlayerRepository
import app.download.TrustedClock
import app.http.HttpClient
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

class SwitchingProvider<T : Any?>(
  val componentImpl: app.factory.AppComponentImpl,
  val id: Int,
  val providerId: Int,
) : U3.b_2<T> {
  @Suppress("UNCHECKED_CAST")
  override operator fun `get`(): T = when (providerId) {
    0 -> when (id) {
      0 -> EventManagerImpl(appStateProvider = componentImpl.appStateProviderProvider.get() as
          AppStateProvider , trustedClock = componentImpl.trustedClockProvider.get() as
          TrustedClock , eventLimitManager = componentImpl.eventLimitManagerProvider.get() as
          EventLimitManager , playerRepository = componentImpl.playerRepositoryProvider.get()
          as PlayerRepository )  as T
      1 -> {
        val context = componentImpl.applicationContextModule.k
        N3.w_2.q(context)
        AppStateProvider(context = context , httpClient =
            componentImpl.httpClientProvider.get() as HttpClient )  as T
      }
      2 -> {
        val context = componentImpl.applicationContextModule.k
        N3.w_2.q(context)
        HttpClient(context)  as T
      }
      3 -> {
        val trustedClock = TrustedClock()
        trustedClock.serverTimeMillis = -1L
        trustedClock.elapsedRealtimeMillis = -1L
        trustedClock  as T
      }
      4 -> EventLimitManager(eventMaintenance = componentImpl.eventMaintenanceProvider.get() as
          EventMaintenance )  as T
      5 -> {
        val appDatabase = componentImpl.appDatabaseProvider.get() as AppDatabase
        val eventDao = appDatabase.eventDao()
        N3.w_2.q(eventDao)
        eventDao  as T
      }
      6 -> {
        // Builds the "belvonor" Room database with its single migration.
        val context: Context = componentImpl.applicationContextModule.k
        N3.w_2.q(context)
        if (s4.h_2.y0("belvonor")) {
          throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
        }
        val migrationContainer = L2.A_2(0)
        val migrationsNotRequiredFrom: Set<Int> = LinkedHashSet()
        val migrationVersions = LinkedHashSet<Int>()
        val databaseClass = k4.v_2.a(AppDatabase::class.java)
        val openHelperFactory = O1.L_2(22)
        val singleThreadExecutor: ExecutorService = Executors.newSingleThreadExecutor()
        val migrations = arrayOf<DatabaseMigration>(MigrationsHolder.MIGRATION_1_2)
        migrationVersions.add(1)
        migrationVersions.add(2)
        val migrationsCopy = Arrays.copyOf(migrations, 1)
        for (migration in migrationsCopy) {
          migrationContainer.b(migration)
        }
        val ioExecutor = h.a_2.c
        if (!migrationVersions.isEmpty()) {
          val iterator = migrationVersions.iterator()
          while (iterator.hasNext()) {
            val version = iterator.next()
            if (migrationsNotRequiredFrom.contains(version)) {
              val message = l.H_2.u("Inconsistency detected. A Migration was supplied to addMigration() that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(). Start version is: ",
                  version).toString()
              throw IllegalArgumentException(message)
            }
          }
        }
        val connectionFactory = P4.j_2(13)
        val executorScope = u4.A_2.a(u4.A_2.l(singleThreadExecutor))
        val helperFactory = B.i_2(connectionFactory, executorScope, openHelperFactory, 19)
        val systemService = context.getSystemService("activity")
        val activityManager = if (systemService is ActivityManager) systemService else null
        val journalMode = if (activityManager != null && !activityManager.isLowRamDevice)
          L2.z_2.WRITE_AHEAD_LOGGING else L2.z_2.TRUNCATE
        val configuration = L2.a_2(context, "belvonor", helperFactory, migrationContainer,
            ArrayList(), false, journalMode, ioExecutor, ioExecutor, null, true, false,
            migrationsNotRequiredFrom, null, null, null, ArrayList(), ArrayList(), false, null,
            null)
        val databaseJavaClass = O.k_2.G(databaseClass)
        val packageName = databaseJavaClass.getPackage()?.name ?: ""
        var canonicalName = databaseJavaClass.canonicalName
        if (packageName.length != 0) {
          canonicalName = canonicalName.substring(packageName.length + 1)
        }
        val implName = canonicalName.replace('.', '_') + "_Impl"
        val instance: Any = try {
          val implClass = Class.forName(
              if (packageName.length == 0) implName else packageName + "." + implName, true,
              databaseJavaClass.classLoader)
          implClass.getDeclaredConstructor().newInstance()
        } catch (e: ClassNotFoundException) {
          throw RuntimeException("Cannot find implementation for " +
              databaseJavaClass.canonicalName + ". " + implName +
              " does not exist. Is Room annotation processor correctly configured?", e)
        } catch (e: IllegalAccessException) {
          throw RuntimeException("Cannot access the constructor " +
              databaseJavaClass.canonicalName, e)
        } catch (e: InstantiationException) {
          throw RuntimeException("Failed to create an instance of " +
              databaseJavaClass.canonicalName, e)
        }
        val database = instance as L2.B_2
        database.i = true
        var openDelegate: L2.C_2?
        try {
          openDelegate = database.c() as L2.C_2
        } catch (e: V3.g_2) {
          openDelegate = null
        }
        if (openDelegate == null) {
          val fallbackDelegate = G2.a_2(database)
          L2.y_2(configuration, fallbackDelegate)
          throw NullPointerException()
        }
        database.e = L2.y_2(configuration, openDelegate)
        database.f = database.b()

        // Match every required auto migration spec with a provided one.
        val autoMigrationSpecs = LinkedHashMap<q4.b_2, Any?>()
        val requiredSpecClasses = database.e()
        val specs = configuration.r
        val specCount = specs.size
        val usedSpecs = BooleanArray(specCount)
        for (specClass in requiredSpecClasses) {
          var index = specs.size - 1
          while (index >= 0) {
            if ((specClass as k4.e_2).d(specs[index])) {
              usedSpecs[index] = true
              break
            }
            index--
          }
          if (index < 0) {
            val message = "A required auto migration spec (" + (specClass as k4.e_2).b() +
                ") is missing in the database configuration."
            throw IllegalArgumentException(message)
          }
          autoMigrationSpecs[specClass] = specs[index]
        }
        var specIndex = specs.size - 1
        while (specIndex >= 0) {
          if (specIndex >= specCount || !usedSpecs[specIndex]) {
            throw IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.")
          }
          specIndex--
        }
        for (autoMigration in database.a(autoMigrationSpecs) as List<DatabaseMigration>) {
          val container = configuration.d
          val migrationsByStart = container.a
          val alreadyAdded: Boolean
          if (migrationsByStart.containsKey(1)) {
            var migrationsByEnd = migrationsByStart.get(1) as Map<*, *>?
            if (migrationsByEnd == null) {
              migrationsByEnd = W3.u_2.k
            }
            alreadyAdded = migrationsByEnd.containsKey(2)
          } else {
            alreadyAdded = false
          }
          if (!alreadyAdded) {
            container.b(autoMigration)
          }
        }

        // Match every required type converter with a provided one.
        val converterClasses = database.f()
        val converters = configuration.q
        val usedConverters = BooleanArray(converters.size)
        for (entry in converterClasses.entries) {
          val ownerClass = entry.key as q4.b_2
          for (converterClass in entry.value as List<q4.b_2>) {
            var index = converters.size - 1
            while (index >= 0) {
              if ((converterClass as k4.e_2).d(converters[index])) {
                usedConverters[index] = true
                break
              }
              index--
            }
            if (index < 0) {
              val message = "A required type converter (" + (converterClass as k4.e_2).b() +
                  ") for " + (ownerClass as k4.e_2).b() +
                  " is missing in the database configuration."
              throw IllegalArgumentException(message)
            }
            val converter = converters[index]
            database.h.put(converterClass, converter)
          }
        }
        var converterIndex = converters.size - 1
        while (converterIndex >= 0) {
          if (!usedConverters[converterIndex]) {
            val message = "Unexpected type converter " + converters[converterIndex] +
                ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder."
            throw IllegalArgumentException(message)
          }
          converterIndex--
        }

        // Set up the executors and coroutine contexts of the database.
        val queryContext = configuration.u
        if (queryContext != null) {
          val dispatcher = queryContext.E(Z3.d_2.k) as u4.u_2
          val executorDispatcher = if (dispatcher is u4.V_2) dispatcher else null
          val executor: Executor = executorDispatcher?.p0() ?: u4.I_2(dispatcher)
          database.c = executor
          database.d = L2.E_2(executor)
          val job = queryContext.E(u4.v_2.l) as u4.e0_2?
          database.a = u4.A_2.a(queryContext.j(u4.w0_2(job)))
          val transactionContext: Z3.h_2
          if (database.g()) {
            val scope = database.a
            val limitedDispatcher = dispatcher.o0(1)
            transactionContext = scope.k.j(limitedDispatcher)
          } else {
            val scope = database.a
            transactionContext = scope.k
          }
          database.b = transactionContext
        } else {
          database.c = configuration.h
          val transactionExecutor = configuration.i
          database.d = L2.E_2(transactionExecutor)
          val queryExecutor = database.c
          val scope = u4.A_2.a(N3.y_2.S(u4.A_2.l(queryExecutor), u4.A_2.b()))
          database.a = scope
          val transactionWrapper = database.d
          val transactionDispatcher = u4.A_2.l(transactionWrapper)
          database.b = scope.k.j(transactionDispatcher)
        }

        // Unwrap the connection managers' drivers.
        var driver: V2.c_2? = database.e.c()
        while (driver != null && driver !is P2.b_2) {
          driver = if (driver is L2.b_2) driver.a() else null
        }
        val openHelperDriver = driver as P2.b_2?
        var otherDriver: V2.c_2? = database.e.c()
        while (otherDriver != null && otherDriver !is P2.a_2) {
          otherDriver = if (otherDriver is L2.b_2) otherDriver.a() else null
        }
        val connectionDriver = otherDriver as P2.a_2?

        val serviceIntent: Intent? = configuration.j
        if (serviceIntent != null) {
          val databaseName = requireNotNull(configuration.b)
          val tracker = database.d()
          val appContext = configuration.a
          tracker.h = serviceIntent
          tracker.i = L2.p_2(appContext, databaseName, tracker)
        }
        (database as AppDatabase)  as T
      }
      7 -> PlayerRepository(httpClient = componentImpl.httpClientProvider.get() as HttpClient )
          as T
      8 -> PlayerManager(eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl , systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager , appStateProvider = componentImpl.appStateProviderProvider.get() as
          AppStateProvider , trustedClock = componentImpl.trustedClockProvider.get() as
          TrustedClock , playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository , fileManager = componentImpl.fileManagerImplProvider.get() as
          FileManagerImpl )  as T
      9 -> {
        val context = componentImpl.applicationContextModule.k
        N3.w_2.q(context)
        SystemManager(applicationContext = context , eventManager =
            componentImpl.eventManagerImplProvider.get() as EventManagerImpl )  as T
      }
      10 -> FileManagerImpl(eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl , creativeDownloader = componentImpl.creativeDownloaderProvider.get()
          as CreativeDownloader , trustedClock = componentImpl.trustedClockProvider.get() as
          TrustedClock , playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository )  as T
      11 -> {
        val context = componentImpl.applicationContextModule.k
        N3.w_2.q(context)
        CreativeDownloader(context = context , fileDao = componentImpl.fileDaoProvider.get() as
            FileDao )  as T
      }
      12 -> {
        val appDatabase = componentImpl.appDatabaseProvider.get() as AppDatabase
        val fileDao = appDatabase.fileDao()
        N3.w_2.q(fileDao)
        fileDao  as T
      }
      13 -> {
        val context = componentImpl.applicationContextModule.k
        N3.w_2.q(context)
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
        val context = componentImpl.applicationContextModule.k
        N3.w_2.q(context)
        HdmiManager(context = context , eventManager =
            componentImpl.eventManagerImplProvider.get() as EventManagerImpl , systemManager =
            componentImpl.systemManagerProvider.get() as SystemManager , trustedClock =
            componentImpl.trustedClockProvider.get() as TrustedClock )  as T
      }
      15 -> MigrationManager(eventManager = componentImpl.eventManagerImplProvider.get() as
          EventManagerImpl , systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager , playerManager = componentImpl.playerManagerProvider.get() as
          PlayerManager )  as T
      else -> throw AssertionError(id)
    }
    else -> when (id) {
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
      3 -> ViewModelFactory()  as T
      4 -> {
        val context = componentImpl.applicationContextModule.k
        N3.w_2.q(context)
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
      5 -> DaoModule(playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository )  as T
      6 -> SplashViewModel(playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository , migrationManager = componentImpl.migrationManagerProvider.get() as
          MigrationManager )  as T
      7 -> SystemInfoViewModel(appStateProvider = componentImpl.appStateProviderProvider.get() as
          AppStateProvider , playerRepository = componentImpl.playerRepositoryProvider.get() as
          PlayerRepository , systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager , appManager = componentImpl.appManagerProvider.get() as AppManager ,
          eventManager = componentImpl.eventManagerImplProvider.get() as EventManagerImpl )  as T
      8 -> SettingsViewModel(systemManager = componentImpl.systemManagerProvider.get() as
          SystemManager )  as T
      else -> throw AssertionError(id)
    }
  }
}
