/*
 * Creates threads that all share one fixed name and the configured daemon flag.
 */
package threads

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    private val name: String,
    private val daemon: Boolean
) : ThreadFactory {

    override fun newThread(runnable: Runnable?) = Thread(runnable, name).apply {
        isDaemon = daemon
    }
}
