/*
 * Performs member injection for MainActivity once a context is available, resolving the app-level
 * component through the activity's generated component and assigning its event manager.
 */
package ui.root;

import app.download.PlayerRepository;

import com.belvonor.ui.MainActivity;

import app.factory.ActivityComponent;
import app.factory.AppComponent;

import app.manager.EventManagerImpl;
import app.manager.PlayerManager;

public final class MainActivityInjector implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityInjector(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        MainActivity target = activity;
        // The injected flag is set before resolution, so repeated callbacks do nothing, and it
        // stays set even if a provider throws.
        if (!target.injected) {
            target.injected = true;
            // Both casts must succeed, so the generated component has to be a
            // MainActivityEntryPoint and an ActivityComponent.
            AppComponent component = ((ActivityComponent) (MainActivityEntryPoint) target.generatedComponent()).singletonComponent;
            target.events = (EventManagerImpl) component.eventManagerImplProvider.get();
            PlayerManager playerManager = (PlayerManager) component.playerManagerProvider.get();
            PlayerRepository playerRepository = (PlayerRepository) component.playerRepositoryProvider.get();
            EventManagerImpl eventManager = (EventManagerImpl) component.eventManagerImplProvider.get();
        }
    }
}
