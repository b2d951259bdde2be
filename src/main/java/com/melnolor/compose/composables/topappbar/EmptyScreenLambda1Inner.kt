/*
 * No-op handler that EmptyScreenLambda1 passes as its button click callback.
 */
package com.melnolor.compose.composables.topappbar

internal val EmptyScreenLambda1Inner: () -> Unit = {}
