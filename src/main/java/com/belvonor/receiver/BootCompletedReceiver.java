/*
 * Handles a broadcast by fetching an event manager from the application's dependency component the
 * first time it runs. It then reports the received action, tagged with the current thread's id and
 * name, through reportEvent, and starts MainActivity. onReceive calls ensureInitialized before
 * reading events, because that field stays null until the first broadcast has been handled.
 */
package com.belvonor.receiver;

import D3.ReceiverEntryPoint;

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

public final class BootCompletedReceiver extends BroadcastReceiver {
    public final Object lock = new Object();
    /**
     * Volatile, so the unlocked first check sees a write made inside the lock by another thread;
     * it becomes true only after events is assigned.
     */
    public volatile boolean initialized = false;

    public EventManagerImpl events;

    // Injects the receiver's dependencies once, on the first broadcast.
    public final void ensureInitialized(Context context, Intent intent) {
        if (!this.initialized) {
            synchronized (this.lock) {
                if (!this.initialized) {
                    this.events = (EventManagerImpl) ((AppComponent) (ReceiverEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).eventManagerImplProvider.get();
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
        String message = "BootCompletedReceiver received " + action;
        // Adding an empty map keeps the three entries as they are: tag names this receiver, tid is
        // the thread id and tn is the thread name.
        Map meta = MapsKt.plus(MapsKt.mapOf(new Pair("tag", "BootCompletedReceiver"), new Pair("tid", DeviceInfo.threadId()), new Pair("tn", Thread.currentThread().getName())), MapsKt.emptyMap());
        events.reportEvent(new PlayerEventLog(message, meta));
        Intent startIntent = new Intent(context, MainActivity.class);
        startIntent.addFlags(268435456);
        context.startActivity(startIntent);
    }
}
