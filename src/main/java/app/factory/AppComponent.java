/*
 * On construction, makes one provider per singleton by wrapping a SwitchingProvider that receives
 * this component, the singleton's id and 0 in DoubleCheck. A singleton is therefore built on its
 * first get() and the same instance is returned from then on, also across threads. The ids run
 * from 0 to 15 in field order. retainedComponentBuilder gives the activity-retained layer a
 * builder tied to this component, which passes the same singletons down to the activity
 * components.
 */
package app.factory;

import app.cache.store.EventMaintenance;
import app.cache.store.FileDao;
import app.download.AppStateProvider;
import app.download.CreativeDownloader;
import app.download.EventLimitManager;
import app.download.PlayerRepository;
import app.download.TrustedClock;
import app.manager.AppManager;
import app.manager.EventManagerImpl;
import app.manager.FileManagerImpl;
import app.manager.HdmiManager;
import app.manager.MigrationManager;
import app.manager.PlayerManager;
import app.manager.SystemManager;
import app.storage.FileStore;

import com.belvonor.datastore.room.AppDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * The singleton component, written by hand in the shape of Dagger's generated one (the tree also
 * names it di.SingletonComponentImpl and AppComponent): one double-checked SwitchingProvider per
 * singleton, by the ids of SwitchingProvider's first set. The application builds it with its
 * ApplicationContextModule; the receivers and the activity-retained component reach it through
 * their entry points.
 */
public final class AppComponent implements GeneratedComponent, D3.ReceiverEntryPoint,
        D3.NetworkEntryPoint, D3.PackageEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * Public, so code that is handed this component can reach the application context module.
     */
    public final ApplicationContextModule applicationContextModule;
    public final Provider<EventManagerImpl> eventManagerImplProvider;
    public final Provider<AppStateProvider> appStateProviderProvider;
    /**
     * The field is named httpClientProvider but holds the FileStore singleton, id 2.
     */
    public final Provider<FileStore> httpClientProvider;
    public final Provider<TrustedClock> trustedClockProvider;
    public final Provider<EventLimitManager> eventLimitManagerProvider;
    public final Provider<EventMaintenance> eventMaintenanceProvider;
    public final Provider<AppDatabase> appDatabaseProvider;
    public final Provider<PlayerRepository> playerRepositoryProvider;
    public final Provider<PlayerManager> playerManagerProvider;
    public final Provider<SystemManager> systemManagerProvider;
    public final Provider<FileManagerImpl> fileManagerImplProvider;
    public final Provider<CreativeDownloader> creativeDownloaderProvider;
    public final Provider<FileDao> fileDaoProvider;
    public final Provider<AppManager> appManagerProvider;
    public final Provider<HdmiManager> hdmiManagerProvider;
    public final Provider<MigrationManager> migrationManagerProvider;

    /**
     * Creating the providers runs no singleton factory; DoubleCheck defers each one to its first
     * get(), so constructing the component builds no singleton.
     */
    public AppComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        // The second argument is the id that picks the singleton; the trailing 0 is the same for
        // every provider here.
        this.eventManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<EventManagerImpl>(this, 0, 0));
        this.appStateProviderProvider = DoubleCheck.provider(new SwitchingProvider<AppStateProvider>(this, 1, 0));
        this.httpClientProvider = DoubleCheck.provider(new SwitchingProvider<FileStore>(this, 2, 0));
        this.trustedClockProvider = DoubleCheck.provider(new SwitchingProvider<TrustedClock>(this, 3, 0));
        this.eventLimitManagerProvider = DoubleCheck.provider(new SwitchingProvider<EventLimitManager>(this, 4, 0));
        this.eventMaintenanceProvider = DoubleCheck.provider(new SwitchingProvider<EventMaintenance>(this, 5, 0));
        // AppDatabase gets id 6; since the ids follow the field order, a new singleton needs a new
        // field, the next id after 15 and a matching entry in SwitchingProvider's first set.
        this.appDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(this, 6, 0));
        this.playerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerRepository>(this, 7, 0));
        this.playerManagerProvider = DoubleCheck.provider(new SwitchingProvider<PlayerManager>(this, 8, 0));
        this.systemManagerProvider = DoubleCheck.provider(new SwitchingProvider<SystemManager>(this, 9, 0));
        this.fileManagerImplProvider = DoubleCheck.provider(new SwitchingProvider<FileManagerImpl>(this, 10, 0));
        this.creativeDownloaderProvider = DoubleCheck.provider(new SwitchingProvider<CreativeDownloader>(this, 11, 0));
        this.fileDaoProvider = DoubleCheck.provider(new SwitchingProvider<FileDao>(this, 12, 0));
        this.appManagerProvider = DoubleCheck.provider(new SwitchingProvider<AppManager>(this, 13, 0));
        this.hdmiManagerProvider = DoubleCheck.provider(new SwitchingProvider<HdmiManager>(this, 14, 0));
        this.migrationManagerProvider = DoubleCheck.provider(new SwitchingProvider<MigrationManager>(this, 15, 0));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // A new retained builder on every call, each tied back to this component, so all retained
        // and activity components reach the same singleton instances.
        return new ActivityRetainedComponentImpl.Builder(this);
    }
}
