/*
 * Reads a response body with no declared length, passing reads to the connection until its source
 * reports end of stream. That end completes the body and is recorded in inputExhausted, so later
 * reads return -1 without reading again.
 */
package app.http1

import androidx.compose.animation.core.F_2
import okio.Buffer

class Http1UnknownLengthSource(connection: Http1Connection) :
    Http1AbstractSource(connection) {
    var inputExhausted: Boolean = false

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount < 0) throw IllegalArgumentException(F_2.w(byteCount, "byteCount < 0: ").toString())
        if (this.closed) throw IllegalStateException("closed")
        if (this.inputExhausted) return -1L

        val bytesRead: Long = super.read(sink, byteCount)
        if (bytesRead == -1L) {
            this.inputExhausted = true
            responseBodyComplete()
            return -1L
        }
        return bytesRead
    }

    override fun close() {
        if (this.closed) return
        // Closing before end of stream completes the body without draining what remains.
        if (!this.inputExhausted) responseBodyComplete()
        this.closed = true
    }
}
