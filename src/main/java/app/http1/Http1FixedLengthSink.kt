/*
 * Writes a request body of fixed length straight to the connection's sink with no framing around
 * it. Close detaches the timeout and sets the connection state to 3. After close, writes throw and
 * flushes are ignored.
 */
package app.http1

import okio.Buffer
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout
import threads.HttpUtil

class Http1FixedLengthSink(val connection: Http1Connection) : Sink {
    var closed: Boolean = false
    val timeout: ForwardingTimeout = ForwardingTimeout(connection.sink.timeout())

    override fun close() {
        // Only the first close detaches the timeout and changes the state, and no check is made
        // that the expected byte count was written.
        if (this.closed) return
        this.closed = true
        val timeout: ForwardingTimeout = this.timeout
        val delegate: Timeout = timeout.delegate
        timeout.delegate = Timeout.NONE
        delegate.a()
        delegate.b()
        connection.state = 3
    }

    override fun flush() {
        if (this.closed) return
        connection.sink.flush()
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (this.closed) throw IllegalStateException("closed")
        // byteCount is checked against source.size, with offset 0, before anything is written.
        HttpUtil.checkOffsetAndCount(source.size, 0L, byteCount)
        connection.sink.write(source, byteCount)
    }

    override fun timeout(): Timeout {
        return this.timeout
    }
}
