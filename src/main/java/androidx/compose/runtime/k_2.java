/*
 * Receives the outcome of an asynchronous call: either an IOException or a Response.
 */
package androidx.compose.runtime;

import java.io.IOException;

public interface k_2 {
    void onFailure(j_2 call, IOException e);

    void onResponse(j_2 call, Response response);
}
