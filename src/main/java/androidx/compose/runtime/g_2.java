/*
 * Exposes a disk cache over a directory with a size limit, run on the default task runner; close
 * and flush forward to that cache.
 */
package androidx.compose.runtime;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;

public final class g_2 implements Closeable, Flushable {
    public final okhttp3.internal.cache.g_2 a;

    public g_2(long maxSize, File directory) {
        this.a = new okhttp3.internal.cache.g_2(directory, maxSize, app.taskrunner.TaskRunners.DEFAULT);
    }

    /**
     * The body is empty, so a call only takes and releases this object's lock, the same lock f_2
     * holds while it checks its close flag.
     */
    public final synchronized void a() {
    }

    @Override
    public final void close() {
        this.a.close();
    }

    @Override
    public final void flush() {
        this.a.flush();
    }
}
