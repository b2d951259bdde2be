package com.melnolor.account

/** The state of a value that a screen follows; Success holds the loaded data. */
sealed class RequestState<out T> {
    data class Success<T>(val data: T) : RequestState<T>()
}
