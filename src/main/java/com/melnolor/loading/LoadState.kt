package com.melnolor.loading

/**
 * A sealed interface wrapping a piece of data together with its loading state.
 * It provides convenient accessors to the data it wraps.
 */
sealed interface LoadState<out T> {

    /**
     * Accessors to the data, or error, irrespective of the loading state.
     */
    val data: T?
    val error: Throwable?

    /**
     * Loading state indicators
     */
    object Idle : LoadState<Nothing> {
        override val data: Nothing? get() = null
        override val error: Throwable? get() = null
    }

    /**
     * InProgress keeps the previous data, so a reload can still show it; error is always null
     * here.
     */
    data class InProgress<T>(
        val prevData: T?
    ) : LoadState<T> {
        override val data: T? get() = prevData
        override val error: Throwable? get() = null

        enum class ProgressType { Unspecified, Overlay }
    }
    data class Content<T>(override val data: T) : LoadState<T> {
        override val error: Throwable? get() = null
    }

    /**
     * Error keeps the last data alongside the failure, so data stays readable after a failed load.
     */
    data class Error<T>(
        override val error: Throwable,
        val prevData: T?
    ) : LoadState<T> {
        override val data: T? get() = prevData
    }

}
