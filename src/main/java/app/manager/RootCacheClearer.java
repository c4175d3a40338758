/*
 * A coroutine body that deletes the Android downloads provider cache through a root shell. It does
 * this at most once per SystemManager and only when isEnabled is true, logging success or failure
 * through that manager's events. invoke builds a fresh instance with create and runs invokeSuspend
 * directly. The flag downloadsCacheCleared on SystemManager is the state it shares.
 */
package app.manager;

import kotlin.collections.MapsKt;
import kotlin.Unit;

import android.os.Build;

import com.belvonor.openapi.model.PlayerEventLog;

import app.logging.ErrorLogs;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import java.util.Map;
import kotlin.Pair;

public final class RootCacheClearer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppManager root;

    public RootCacheClearer(AppManager appManager, Continuation continuation) {
        super(2, continuation);
        this.root = appManager;
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        RootCacheClearer rootCacheClearer = (RootCacheClearer) create(scope, (Continuation) continuationArg);
        Unit unit = Unit.INSTANCE;
        rootCacheClearer.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RootCacheClearer(root, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows if the value passed in is a failed result.
        ResultKt.throwOnFailure(object);
        SystemManager systemManager = root.systemManager;
        Map emptyExtras = MapsKt.emptyMap();
        EventManagerImpl events = systemManager.events;
        // Cleared only once, and only where root is available
        if (!systemManager.downloadsCacheCleared && systemManager.isEnabled()) {
            // Set before the attempt, so a failed or timed-out clear is not tried again.
            systemManager.downloadsCacheCleared = true;
            try {
                // The command is fed to a root shell through its stdin
                Process process = Runtime.getRuntime().exec("su");
                OutputStream outputStream = process.getOutputStream();
                DataOutputStream stream = new DataOutputStream(outputStream);
                stream.writeBytes("rm -rf /data/data/com.android.providers.downloads/cache/*");
                stream.flush();
                stream.close();
                // Stays true before API 26, where waitFor blocks until the shell exits.
                boolean exited = true;
                if (Build.VERSION.SDK_INT >= 26) {
                    exited = process.waitFor(10000L, TimeUnit.MILLISECONDS);
                    if (!exited) {
                        process.destroy();
                    }
                } else {
                    process.waitFor();
                }
                process.getInputStream().close();
                process.getErrorStream().close();
                // The short-circuit means exitValue is never called on a shell that has not
                // exited. Both a timeout and a nonzero status reach the catch and are logged as
                // failures.
                if (!exited || process.exitValue() != 0) {
                    throw new IllegalStateException("Root shell did not complete the command");
                }
                Pair tagPair = new Pair("tag", "SystemManagerImpl");
                String threadId = String.valueOf(Thread.currentThread().getId());
                Pair tidPair = new Pair("tid", threadId);
                String threadName = Thread.currentThread().getName();
                Map extras = MapsKt.plus(MapsKt.mapOf(tagPair, tidPair, new Pair("tn", threadName)), emptyExtras);
                events.logInfo(new PlayerEventLog("Cleared android downloads cache", extras));
            } catch (Throwable e) {
                events.logError(ErrorLogs.create("SystemManagerImpl", "Failed to clear android downloads cache", e, emptyExtras));
            }
        }
        return Unit.INSTANCE;
    }
}
