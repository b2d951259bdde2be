/*
 * Adds a SingleLiveEvent bus to BaseViewModel; sendEvent uses postValue and postEvent uses
 * setValue.
 */
package app.viewmodel

import com.melnolor.common.utils.SingleLiveEvent

abstract class EventViewModel : BaseViewModel() {
    val eventBus = SingleLiveEvent<Any>()

    fun sendEvent(event: Any) = eventBus.postValue(event)

    fun postEvent(event: Any) = eventBus.setValue(event)
}
