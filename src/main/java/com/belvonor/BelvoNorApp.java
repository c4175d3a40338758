package com.belvonor;

import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.factory.AppComponent;
import app.manager.AppManager;
import app.manager.EventManagerImpl;
import app.manager.UncaughtHandler;
import app.player2.LifecycleForwarder;
import app.util.DeviceInfo;

import com.belvonor.openapi.model.PlayerEventLog;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.UUID;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The Hilt application (its generated base merged in): it holds the singleton component, built on
 * first use with the application as its ApplicationContextModule. On create it takes the app
 * manager from the component, gives the app state the boot's id, this process start's run id and
 * its start time (app_uptime_milli counts from it), installs the crash handler, follows the process lifecycle
 * (LifecycleForwarder kind 1) and starts the app manager.
 */
public class BelvoNorApp extends Application implements GeneratedComponentManager<Object> {
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
            () -> new AppComponent(new ApplicationContextModule(BelvoNorApp.this)));
    public boolean injected = false;
    public AppManager appManager;
    public EventManagerImpl events;

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    /** Hilt's injection of the application's fields, once. */
    public final void hiltInternalInject() {
        if (!injected) {
            injected = true;
            AppComponent component = (AppComponent) generatedComponent();
            appManager = component.appManagerProvider.get();
            events = component.eventManagerImplProvider.get();
        }
    }

    @Override
    public void onCreate() {
        hiltInternalInject();
        super.onCreate();
        // The crash counter keys on the boot's id, so a crash after the relaunch counts with the one
        // before it; the app state reports it as boot_id, and versionName in the place of run_id.
        appManager.appRepository.sessionId = bootId();
        appManager.appRepository.versionName = UUID.randomUUID().toString();
        appManager.appRepository.startTime = android.os.SystemClock.elapsedRealtime();
        Thread.setDefaultUncaughtExceptionHandler(new UncaughtHandler(appManager));
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleForwarder(1, this));
        appManager.start();
    }

    public final AppManager getAppManager() {
        return appManager;
    }

    /** An app lifecycle event (LifecycleForwarder kind 1: "onStart", "onPause" …) in the event log. */
    public static void logAppEvent(BelvoNorApp app, String event) {
        app.events.logEvent(new PlayerEventLog(event, MapsKt.mapOf(new Pair("tag", "BelvoNorApp"),
                new Pair("tid", DeviceInfo.threadId()), new Pair("tn", Thread.currentThread().getName()))));
    }

    /** The kernel's id of this boot, or "" where it can't be read. */
    private static String bootId() {
        try {
            return kotlin.io.FilesKt.readText(new java.io.File("/proc/sys/kernel/random/boot_id"), kotlin.text.Charsets.UTF_8).trim();
        } catch (Throwable th) {
            return "";
        }
    }
}
