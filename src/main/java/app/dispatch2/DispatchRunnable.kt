/*
 * Runs one of six deferred actions, chosen by taskType. Each action casts target and payload to
 * the types it needs and uses argument as an extra integer. Callers must pair taskType with
 * matching target and payload types, because a mismatch only fails when run performs the cast. The
 * secondary constructor takes payload before argument and forwards both in the primary
 * constructor's order.
 */
package app.dispatch2

import android.content.Intent
import android.content.IntentSender
import android.util.Pair
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultRegistry
import com.google.android.gms.internal.measurement.K1_2
import entries.EntryUpdater
import entries.IndexedEntry
import events.EventListenerHolder
import listeners.SessionEventListener
import results.SyncResult
import targets.TargetId
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet

class DispatchRunnable(
    val target: Any,
    val argument: Int,
    val payload: Any?,
    val taskType: Int
) : Runnable {

    constructor(target: Any, payload: Any?, argument: Int, taskType: Int) : this(target, argument, payload, taskType)

    override fun run() {
        when (taskType) {
            // Iteration runs over a CopyOnWriteArraySet snapshot, so listeners added or removed
            // during dispatch don't disturb the loop. Released holders are skipped, and -1 means
            // no flag is added.
            0 -> {
                val listeners = target as CopyOnWriteArraySet<ListenerHolder>
                val action = payload as ListenerEvent
                for (holder in listeners) {
                    if (!holder.released) {
                        if (argument != -1) {
                            holder.flags.add(argument)
                        }
                        holder.pending = true
                        action.invoke(holder.listener)
                    }
                }
            }

            1 -> {
                val dest = target as IndexedEntry
                val update = payload as EntryUpdater
                update.update(dest.index, dest.value, argument)
            }

            // argument is the request code, and if no key exists for it nothing happens. When the
            // stored entry or its callback is missing, the value is kept in f under the key and
            // the key is dropped from g. Otherwise the value is delivered only when removing the
            // key from d succeeds.
            2 -> {
                val registry: ActivityResultRegistry = target as androidx.activity.n_2
                val callbacksEvent = payload as SyncResult<Any?>
                val key = registry.a.get(argument) as String?
                if (key != null) {
                    val info = registry.e_2.get(key) as androidx.activity.result.f_2?
                    val callback = info?.a
                    if (callback == null) {
                        registry.g.remove(key)
                        registry.f.put(key, callbacksEvent.value)
                    } else if (registry.d.remove(key)) {
                        (callback as ActivityResultCallback<Any?>).onActivityResult(callbacksEvent.value)
                    }
                }
            }

            // Reports the send failure as the result for request code argument, with result code 0
            // (Activity.RESULT_CANCELED) and the exception carried in the intent extra.
            3 -> {
                val registry: ActivityResultRegistry = target as androidx.activity.n_2
                val exception = payload as IntentSender.SendIntentException
                val data = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra(
                        "androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
                        exception
                    )
                registry.dispatchResult(argument, 0, data)
            }

            4 -> {
                val receipt = (target as K1_2).c as EventListenerHolder
                val callback = receipt.listener as SessionEventListener
                val results = payload as Pair<Int, TargetId>
                callback.onEvent(results.first, results.second, argument)
            }

            else -> {
                val storageHandler = (target as androidx.profileinstaller.a_2).c
                val obj = payload as Serializable
                storageHandler.e(argument, obj)
            }
        }
    }
}
