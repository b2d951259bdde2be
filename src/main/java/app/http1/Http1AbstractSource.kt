/*
 * Reads HTTP/1 response bodies from the connection's shared source through a ForwardingTimeout.
 * Subclasses limit each read and call responseBodyComplete when the body ends. That call needs the
 * connection to be in state 5 or 6.
 */
package app.http1

import java.io.IOException
import okio.Buffer
import okio.ForwardingTimeout
import okio.Source
import okio.Timeout

abstract class Http1AbstractSource(val connection: Http1Connection) : Source {

    /**
     * Wraps the timeout of the connection's source, so timeout settings made on this body reach
     * the shared source until responseBodyComplete puts Timeout.NONE in its place.
     */
    val timeout: ForwardingTimeout = ForwardingTimeout(connection.source.timeout())
    var closed: Boolean = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return connection.source.read(sink, byteCount)
        } catch (e: IOException) {
            connection.realConnection.noNewExchanges()
            responseBodyComplete()
            throw e
        }
    }

    // Detaches the timeout and moves the connection from state 5 to state 6.
    fun responseBodyComplete() {
        val state = connection.state
        // Calling this again once the state is 6 does nothing, and any state other than 5 or 6
        // throws.
        if (state == 6) return
        if (state != 5) throw IllegalStateException("state: " + connection.state)
        val timeout: ForwardingTimeout = this.timeout
        val delegate: Timeout = timeout.delegate
        timeout.delegate = Timeout.NONE
        delegate.a()
        delegate.b()
        connection.state = 6
    }

    override fun timeout(): Timeout {
        return this.timeout
    }
}
