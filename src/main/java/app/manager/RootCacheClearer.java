package app.manager;

import android.os.Build;

import com.belvonor.openapi.model.PlayerEventLog;

import app.errors.ErrorLogs;

import java.io.DataOutputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

/**
 * i builds a fresh instance for the given continuation, bound to the same AppManager, and runs q
 * directly with unit.
 */
public final class RootCacheClearer extends b4.i_2 implements j4.e_2 {
    public final AppManager root;

    public RootCacheClearer(AppManager appManager, Z3.c_2 continuation) {
        super(2, continuation);
        this.root = appManager;
    }

    @Override
    public final Object i(Object scopeArg, Object continuationArg) {
        u4.y_2 scope = (u4.y_2) scopeArg;
        RootCacheClearer rootCacheClearer = (RootCacheClearer) n((Z3.c_2) continuationArg, scope);
        V3.o_2 unit = V3.o_2.a;
        rootCacheClearer.q(unit);
        return unit;
    }

    @Override
    public final Z3.c_2 n(Z3.c_2 continuation, Object value) {
        return new RootCacheClearer(root, continuation);
    }

    @Override
    public final Object q(Object object) {
        O3.a_2.R(object);
        SystemManager systemManager = root.systemManager;
        W3.u_2 emptyExtras = W3.u_2.k;
        EventManagerImpl events = systemManager.events;
        // Cleared only once, and only where root is available
        if (!systemManager.downloadsCacheCleared && systemManager.isEnabled()) {
            // The flag is set before the command runs, so a failed attempt is logged once and
            // never retried in this process.
            systemManager.downloadsCacheCleared = true;
            try {
                // The command is fed to a root shell through its stdin
                Process process = Runtime.getRuntime().exec("su");
                OutputStream outputStream = process.getOutputStream();
                DataOutputStream stream = new DataOutputStream(outputStream);
                // No trailing newline is written; closing the stream right after ends the shell's
                // input.
                stream.writeBytes("rm -rf /data/data/com.android.providers.downloads/cache/*");
                stream.flush();
                stream.close();
                // From API 26 the wait is capped at 10000 ms; older releases have no timed waitFor
                // and block until the shell exits.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (process.waitFor(10000L, TimeUnit.MILLISECONDS)) {
                        process.exitValue();
                    }
                } else {
                    process.waitFor();
                }
                V3.h_2 tagPair = new V3.h_2("tag", "SystemManagerImpl");
                String threadId = String.valueOf(Thread.currentThread().getId());
                V3.h_2 tidPair = new V3.h_2("tid", threadId);
                String threadName = Thread.currentThread().getName();
                LinkedHashMap extras = W3.y_2.d0(W3.y_2.c0(tagPair, tidPair, new V3.h_2("tn", threadName)), emptyExtras);
                events.logInfo(new PlayerEventLog("Cleared android downloads cache", extras));
            } catch (Throwable e) {
                // Any failure, including an interrupted wait, is logged as an error and not
                // rethrown.
                events.logError(ErrorLogs.create("SystemManagerImpl", "Failed to clear android downloads cache", e, emptyExtras));
            }
        }
        return V3.o_2.a;
    }
}
