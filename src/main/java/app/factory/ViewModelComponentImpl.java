/*
 * Gives Hilt's view-model factory one provider per entry of VIEW_MODELS, keyed by class name, each
 * backed by SwitchingProvider with the app component, the entry's index as its id and set number
 * 1. The nested Builder collects the saved-state handle and lifecycle through its setters, and
 * build() refuses to go on unless both were set. The component then keeps all four values for its
 * providers.
 */
package app.factory;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The view-model component: one per view model that HiltViewModelFactory makes. It gives the
 * factory the providers of SwitchingProvider's second set (unscoped: a new view model each time)
 * keyed by view-model class.
 */
public final class ViewModelComponentImpl implements
        dagger.hilt.android.components.ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /** The view models of SwitchingProvider's second set, by their ids there. */
    static final String[] VIEW_MODELS = {
            "app.player.PlayerViewModel",
            "app.player.ConnectToWifiViewModel",
            "app.player.EventsViewModel",
            "app.viewmodel.ViewModelFactory",
            "app.player2.PlayerViewModel",
            "ui.root.DaoModule",
            "app.player2.SplashViewModel",
            "app.player.SystemInfoViewModel",
            "app.player2.SettingsViewModel",
    };

    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final SavedStateHandle savedStateHandle;
    public final ViewModelLifecycle viewModelLifecycle;

    public ViewModelComponentImpl(AppComponent singletonComponent,
            ActivityRetainedComponentImpl retainedComponent, SavedStateHandle savedStateHandle,
            ViewModelLifecycle viewModelLifecycle) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.savedStateHandle = savedStateHandle;
        this.viewModelLifecycle = viewModelLifecycle;
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        // LinkedHashMap keeps the order of VIEW_MODELS. The keys are class names as text, which
        // LazyClassKeyMap matches against Class keys when a lookup is made.
        Map<String, javax.inject.Provider<ViewModel>> providers = new LinkedHashMap<>();
        // The loop index is the id SwitchingProvider receives, so moving an entry changes which
        // provider its name gets. For example, id 4 is "app.player2.PlayerViewModel".
        for (int id = 0; id < VIEW_MODELS.length; id++) {
            // The last argument, 1, picks SwitchingProvider's second set. A new map with new
            // providers is built on every call.
            providers.put(VIEW_MODELS[id], new SwitchingProvider<ViewModel>(singletonComponent, id, 1));
        }
        return LazyClassKeyMap.of(providers);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // None of these view models takes assisted arguments, so the factory finds nothing here.
        return Collections.emptyMap();
    }

    /**
     * What HiltViewModelFactory builds a view-model component with (MainActivity's
     * getDefaultViewModelProviderFactory makes one from the activity component's two fields).
     */
    public static final class Builder implements ViewModelComponentBuilder {
        public final AppComponent singletonComponent;
        public final ActivityRetainedComponentImpl retainedComponent;
        /**
         * This and the next field stay null until their setters run; build() checks them.
         */
        public SavedStateHandle savedStateHandle;
        public ViewModelLifecycle viewModelLifecycle;

        public Builder(AppComponent singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            // checkNotNull throws at once on a null handle rather than at build time.
            this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(lifecycle);
            return this;
        }

        @Override
        public ViewModelComponentImpl build() {
            // checkBuilderRequirement throws IllegalStateException when a setter was never called.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
            return new ViewModelComponentImpl(singletonComponent, retainedComponent, savedStateHandle, viewModelLifecycle);
        }
    }
}
