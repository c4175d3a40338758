/*
 * Task body for a scheduler, in two kinds chosen by the constructor. Kind 0 runs an ActionCallback
 * once and returns -1. Kind 1 runs one cleanup pass over a ConnectionPool, scanning the
 * connections under each connection's own lock and closing at most one idle connection per pass.
 * The pass returns 0 after an eviction attempt, a positive nanosecond delay while connections
 * remain, or -1 when the pool holds no connections.
 */
package app.scheduler;

import connections.ConnectionPool;
import connections.PooledConnection;
import functions.ActionCallback;
import java.util.Iterator;
import java.util.Map;
import streams.Closeables;
import util.ObjectUtil;

public final class QueueDrainTask extends ScheduledTask {
    public final int kind;
    public final Object provider;

    public QueueDrainTask(ConnectionPool provider, String name) {
        super(name);
        this.kind = 1;
        this.provider = provider;
    }

    public QueueDrainTask(String name, ActionCallback provider) {
        super(name);
        this.kind = 0;
        this.provider = provider;
    }

    @Override
    public final long execute() {
        switch (this.kind) {
            case 0: {
                ((ActionCallback) this.provider).invoke();
                return -1L;
            }
            default: {
                ConnectionPool pool = (ConnectionPool) this.provider;
                long now = System.nanoTime();
                Map states = pool.addressStates;
                Iterator iterator = states.values().iterator();
                if (iterator.hasNext()) {
                    iterator.next().getClass();
                    throw new ClassCastException();
                }

                Iterator itr2 = pool.connections.iterator();
                ObjectUtil.checkExpression(itr2, "iterator(...)");
                while (itr2.hasNext()) {
                    if (states.get(((PooledConnection) itr2.next()).route.address) != null) {
                        throw new ClassCastException();
                    }
                }

                // Cutoff for eviction: a connection that went idle before now minus keepAlive has
                // outlived its keep-alive. For example, now 1000 and keepAlive 300 give a cutoff
                // of 701, so a connection idle since 650 is evicted and one idle since 800 is not.
                long waitTimeNs = now - pool.keepAliveNanos + 1L;
                Iterator itr3 = pool.connections.iterator();
                ObjectUtil.checkExpression(itr3, "iterator(...)");
                int pendingTasks = 0;
                long leastFutureNs = Long.MAX_VALUE;
                int readyTasks = 0;
                PooledConnection longestIdle = null;
                PooledConnection oldestIdle = null;
                while (itr3.hasNext()) {
                    PooledConnection connection = (PooledConnection) itr3.next();
                    ObjectUtil.checkNotNull(connection);
                    synchronized (connection) {
                        // Connections still carrying calls are only counted in readyTasks; their
                        // idle time is ignored.
                        if (pool.countActiveCalls(connection, now) > 0) {
                            readyTasks++;
                        } else {
                            long idleAt = connection.idleAtNanos;
                            // Each match lowers waitTimeNs, so after the loop longestIdle is the
                            // expired connection that has been idle the longest, and waitTimeNs is
                            // its idle time.
                            if (idleAt < waitTimeNs) {
                                waitTimeNs = idleAt;
                                longestIdle = connection;
                            }
                            if (states.get(connection.route.address) != null) {
                                throw new ClassCastException();
                            }
                            // pendingTasks counts idle connections, and oldestIdle tracks the one
                            // idle the longest, whether it has expired or not.
                            pendingTasks++;
                            if (idleAt < leastFutureNs) {
                                leastFutureNs = idleAt;
                                oldestIdle = connection;
                            }
                        }
                    }
                }

                long result = -1L;
                // with more than five idle connections, the oldest one is evicted even if still within keep-alive
                if (longestIdle == null) {
                    if (pendingTasks > 5) {
                        waitTimeNs = leastFutureNs;
                        longestIdle = oldestIdle;
                    } else {
                        waitTimeNs = -1L;
                        longestIdle = null;
                    }
                }

                if (longestIdle != null) {
                    // Checked again under the connection's lock, because a call may have claimed
                    // it, or its idle time may have changed, since the scan; in either case the
                    // pass returns 0 without closing it.
                    synchronized (longestIdle) {
                        boolean empty = longestIdle.calls.isEmpty();
                        result = 0L;
                        if (!empty) {
                            return result;
                        }
                        if (longestIdle.idleAtNanos != waitTimeNs) {
                            return result;
                        }
                        longestIdle.noNewExchanges = true;
                        pool.connections.remove(longestIdle);
                    }
                    // The connection is removed from the pool inside the lock, but its socket is
                    // closed only after the lock is released.
                    if (states.get(longestIdle.route.address) != null) {
                        throw new ClassCastException();
                    }
                    Closeables.closeQuietly(longestIdle.socket);
                    // When the last connection is removed, every queued cleanup task is cancelled.
                    if (pool.connections.isEmpty()) {
                        pool.cleanupQueue.cancelAll();
                    }
                } else if (oldestIdle != null) {
                    // Waits until the oldest idle connection expires: with idle since 800,
                    // keepAlive 300 and now 1000, the result is 100 ns.
                    result = leastFutureNs + pool.keepAliveNanos - now;
                } else if (readyTasks > 0) {
                    // Only busy connections remain, so the next check comes one full keep-alive
                    // period later.
                    result = pool.keepAliveNanos;
                }
                return result;
            }
        }
    }
}
