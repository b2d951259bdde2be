/*
 * Wraps a cache sink so that only the first close has an effect. That close sets the shared close
 * flag under the cache's lock, closes the delegate, and then calls b() on the object held in the
 * state's b field. Any later close returns at once.
 */
package androidx.compose.runtime;

public final class f_2 extends okio.p_2 {
    public final g_2 b;
    public final androidx.compose.foundation.lazy.grid.y_2 c;

    public f_2(g_2 cache, androidx.compose.foundation.lazy.grid.y_2 closeState, okio.I_2 delegate) {
        super(delegate);
        this.b = cache;
        this.c = closeState;
    }

    @Override
    public final void close() {
        g_2 cache = this.b;
        androidx.compose.foundation.lazy.grid.y_2 closeState = this.c;
        // Testing and setting the flag under the cache's lock lets only one of several concurrent
        // closes go on.
        synchronized (cache) {
            if (closeState.a) {
                return;
            }
            closeState.a = true;
        }
        // Runs outside the lock, after the flag is already set.
        super.close();
        ((okhttp3.internal.cache.c_2) this.c.b).b();
    }
}
