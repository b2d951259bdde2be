/*
 * Builds the factory that makes one null-filled slot per combined flow.
 */
package com.melnolor.home.loader

import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.Flow

internal fun combineStatesArrayFactory(flows: Array<out Flow<LoadingState<*>>>) =
    { arrayOfNulls<LoadingState<*>>(flows.size) }
