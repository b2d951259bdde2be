/*
 * Wraps a cache source so that closing the stream first closes the snapshot held by the owning d_2
 * body, then the wrapped source.
 */
package androidx.compose.runtime;

import java.io.IOException;

public final class c_2 extends okio.q_2 {
    public final d_2 b;

    public c_2(okio.K_2 source, d_2 body) {
        super(source);
        this.b = body;
    }

    @Override
    public final void close() throws IOException {
        this.b.a.close();
        super.close();
    }
}
