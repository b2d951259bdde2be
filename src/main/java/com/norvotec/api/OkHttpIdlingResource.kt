/*
 * Lets Espresso wait for OkHttp traffic. The resource reports idle while the dispatcher has no
 * running calls, and the dispatcher's idle callback notifies every registered Espresso callback.
 */
package com.norvotec.api

import androidx.test.espresso.IdlingResource
import okhttp3.Dispatcher
import java.util.HashSet

class OkHttpIdlingResource(
    private val name: String,
    private val dispatcher: Dispatcher
) : IdlingResource {

    private val callbacks = HashSet<IdlingResource.ResourceCallback>()

    init {
        // Fails with IllegalStateException rather than silently replacing an idle callback already
        // installed on this dispatcher.
        check(dispatcher.idleCallback == null) { "Dispatcher must not already have idleCallback set previously. This indicates a serious issue with your setup and can cause flaky test" }

        dispatcher.idleCallback = Runnable {
            synchronized(callbacks) {
                callbacks.forEach {
                    it.onTransitionToIdle()
                }
            }
        }
    }

    override fun getName(): String = name

    override fun registerIdleTransitionCallback(callback: IdlingResource.ResourceCallback) {
        synchronized(callbacks) {
            callbacks.add(callback)
        }
    }

    override fun isIdleNow(): Boolean {
        return dispatcher.runningCallsCount() == 0
    }
}
