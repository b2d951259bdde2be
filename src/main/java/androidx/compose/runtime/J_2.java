/*
 * Exposes part of a byte array as a RequestBody: writing passes the array, offset and count to the
 * sink, and the length is that count.
 */
package androidx.compose.runtime;

public final class J_2 extends RequestBody {
    public final C_2 a;
    public final int b;
    public final byte[] c;
    public final int d;

    public J_2(C_2 mediaType, int byteCount, byte[] content, int offset) {
        this.a = mediaType;
        this.b = byteCount;
        this.c = content;
        this.d = offset;
    }

    @Override
    public final C_2 a() {
        return this.a;
    }

    @Override
    public final void c(okio.i_2 sink) {
        int byteCount = this.b;
        sink.h0(this.c, this.d, byteCount);
    }

    @Override
    public final long contentLength() {
        // Only the count is reported, so an offset of 4 with a count of 10 gives a length of 10.
        return this.b;
    }
}
