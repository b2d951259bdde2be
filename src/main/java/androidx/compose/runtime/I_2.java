/*
 * Turns either an in-memory ByteString or another RequestBody into a RequestBody with a fixed
 * media type. The constructor used sets the tag in a, and each override switches on that tag to
 * cast c to the matching type. The ByteString form writes its bytes to the sink and reports their
 * size as the length. The wrapping form hands both writing and length to the inner body.
 */
package androidx.compose.runtime;

import java.io.IOException;

import okio.ByteString;

public final class I_2 extends RequestBody {
    // Selects what c holds: 0 for a ByteString, 1 for a wrapped RequestBody.
    public final int a;
    public final C_2 b;
    public final Object c;

    public I_2(C_2 mediaType, ByteString content) {
        super();
        this.a = 0;
        this.b = mediaType;
        this.c = content;
    }

    @Override
    public final C_2 a() {
        // Both branches return the same field, so the tag has no effect on the media type.
        switch (this.a) {
            case 0:
                return this.b;
            default:
                return this.b;
        }
    }

    @Override
    public final void c(okio.i_2 sink) throws IOException {
        switch (this.a) {
            case 0:
                sink.C0((ByteString) this.c);
                return;
            default:
                ((RequestBody) this.c).c(sink);
                return;
        }
    }

    @Override
    public final long contentLength() throws IOException {
        switch (this.a) {
            case 0:
                // A 5-byte ByteString reports a length of 5, whatever the media type.
                return ((ByteString) this.c).size();
            default:
                return ((RequestBody) this.c).contentLength();
        }
    }

    /**
     * Sets the tag to 1, so every switch casts c to RequestBody.
     */
    public I_2(RequestBody content, C_2 mediaType) {
        super();
        this.a = 1;
        this.c = content;
        this.b = mediaType;
    }
}
