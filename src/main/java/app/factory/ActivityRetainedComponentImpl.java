/*
 * Sits between the singleton component and each activity component. Hilt's manager builds it
 * through Builder with a SavedStateHandleHolder, then asks it for activity component builders and
 * for its lifecycle. Each activityComponentBuilder call passes this very instance, so every
 * activity component built from it shares the same retained component, holder and lifecycle. The
 * lifecycle is created with the component and handed out unchanged.
 */
package app.factory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component (kept across configuration changes by Hilt's
 * ActivityRetainedComponentManager): it holds the activity's SavedStateHandleHolder and the
 * retained lifecycle, and builds the activity component.
 */
public final class ActivityRetainedComponentImpl implements
        dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent singletonComponent;
    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Made once per retained component, so every caller of getActivityRetainedLifecycle gets the
     * same object for the component's whole life.
     */
    public final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    public ActivityRetainedComponentImpl(AppComponent singletonComponent,
            SavedStateHandleHolder savedStateHandleHolder) {
        this.singletonComponent = singletonComponent;
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponent.Builder(singletonComponent, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    /** What ActivityRetainedComponentManager calls through the singleton component's entry point. */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        public final AppComponent singletonComponent;
        /**
         * Set through savedStateHandleHolder(); unlike the activity builder's setter, this one
         * accepts null, which build() then turns into an exception.
         */
        public SavedStateHandleHolder savedStateHandleHolder;

        public Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Builder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            // Throws an IllegalStateException when no holder was set, so a built component always
            // has one.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonComponent, savedStateHandleHolder);
        }
    }
}
