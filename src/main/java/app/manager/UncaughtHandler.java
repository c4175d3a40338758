/*
 * Passes uncaught exceptions to AppManager.handleUncaughtException, putting a new Exception in
 * place of a null throwable.
 */
package app.manager;

import app.logging.AppLog;

public final class UncaughtHandler implements Thread.UncaughtExceptionHandler {
    public final AppManager handler;

    public UncaughtHandler(AppManager appManager) {
        this.handler = appManager;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        AppManager appManager = this.handler;
        try {
            appManager.handleUncaughtException(thread, th == null ? new Exception("null throwable obj") : th);
        } catch (Throwable th2) {
            AppLog.INSTANCE.error(th2, "defaultUncaughtExceptionHandler thrown exception");
        }
    }
}
