/*
 * Tells whether a load has settled: true for content or error.
 */
package com.norvotec.managers

import com.melnolor.loading.LoadState

internal fun LoadState<*>.isCartLoadedOrError(): Boolean {
    return this is LoadState.Content || this is LoadState.Error
}
