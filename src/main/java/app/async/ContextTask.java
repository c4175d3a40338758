/*
 * Runs Installer.install off the caller's thread: mode 0 only schedules a mode 1 copy of the task,
 * and any other mode performs the install itself.
 */
package app.async;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ContextTask implements Runnable {
    public final int mode;
    public final Context context;

    public ContextTask(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // With a core size of zero and no keep-alive, the pool's single thread stops once the
        // queued task is done.
        switch (this.mode) {
            case 0:
                // Re-run this task in mode 1 on a single background thread.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextTask(this.context, 1));
                return;
            default:
                // DirectExecutor mode 0 runs submitted work inline, so the install's work stays on
                // the current thread.
                Installer.install(this.context, new DirectExecutor(0), Installer.DEFAULT_CALLBACK, false);
                return;
        }
    }
}
