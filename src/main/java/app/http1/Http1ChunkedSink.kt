/*
 * Writes a request body in HTTP/1 chunked framing onto the connection's sink, one chunk for each
 * write. Close writes the terminating zero-size chunk, detaches the timeout and sets the
 * connection state to 3. After that, writes throw and flushes do nothing.
 */
package app.http1

import okio.Buffer
import okio.BufferedSink
import okio.ForwardingTimeout
import okio.Sink
import okio.Timeout

class Http1ChunkedSink(val connection: Http1Connection) : Sink {
    var closed: Boolean = false
    val timeout: ForwardingTimeout = ForwardingTimeout(connection.sink.timeout())

    @Synchronized
    override fun close() {
        if (this.closed) return
        this.closed = true
        // The closing chunk has size 0 and is followed by an empty trailer line, and it is written
        // only once because closed was set just above.
        connection.sink.writeUtf8("0\r\n\r\n")
        val timeout: ForwardingTimeout = this.timeout
        val delegate: Timeout = timeout.delegate
        // Later timeout changes made through this sink no longer reach the connection's sink.
        timeout.delegate = Timeout.NONE
        delegate.a()
        delegate.b()
        connection.state = 3
    }

    @Synchronized
    override fun flush() {
        if (this.closed) return
        connection.sink.flush()
    }

    override fun write(source: Buffer, byteCount: Long) {
        if (this.closed) throw IllegalStateException("closed")
        // A zero-length write would emit a 0-size chunk, which ends a chunked body, so it is
        // skipped.
        if (byteCount == 0L) return
        // Chunk header, then the data, each followed by CRLF
        connection.sink.l0(byteCount)
        val sink: BufferedSink = connection.sink
        sink.writeUtf8("\r\n")
        sink.write(source, byteCount)
        sink.writeUtf8("\r\n")
    }

    override fun timeout(): Timeout {
        return this.timeout
    }
}
