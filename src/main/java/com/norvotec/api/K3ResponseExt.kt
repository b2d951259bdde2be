/*
 * Unwraps same-typed responses, returning the success value or error body alike.
 */
@file:JvmName("K3ResponseKt")

package com.norvotec.api

val <S> K3Response<S, S>.value: S
    get() = when (this) {
        is K3Response.Success -> value
        is K3Response.Error -> errorValue
    }
