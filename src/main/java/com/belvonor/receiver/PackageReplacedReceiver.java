/*
 * Reacts to a broadcast by fetching an event manager from the application's dependency component
 * on first use. It then reports the received action, with the current thread's id and name,
 * through reportEvent, and launches MainActivity. ensureInitialized has to run first in onReceive,
 * since events is null until it does.
 */
package com.belvonor.receiver;

import D3.PackageEntryPoint;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvonor.openapi.model.PlayerEventLog;
import com.belvonor.ui.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.DeviceInfo;

import app.factory.AppComponent;

import app.manager.EventManagerImpl;

public final class PackageReplacedReceiver extends BroadcastReceiver {
    public final Object lock = new Object();
    /**
     * Volatile, so the unlocked check sees the value published inside the lock; it is set to true
     * only after events is assigned.
     */
    public volatile boolean initialized = false;

    public EventManagerImpl events;

    // Injects the receiver's dependencies once, on the first broadcast.
    public final void ensureInitialized(Context context, Intent intent) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    this.events = (EventManagerImpl) ((AppComponent) (PackageEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).eventManagerImplProvider.get();
                    this.initialized = true;
                }
            }
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.ensureInitialized(context, intent);
        String action = intent.getAction();
        EventManagerImpl events = this.events;
        String message = "PackageReplacedReceiver received " + action;
        // The metadata has three entries: tag names this receiver, and tid and tn give the thread
        // id and name; the empty map added to it changes nothing.
        Map meta = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "PackageReplacedReceiver"), new Pair("tid", DeviceInfo.threadId()), new Pair("tn", Thread.currentThread().getName())), MapsKt.emptyMap());
        events.reportEvent(new PlayerEventLog(message, meta));
        Intent startIntent = new Intent(context, MainActivity.class);
        startIntent.addFlags(268435456);
        context.startActivity(startIntent);
    }
}
