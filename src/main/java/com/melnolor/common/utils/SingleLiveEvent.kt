package com.melnolor.common.utils

import android.util.Log
import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.V_2
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : V_2<T>() {

    /**
     * Set before each value and cleared by the first wrapper that sees it.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun e(owner: LifecycleOwner, observer: Observer<in T>) {
        // Only the first wrapper to clear pending delivers each value, so other observers miss it.
        if (c > 0) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // Each value set via k() is delivered only once
        super.e(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun k(value: T) {
        // Must be set before super.k so the wrapper sees it during delivery.
        pending.set(true)
        super.k(value)
    }

}
