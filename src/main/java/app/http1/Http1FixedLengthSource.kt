/*
 * Reads a response body of known length from the connection and never asks for more than
 * bytesRemaining. The body is completed once the count reaches zero, either at construction or
 * after a read. An early end of stream throws ProtocolException. Closing before the end tries to
 * discard the rest and, if that fails, stops reuse of the connection.
 */
package app.http1

import androidx.compose.animation.core.F_2
import java.net.ProtocolException
import java.util.concurrent.TimeUnit
import okio.Buffer
import threads.HttpUtil

class Http1FixedLengthSource(val http1Connection: Http1Connection, var bytesRemaining: Long) :
    Http1AbstractSource(http1Connection) {

    init {
        // A zero-length body is complete right away, so read returns -1 without touching the
        // connection.
        if (bytesRemaining == 0L) responseBodyComplete()
    }

    override fun read(sink: Buffer, byteCount: Long): Long {
        if (byteCount < 0) throw IllegalArgumentException(F_2.w(byteCount, "byteCount < 0: ").toString())
        if (this.closed) throw IllegalStateException("closed")

        val bytesLeft = this.bytesRemaining
        if (bytesLeft == 0L) return -1L

        // Example: with 10 bytes left and byteCount 8192, only 10 are requested, so bytes that
        // follow this body on the connection stay unread.
        val bytesRead = super.read(sink, minOf(bytesLeft, byteCount))
        if (bytesRead == -1L) {
            http1Connection.realConnection.noNewExchanges()
            val exception: Exception = ProtocolException("unexpected end of stream")
            responseBodyComplete()
            throw exception
        }
        val remaining = this.bytesRemaining - bytesRead
        this.bytesRemaining = remaining
        if (remaining == 0L) responseBodyComplete()
        return bytesRead
    }


    override fun close() {
        if (this.closed) return
        // Leftover bytes are drained through HttpUtil.discard. If that returns false, the
        // connection takes no new exchanges and the body is completed without them.
        if (this.bytesRemaining != 0L) {
            if (!HttpUtil.discard(
                    this,
                    TimeUnit.MILLISECONDS
                )
            ) {
                http1Connection.realConnection.noNewExchanges()
                responseBodyComplete()
            }
        }
        this.closed = true
    }
}
