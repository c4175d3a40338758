/*
 * Executor whose mode picks how a task is dispatched: 0 runs it inline on the caller's thread, 1
 * drops it, and any other value hands it to TaskExecutor's I/O executor.
 */
package app.async;

import tasks.TaskExecutor;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public final int mode;

    public DirectExecutor(int mode) {
        this.mode = mode;
    }

    private final void discard(Runnable command) {
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                // Returns only after the task completes, and any exception the task throws reaches
                // the caller.
                runnable.run();
                return;
            case 1:
                // Drops the task.
                break;
            default:
                TaskExecutor.getInstance().delegate.ioExecutor.execute(runnable);
                break;
        }
    }
}
