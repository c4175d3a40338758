/*
 * Runnable with three jobs, chosen by kind: draining a TaskGroup, performing a PendingAction, or
 * resending a ComposeHostView's last motion event as a simulated one. The drain takes tasks one at
 * a time under the group's lock and runs each one outside it, with the thread renamed to the
 * task's name. Each result goes back through TaskGroup.afterRun before the next task is taken. Any
 * throwable leaves run unchanged, after the failing task has been reported and the thread's name
 * restored.
 */
package app.scheduler;

import android.view.MotionEvent;
import app.media.MultiRoleAdapter;
import java.util.logging.Level;
import java.util.logging.Logger;
import platform.ComposeHostView;
import support.SharedUtils;
import sync.PendingAction;
import util.ObjectUtil;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        try {
            switch (this.kind) {
                case 0: {
                    TaskGroup group = (TaskGroup) this.target;
                    ScheduledTask task;
                    synchronized (group) {
                        // runCount is increased under the same lock as the first nextTask call; a
                        // null task means nothing is ready, and run returns at once.
                        group.runCount++;
                        task = group.nextTask();
                    }
                    if (task != null) {
                        Thread currentThread = Thread.currentThread();
                        String oldName = currentThread.getName();
                        Throwable failure;
                        // Every failure point stores its throwable in failure and breaks out of
                        // the loop, so the code after the loop handles all of them the same way.
                        while (true) {
                            Logger logger;
                            TaskQueue queue;
                            boolean loggingEnabled;
                            long startNanos;
                            try {
                                currentThread.setName(task.name);
                                logger = ((TaskGroup) this.target).logger;
                                queue = task.group;
                                ObjectUtil.checkNotNull(queue);
                                // Timing is taken only when FINE logging is on; otherwise
                                // startNanos stays -1 and is never read.
                                loggingEnabled = logger.isLoggable(Level.FINE);
                                if (loggingEnabled) {
                                    MultiRoleAdapter backend = queue.runner.backend;
                                    startNanos = System.nanoTime();
                                    SharedUtils.logTask(logger, task, queue, "starting");
                                } else {
                                    startNanos = -1L;
                                }
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }

                            long waitNanos;
                            try {
                                waitNanos = task.execute();
                            } catch (Throwable t) {
                                // If logging the failure itself throws, that second throwable
                                // replaces the task's own as the one rethrown.
                                if (loggingEnabled) {
                                    try {
                                        MultiRoleAdapter backend = queue.runner.backend;
                                        SharedUtils.logTask(logger, task, queue,
                                                "failed a run in " + SharedUtils.formatDuration(System.nanoTime() - startNanos));
                                    } catch (Throwable t2) {
                                        failure = t2;
                                        break;
                                    }
                                }
                                failure = t;
                                break;
                            }

                            if (loggingEnabled) {
                                try {
                                    MultiRoleAdapter backend = queue.runner.backend;
                                    SharedUtils.logTask(logger, task, queue,
                                            "finished run in " + SharedUtils.formatDuration(System.nanoTime() - startNanos));
                                } catch (Throwable t) {
                                    failure = t;
                                    break;
                                }
                            }

                            ScheduledTask next;
                            try {
                                TaskGroup owner = (TaskGroup) this.target;
                                synchronized (owner) {
                                    // afterRun receives the task's returned value and true, and
                                    // the next task is picked in the same synchronized block, so
                                    // no other thread locking the group can get in between.
                                    TaskGroup.afterRun(owner, task, waitNanos, true);
                                    next = owner.nextTask();
                                }
                            } catch (Throwable t) {
                                failure = t;
                                break;
                            }
                            // No more work: the thread's name is restored and run returns; this is
                            // the only normal way out of the loop.
                            if (next == null) {
                                currentThread.setName(oldName);
                                return;
                            }
                            task = next;
                        }

                        try {
                            TaskGroup owner = (TaskGroup) this.target;
                            synchronized (owner) {
                                // The task that was current when the failure happened is reported
                                // with -1 and false before the throwable is rethrown.
                                TaskGroup.afterRun(owner, task, -1L, false);
                            }
                            throw failure;
                        } finally {
                            // The finally block restores the thread's name even when afterRun
                            // itself throws.
                            currentThread.setName(oldName);
                        }
                    }
                    return;
                }
                case 1:
                    ((PendingAction) this.target).perform();
                    return;
                default: {
                    ComposeHostView view = (ComposeHostView) this.target;
                    // Removing itself first drops any other pending posts of this runnable on the
                    // view.
                    view.removeCallbacks(this);
                    MotionEvent event = view.lastMotionEvent;
                    if (event != null) {
                        // tool type 3 is a mouse
                        int isMouse = event.getToolType(0) == 3 ? 1 : 0;
                        int actionMasked = event.getActionMasked();
                        // For a mouse, nothing is resent once the last event was HOVER_EXIT (10)
                        // or UP (1); for any other tool, only UP stops the resend.
                        if (isMouse != 0 ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                            // HOVER_MOVE (7) and HOVER_ENTER (9) are resent as HOVER_MOVE; every
                            // other action, such as DOWN or MOVE, is resent as MOVE (2).
                            int action = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                            ComposeHostView host = (ComposeHostView) this.target;
                            // The simulated event carries the host's lastEventTime, not the time
                            // of this run.
                            host.sendSimulatedEvent(event, action, host.lastEventTime, false);
                        }
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable unchanged, checked ones included
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so checked throwables pass through
        // without being wrapped or declared.
        throw (T) thrown;
    }
}
