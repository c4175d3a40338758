/*
 * Logs the action of each received broadcast through an event manager that ensureInitialized
 * fetches from the application's dependency component on first use. Unlike the boot and package
 * receivers, it calls logEvent rather than reportEvent and starts no activity. onReceive runs
 * initialization first, because events is null until then.
 */
package com.belvonor.receiver;

import D3.NetworkEntryPoint;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvonor.openapi.model.PlayerEventLog;

import java.util.LinkedHashMap;
import java.util.Map;

import app.util.DeviceInfo;

import app.factory.AppComponent;

import app.manager.EventManagerImpl;
import app.manager.PlayerManager;

public final class NetworkChangedReceiver extends BroadcastReceiver {
    public final Object lock = new Object();
    /**
     * Volatile, so the unlocked first check sees a write made inside the lock by another thread;
     * it is set to true only after events has been assigned.
     */
    public volatile boolean initialized = false;

    public EventManagerImpl events;

    // Injects the receiver's dependencies once, on the first broadcast.
    public final void ensureInitialized(Context context, Intent intent) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    AppComponent component = (AppComponent) (NetworkEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context);
                    this.events = (EventManagerImpl) component.eventManagerImplProvider.get();
                    // The player manager is resolved as well, though not kept.
                    PlayerManager playerManager = (PlayerManager) component.playerManagerProvider.get();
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
        String message = "NetworkChangedReceiver received " + action;
        // The metadata has three entries: tag names this receiver, tid is the current thread's id
        // and tn is its name; adding the empty map changes nothing.
        Map meta = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "NetworkChangedReceiver"), new Pair("tid", DeviceInfo.threadId()), new Pair("tn", Thread.currentThread().getName())), MapsKt.emptyMap());
        events.logEvent(new PlayerEventLog(message, meta));
    }
}
