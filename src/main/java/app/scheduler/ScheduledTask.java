/*
 * Base for named units of work that TaskRunner runs. TaskRunner passes the long that execute
 * returns to TaskGroup.afterRun, and group must be set before a run.
 */
package app.scheduler;

import util.ObjectUtil;

public abstract class ScheduledTask {
    public final String name;
    public final boolean cancelable;
    public TaskQueue group;
    public long nextRunNanos;

    public ScheduledTask(final String name) {
        super();
        ObjectUtil.checkParameter(name, "name");
        this.name = name;
        this.cancelable = true;
        this.nextRunNanos = -1L;
    }

    public abstract long execute();

    @Override
    public final String toString() {
        return this.name;
    }
}
