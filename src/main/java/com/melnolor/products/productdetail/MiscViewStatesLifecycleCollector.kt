/*
 * Collects misc view states while at least STARTED, cancelling below it and restarting on each
 * return.
 */
package com.melnolor.products.productdetail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ProductDetailFragment.collectMiscViewStatesWhenStarted() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMiscViewStates()
    }
}
