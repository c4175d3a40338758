/*
 * Hosts the app's Compose content in a full-screen window and wires Hilt's activity component,
 * saved-state holder and view-model factory by hand. onCreate first runs injectOnCreate, which
 * calls the superclass onCreate and attaches the retained saved-state holder. It then logs an
 * event, enables edge-to-edge bars, installs the content and hides the system bars.
 * configureSystemBars runs again on resume and whenever the window gains focus, so the bars are
 * hidden once more after they have been shown. onDestroy clears the holder taken in
 * injectOnCreate.
 */
package com.belvonor.ui;

import java.util.Map;

import ui.root.ComposableSingletons;
import ui.root.MainActivityInjector;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import kotlin.jvm.functions.Function2;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import android.content.res.Configuration;
import android.content.res.Resources;
import androidx.activity.SystemBarStyle;


import com.belvonor.openapi.model.PlayerEventLog;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.jvm.functions.Function1;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.factory.ActivityRetainedComponentImpl;
import app.factory.ViewModelComponentImpl;

import app.util.DeviceInfo;

import app.factory.ActivityComponent;

import androidx.compose.ui.platform.ComposeView;

import app.manager.EventManagerImpl;

public final class MainActivity extends ComponentActivity implements GeneratedComponentManager {
    /**
     * Assigned in injectOnCreate only when the application is a component manager, otherwise it
     * stays null, which is why onDestroy checks it.
     */
    public SavedStateHandleHolder contextHelper;
    public final Object lock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    /**
     * onCreate uses this without a null check, so it must be assigned before onCreate runs.
     */
    public EventManagerImpl events;

    /**
     * Registers the injector to run when a context becomes available; a context that is already
     * available is passed to it at once, so it is not missed.
     */
    public MainActivity() {
        MainActivityInjector injector = new MainActivityInjector(this);
        Context context = this.peekAvailableContext();
        if (context != null) {
            injector.onContextAvailable(context);
        }
        this.addOnContextAvailableListener(injector);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory: view models whose keys come from the activity component are
        // built through a new view-model component, and all others fall back to the base factory.
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        ActivityComponent component = (ActivityComponent) EntryPoints.get(this, DefaultViewModelFactories.ActivityEntryPoint.class);
        Map keys = component.viewModelKeys();
        ViewModelComponentBuilder builder = new ViewModelComponentImpl.Builder(component.singletonComponent, component.retainedComponent);
        return new HiltViewModelFactory(keys, Objects.requireNonNull(baseFactory), builder);
    }

    /**
     * Builds the manager at most once; the volatile field and the second check inside the lock
     * stop two threads from each creating one.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    public final void configureSystemBars() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        // Lets the content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        View rootView = window.getDecorView();

        int sdkInt = Build.VERSION.SDK_INT;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, rootView);

        window.getDecorView().setSystemUiVisibility(775);
        // Hides both the status and navigation bars; with this behavior a swipe shows them for a
        // while over the content.
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs here, so onCreate must not call it again.
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            ActivityRetainedComponentImpl retainedManager = ((ActivityComponent) this.generatedComponent()).retainedComponent;
            SavedStateHandleHolder holder = retainedManager.savedStateHandleHolder;
            this.contextHelper = holder;
            // Extras are set only while the holder reports itself invalid; a holder that is
            // already valid is left unchanged.
            if (holder.isInvalid()) {
                holder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.injectOnCreate(savedInstanceState);
        EventManagerImpl it = this.events;
        Map meta = MapsKt.plus(
                MapsKt.mapOf(
                        new Pair("tag", "MainActivity"),
                        new Pair("tid", DeviceInfo.threadId()),
                        new Pair("tn", Thread.currentThread().getName())
                ),
                MapsKt.emptyMap()
        );
        it.logEvent(new PlayerEventLog("MainActivity onCreate", meta));

        // True when the night bits of uiMode equal UI_MODE_NIGHT_YES; this one check picks dark or
        // light for both bar styles.
        Function1 darkModeCheck = (Function1<Resources, Boolean>) resources -> (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        // The status bar uses a scrim of 0 in both modes, while the navigation bar uses the
        // platform's default light and dark scrims.
        SystemBarStyle statusBarStyle = SystemBarStyle.auto(0, 0, darkModeCheck);
        SystemBarStyle navigationBarStyle = SystemBarStyle.auto(EdgeToEdge.getDefaultLightScrim(), EdgeToEdge.getDefaultDarkScrim(), darkModeCheck);
        View view = getWindow().getDecorView();

        boolean statusBarIsDark = (Boolean) darkModeCheck.invoke(view.getResources());
        boolean navigationBarIsDark = (Boolean) darkModeCheck.invoke(view.getResources());

        Window window = getWindow();
        Window window2 = getWindow();
        // The platform's edge-to-edge set-up of the two bar styles (androidx.activity).
        EdgeToEdge.enable(this, statusBarStyle, navigationBarStyle);

        Function2 content = ComposableSingletons.contentB;
        // Reuses a ComposeView that is already the first child of the content frame, so a repeated
        // setup replaces its content instead of adding a second view.
        View existing = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView existingCompose = existing instanceof ComposeView ? (ComposeView) existing : null;

        if (existingCompose != null) {
            existingCompose.setParentCompositionContext(null);
            existingCompose.setContent(content);
        } else {
            ComposeView composable = new ComposeView(this);
            composable.setParentCompositionContext(null);
            composable.setContent(content);
            View decorView = getWindow().getDecorView();
            // Owners are attached to the decor view only where none is set yet, so Compose can
            // find them; owners that already exist are left alone.
            if (ViewTreeLifecycleOwner.get(decorView) == null) {
                ViewTreeLifecycleOwner.set(decorView, this);
            }

            if (ViewTreeViewModelStoreOwner.get(decorView) == null) {
                decorView.setTag(2131230812, this);
            }

            if (ViewTreeSavedStateRegistryOwner.get(decorView) == null) {
                decorView.setTag(2131230811, this);
            }

            setContentView(composable, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        // Runs last, so the bars are hidden after the edge-to-edge styles have been applied.
        this.configureSystemBars();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = this.contextHelper;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.configureSystemBars();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs only when focus is gained; losing focus leaves the bars as they are.
        if (hasFocus) {
            this.configureSystemBars();
        }
    }
}
