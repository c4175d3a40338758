package com.belvonor.ui;

import B1.p_2;

import G3.ComposableSingletons;
import G3.MainActivityInjector;

import N3.w_2;
import N3.y_2;

import O2.e_2;

import S.d_2;

import T3.GeneratedComponentManager;

import V3.Pair;

import W3.EmptyMap;
import W3.MapsKt;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.lifecycle.I_2;
import androidx.lifecycle.ViewModelProvider;

import b.ComponentActivity;
import b.EdgeToEdge;
import b.EdgeToEdgeApi21;
import b.EdgeToEdgeApi23;
import b.EdgeToEdgeApi26;
import b.EdgeToEdgeApi28;
import b.EdgeToEdgeApi29;
import b.EdgeToEdgeApi30;
import b.H_2;
import b.SystemBarStyle;

import app.progress.ComponentActivityKt;

import com.belvonor.openapi.model.PlayerEventLog;

import d.ContextAwareHelper;

import h1.V_2;
import h1.W_2;
import h1.X_2;
import h1.Y_2;

import j4.Function1;

import java.util.LinkedHashMap;
import java.util.Objects;

import k4.Reflection;

import l.DeviceInfo;

import app.factory.ActivityComponent;

import w0.ComposeView;

import app.manager.EventManagerImpl;

/**
 * Logs its own creation, installs edge-to-edge bars and Compose content, and reapplies system bar
 * settings on resume and when focus is regained.
 */
public final class MainActivity extends ComponentActivity implements GeneratedComponentManager {
    public e_2 contextHelper;
    public final Object lock = new Object();
    public volatile R3.b_2 componentManager;
    public boolean injected = false;
    public EventManagerImpl events;

    /**
     * The injector runs at once if a context already exists and is also kept as a listener, so it
     * is reached whether the context comes before or after construction.
     */
    public MainActivity() {
        MainActivityInjector injector = new MainActivityInjector(this);
        ContextAwareHelper helper = this.contextAwareHelper;
        ComponentActivity context = helper.context;
        if (context != null) {
            injector.onContextAvailable(context);
        }
        helper.listeners.add(injector);
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = (ViewModelProvider.Factory) this.defaultViewModelProviderFactory$delegate.getValue();
        // requireNonNull makes a missing default factory fail here rather than inside the returned
        // factory.
        ActivityComponent component = (ActivityComponent) (Q3.a_2) O3.a_2.x(Q3.a_2.class, this);
        p_2 keys = component.viewModelKeys();
        e_2 builder = new e_2(component.singletonComponent, component.retainedComponent);
        return new Q3.HiltViewModelFactory(keys, Objects.requireNonNull(baseFactory), builder);
    }

    public final R3.b_2 getComponentManager() {
        // Double-checked lazy creation; the volatile field makes the manager built under the lock
        // visible to other threads.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new R3.b_2(this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Runs from onCreate, onResume and on regaining focus, so bar settings come back after
     * anything resets them. With no window it does nothing.
     */
    public final void configureSystemBars() {
        Window window = this.getWindow();
        if (window == null) {
            return;
        }
        O3.a_2.Q(window, false);
        View rootView = window.getDecorView();
        e_2 keyboardController = new e_2(rootView);

        int sdkInt = Build.VERSION.SDK_INT;
        w_2 controller;
        // Levels are tested from highest down, so the first matching branch wins.
        if (sdkInt >= 35) {
            controller = new Y_2(window, keyboardController, 1);
        } else if (sdkInt >= 30) {
            controller = new V_2(window, keyboardController, 1);
        } else if (sdkInt >= 26) {
            controller = new X_2(window, keyboardController, 0);
        } else if (sdkInt >= 23) {
            controller = new W_2(window, keyboardController, 0);
        } else {
            controller = new V_2(window, keyboardController, 0);
        }

        window.getDecorView().setSystemUiVisibility(775);
        controller.e0();
        controller.K();
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only when the application is a GeneratedComponentManager; otherwise contextHelper stays
        // null, which onDestroy allows for.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            R3.b_2 retainedManager = (R3.b_2) this.getComponentManager().n;
            e_2 holder = ((R3.d_2) R3.b_2.d(retainedManager.m, (ComponentActivity) retainedManager.n).a(Reflection.getOrCreateKotlinClass(R3.d_2.class))).c;
            this.contextHelper = holder;
            // Filled only while empty; onDestroy clears it, so each new instance stores its own
            // extras.
            if (holder.l_3 == null) {
                holder.l_3 = this.getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.injectOnCreate(savedInstanceState);
        EventManagerImpl it = this.events;
        LinkedHashMap meta = MapsKt.plus(
                MapsKt.mapOf(
                        new Pair("tag", "MainActivity"),
                        new Pair("tid", DeviceInfo.threadId()),
                        new Pair("tn", Thread.currentThread().getName())
                ),
                EmptyMap.INSTANCE
        );
        it.logEvent(new PlayerEventLog("MainActivity onCreate", meta));

        Function1 darkModeCheck = H_2.l;
        SystemBarStyle statusBarStyle = new SystemBarStyle(0, 0, darkModeCheck);
        SystemBarStyle navigationBarStyle = new SystemBarStyle(EdgeToEdge.DefaultLightScrim, EdgeToEdge.DefaultDarkScrim, darkModeCheck);
        View view = getWindow().getDecorView();

        // Both bars use the same check, so the two flags always match.
        boolean statusBarIsDark = (Boolean) darkModeCheck.invoke(view.getResources());
        boolean navigationBarIsDark = (Boolean) darkModeCheck.invoke(view.getResources());

        y_2 impl = EdgeToEdge.Impl;

        if (impl == null) {
            if (Build.VERSION.SDK_INT >= 30) {
                impl = new EdgeToEdgeApi30();
            } else if (Build.VERSION.SDK_INT >= 29) {
                impl = new EdgeToEdgeApi29();
            } else if (Build.VERSION.SDK_INT >= 28) {
                impl = new EdgeToEdgeApi28();
            } else if (Build.VERSION.SDK_INT >= 26) {
                impl = new EdgeToEdgeApi26();
            } else if (Build.VERSION.SDK_INT >= 23) {
                impl = new EdgeToEdgeApi23();
            } else {
                EdgeToEdgeApi21 fallback = new EdgeToEdgeApi21();
                impl = fallback;
                EdgeToEdge.Impl = fallback;
            }
        }

        Window window = getWindow();
        impl.V(statusBarStyle, navigationBarStyle, window, view, statusBarIsDark, navigationBarIsDark);

        Window window2 = getWindow();
        impl.e(window2);

        d_2 content = ComposableSingletons.contentB;
        // A ComposeView already at the content root is reused rather than a second one being
        // added.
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
            // Each owner tag is set only where absent, so one already on the decor view is kept.
            if (I_2.d(decorView) == null) {
                I_2.h(decorView, this);
            }

            if (I_2.e(decorView) == null) {
                decorView.setTag(2131230812, this);
            }

            if (O3.a_2.w(decorView) == null) {
                decorView.setTag(2131230811, this);
            }

            setContentView(composable, ComponentActivityKt.DefaultActivityContentLayoutParams);
        }

        // Applied last, after edge-to-edge setup and content, so these settings are the final
        // ones.
        this.configureSystemBars();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        e_2 holder = this.contextHelper;
        if (holder != null) {
            // Drops the extras held by the retained holder so it keeps no reference from this
            // instance.
            holder.l_3 = null;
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
        // Nothing is redone when focus is lost.
        if (hasFocus) {
            this.configureSystemBars();
        }
    }
}
