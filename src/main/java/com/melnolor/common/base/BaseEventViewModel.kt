/*
 * Adds an event stream of type T to BaseViewModel, exposed read-only as events.
 */
package com.melnolor.common.base

import androidx.lifecycle.LiveData
import com.melnolor.common.utils.SingleLiveEvent

abstract class BaseEventViewModel<T : Any> : BaseViewModel() {

    private val mutableLiveEvents = SingleLiveEvent<T>()
    val events: LiveData<T> get() = mutableLiveEvents

    fun postEvent(event: T) {
        mutableLiveEvents.postValue(event)
    }

    /**
     * setValue delivers at once but must be called on the main thread.
     */
    protected fun setEvent(event: T) {
        mutableLiveEvents.setValue(event)
    }
}
