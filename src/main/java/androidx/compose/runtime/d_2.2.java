/*
 * Serves a cached response body from a snapshot. The constructor opens the snapshot's stream at
 * index 1, wraps it in c_2 so that closing the stream releases the snapshot, and buffers it for
 * source(). The content type and length are kept as raw strings and are parsed only when asked
 * for.
 */
package androidx.compose.runtime;

import java.util.regex.Pattern;

import com.melnolor.list.product.KoinViewModelFactory;

public final class d_2 extends ResponseBody {
    public final okhttp3.internal.cache.f_2 a;
    public final String b;
    public final String c;
    public final okio.F_2 d;

    public d_2(okhttp3.internal.cache.f_2 snapshot, String contentTypeString, String contentLengthString) {
        this.a = snapshot;
        this.b = contentTypeString;
        this.c = contentLengthString;
        okio.K_2 source = snapshot.b(1);
        // Passing this gives c_2 the way to reach the snapshot when the stream is closed.
        this.d = KoinViewModelFactory.buffer(new c_2(source, this));
    }

    public final okhttp3.internal.cache.f_2 a() {
        return this.a;
    }

    @Override
    public final long contentLength() {
        String str = this.c;
        // -1 is the result when the length string is missing or is not a valid long: "512" gives
        // 512, while "abc" or null gives -1.
        long j = -1;
        if (str != null) {
            byte[] bytes = util.ByteArrays.SHARED;
            try {
                j = Long.parseLong(str);
            } catch (NumberFormatException unused) {
            }
        }
        return j;
    }

    @Override
    public final C_2 contentType() {
        String str = this.b;
        C_2 mediaType;
        if (str != null) {
            Pattern pattern = C_2.e;
            // The type string is parsed again on every call; no result is kept.
            mediaType = B_2.b(str);
        } else {
            // A missing type string yields a null media type.
            mediaType = null;
        }
        return mediaType;
    }

    @Override
    public final okio.j_2 source() {
        return this.d;
    }
}
