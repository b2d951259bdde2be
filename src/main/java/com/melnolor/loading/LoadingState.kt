/*
 * A load's state, exposing its data and error, either possibly null.
 */
package com.melnolor.loading

public interface LoadingState<out T> {
    /**
     * Non-null on failure, while data can still keep earlier results.
     */
    val error: Throwable?

    val data: T?
}
