/*
 * Models a call result as either a success value or an error body paired with its ApiException.
 */
package com.norvotec.api

import com.melnolor.common.errors.ApiException

sealed class K3Response<S, E> {

    data class Success<S, E>(val value: S) : K3Response<S, E>()
    data class Error<S, E>(val errorValue: E, val error: ApiException) : K3Response<S, E>()

    fun getOrNull() = if (this is Success) value else null
    fun errorOrNull() = this as? Error
}
