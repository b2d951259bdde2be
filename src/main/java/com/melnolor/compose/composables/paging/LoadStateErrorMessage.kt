/*
 * Turns a paging error into display text; non-ApiException throwables are also recorded, then
 * shown by localized message or a fixed fallback.
 */
package com.melnolor.compose.composables.paging

import android.content.Context

import com.melnolor.common.errors.ApiException
import com.melnolor.common.errors.Errors

fun loadStateErrorMessage(e: Throwable, context: Context) =
    if (e is ApiException) {
        e.displayText(context)
    } else {
        Errors.recordError(Throwable("Got a non-ApiException while paging", e))
        e.localizedMessage ?: "Unexpected Error"
    }
