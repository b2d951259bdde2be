/*
 * Pairs a Headers value with a RequestBody in two final fields, both set once by the constructor.
 */
package androidx.compose.runtime;

public final class D_2 {
    public final Headers a;
    public final RequestBody b;

    public D_2(Headers headers, RequestBody body) {
        this.a = headers;
        this.b = body;
    }
}
