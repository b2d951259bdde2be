/*
 * Exposes a value, a loading flag and an error as read-only Compose state; whoever holds the
 * MutableStates passed in writes them, while callers can only clear the error.
 */
package com.melnolor.compose.composables

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf

class AsyncLoadState<out T>(
    private val valueState: MutableState<T?>,
    private val loadingState: MutableState<Boolean>,
    private val errorState: MutableState<Throwable?>
) {
    /**
     * The states created here stay private, so value and isLoading keep their initial values.
     */
    constructor(
        initValue: T? = null,
        initLoading: Boolean = false,
        initError: Throwable? = null,
    ): this(mutableStateOf(initValue), mutableStateOf(initLoading), mutableStateOf(initError))

    val value by valueState
    val isLoading by loadingState
    val error by errorState

    fun clearError() {
        errorState.value = null
    }
}
