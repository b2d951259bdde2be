package app.taskrunner

import okhttp3.internal.connection.RealConnection
import okhttp3.internal.connection.RealConnectionPool
import threads.Util

/** Kind 0 runs a block once; kind 1 evicts idle connections of a pool. */
class ConnectionCleanupTask : Task {
    @JvmField val kind: Int
    @JvmField val target: Any

    constructor(pool: RealConnectionPool, name: String) : super(name, true) {
        kind = 1
        target = pool
    }

    constructor(name: String, block: () -> Unit) : super(name, true) {
        kind = 0
        target = block
    }

    override fun runOnce(): Long {
        when (kind) {
            0 -> {
                (target as Function0<*>).invoke()
                // -1 means the block never runs again.
                return -1L
            }
            else -> return (target as RealConnectionPool).run {
                // One timestamp serves the whole pass, so durations compare alike and the "still
                // oldest" check can match exactly.
                var nanos = System.nanoTime();
                var inUseConnectionCount = 0
                var idleConnectionCount = 0
                var longestIdleConnection: RealConnection? = null
                // Any idle duration beats this; it stays MIN_VALUE when no connection is idle.
                var longestIdleDurationNs: Long = Long.MIN_VALUE

                // Count in-use and idle connections and find the one that has been idle the longest.
                for (connection in connections)
                    synchronized(connection) {
                        // If the connection is in use, keep searching.
                        if (pruneAndGetAllocationCount(connection, nanos) > 0) {
                            inUseConnectionCount++
                        } else {
                            idleConnectionCount++;

                            val idleDurationNs = nanos - connection.idleAtNs;
                            if (idleDurationNs > longestIdleDurationNs) {
                                longestIdleDurationNs = idleDurationNs;
                                longestIdleConnection = connection;
                            }
                            Unit
                        }
                    }

                when {
                    longestIdleDurationNs >= keepAliveDurationNs
                            || idleConnectionCount > maxIdleConnections -> {
                        // Evict the longest idle connection if it is still idle and still the oldest.
                        val toEvict = longestIdleConnection!!
                        val eviction = synchronized(toEvict) {
                            when {
                                toEvict.calls.isNotEmpty() ->
                                    false // No longer idle.
                                // idleAtNs plus the duration equals nanos only if idleAtNs hasn't
                                // moved since the scan; a move means it was used again.
                                toEvict.idleAtNs + longestIdleDurationNs != nanos ->
                                    false // No longer oldest.
                                else -> {
                                    // Set under the lock before removal so no new exchange picks
                                    // this connection.
                                    toEvict.noNewExchanges = true
                                    connections.remove(toEvict)
                                    true
                                }
                            }
                        }
                        if (eviction) {
                            // The socket is closed after the connection's lock is released.
                            Util.closeQuietly(toEvict.socket())
                            if (connections.isEmpty()) {
                                // With the pool empty, pending cleanup runs are dropped.
                                cleanupQueue.cancelAll();
                            }
                        }
                        // Clean up again immediately.
                        0L
                    }
                    idleConnectionCount > 0 -> {
                        // A connection will be ready to evict soon.
                        keepAliveDurationNs - longestIdleDurationNs;
                    }
                    inUseConnectionCount > 0 -> {
                        // All connections are in use. It'll be at least the keep alive duration 'til we run
                        // again.
                        keepAliveDurationNs;
                    }
                    else -> {
                        // No connections, idle or in use.
                        -1L;
                    }
                }
            }
        }
    }
}
