/*
 * Declares a call that can be cancelled and cloned, and that yields a Response either at once
 * through execute or later through a k_2 callback.
 */
package androidx.compose.runtime;

public interface j_2 extends Cloneable {
    void cancel();

    j_2 clone();

    void enqueue(k_2 responseCallback);

    Response execute();

    boolean isCanceled();

    Request request();

    okio.M_2 timeout();
}
