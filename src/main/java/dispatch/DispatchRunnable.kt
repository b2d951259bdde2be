/*
 * Runs one deferred action picked by the integer kind, casting the stored target to the type that
 * branch expects and handing it to that component. Nothing is checked at construction, so a target
 * that does not match its kind fails with a ClassCastException only when run() executes.
 */
package dispatch

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.layout.M_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import com.norvotec.api.DelegatingHolder
import com.newrelic.agent.android.harvest.HarvestTimer
import com.rudderstack.android.repository.`RudderDatabase$init$1$2`
import com.rudderstack.android.ruddermetricsreporterandroid.internal.di.DependencyModule
import events.EventStoreHelper
import tasks.StoreTask

/**
 * Kinds 0 to 6 each have their own branch, and any other value, negative ones included, falls
 * through to the else branch.
 */
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val owner = target as EventStoreOwner
                // The task is built around the owner with the fixed argument 5 and queued on the
                // owner's helper instead of running here.
                val task = StoreTask(owner, 5)
                (owner.storeHelper as EventStoreHelper).enqueue(task)
            }
            1 -> RippleHostView.a(target as RippleHostView)
            2 -> Fragment.k(target as Fragment)
            3 -> {
                // Send ON_PAUSE when nothing is resumed, then ON_STOP when nothing is started.
                val owner = target as ProcessLifecycleOwner
                val resumedCounter = owner.resumedCounter
                val registry = owner.registry
                // A resumed count of zero sends ON_PAUSE and records it in pauseSent, so a later
                // run can still send ON_STOP.
                if (resumedCounter == 0) {
                    owner.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                // Requiring pauseSent keeps ON_STOP after ON_PAUSE: with both counters at zero
                // both events fire, but with resumedCounter 1, startedCounter 0 and no earlier
                // pause, neither fires.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.stopSent = true
                }
            }
            4 -> {
                val holder = target as DelegatingHolder
                // The lock is the same set being iterated, so code that also synchronizes on it
                // cannot change it during the check.
                synchronized(holder.items as HashSet<*>) {
                    val iterator = (holder.items as HashSet<*>).iterator()
                    if (iterator.hasNext()) {
                        M_2.x(iterator.next())
                        throw NullPointerException()
                    }
                }
            }
            5 -> HarvestTimer.a(target as HarvestTimer)
            6 -> `RudderDatabase$init$1$2`.a(target as `RudderDatabase$init$1$2`)
            else -> DependencyModule.a(target as DependencyModule)
        }
    }
}
