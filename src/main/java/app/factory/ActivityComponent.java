/*
 * Links one activity to the singleton and retained components. The Builder takes the activity,
 * refuses null, and builds the component, which then answers Hilt's view-model entry points. Every
 * view-model request gets a new ViewModelComponentImpl.Builder over the same two parent
 * components. The key map is rebuilt from ViewModelComponentImpl.VIEW_MODELS on every call instead
 * of being kept.
 */
package app.factory;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The activity component (the tree also names it di.ActivityComponentImpl): MainActivity's
 * injector reads the singleton component from it, and Hilt's view-model factories its view-model
 * keys and a builder of the view-model component.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
        GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, ui.root.MainActivityEntryPoint {
    public final AppComponent singletonComponent;
    public final ActivityRetainedComponentImpl retainedComponent;
    public final Activity activity;

    public ActivityComponent(AppComponent singletonComponent,
            ActivityRetainedComponentImpl retainedComponent, Activity activity) {
        this.singletonComponent = singletonComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
    }

    /**
     * The classes of the @HiltViewModel view models (those of SwitchingProvider's second set),
     * keyed by class name as Dagger's LazyClassKeyMap keeps them.
     */
    public Map<Class<?>, Boolean> viewModelKeys() {
        // A LinkedHashMap keeps the order of VIEW_MODELS; the keys are class-name strings, and a
        // lookup by a Class matches the entry put under that class's name.
        Map<String, Boolean> keys = new LinkedHashMap<>();
        for (String name : ViewModelComponentImpl.VIEW_MODELS) {
            // Every listed view model maps to TRUE, so the map serves as a set of names.
            keys.put(name, Boolean.TRUE);
        }
        return LazyClassKeyMap.of(keys);
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
        return viewModelKeys();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentImpl.Builder(singletonComponent, retainedComponent);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Builds its own key map and its own view-model component builder, so the factory shares
        // only the parent components with the other getters.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(viewModelKeys(),
                new ViewModelComponentImpl.Builder(singletonComponent, retainedComponent));
    }

    /** What ActivityComponentManager calls through the retained component's entry point. */
    public static final class Builder implements ActivityComponentBuilder {
        public final AppComponent singletonComponent;
        public final ActivityRetainedComponentImpl retainedComponent;
        /**
         * Null until activity() is called, and not final because the builder fills it in after
         * construction.
         */
        public Activity activity;

        public Builder(AppComponent singletonComponent, ActivityRetainedComponentImpl retainedComponent) {
            this.singletonComponent = singletonComponent;
            this.retainedComponent = retainedComponent;
        }

        @Override
        public Builder activity(Activity activity) {
            // Fails at once on a null activity, so build() only has to check that the setter was
            // called at all.
            this.activity = dagger.internal.Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Throws an IllegalStateException when activity() was never called, before any
            // component exists.
            dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityComponent(singletonComponent, retainedComponent, activity);
        }
    }
}
