/*
 * Turns the callback-based measurement API into suspending functions: each call suspends a
 * cancellable coroutine and gives the platform a receiver that resumes it with the result or
 * throws the reported error. getStatus, registerSource and registerTrigger share the manager taken
 * from the Context at construction.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import compat.Ontology
import kotlinx.coroutines.suspendCancellableCoroutine

class MeasurementClient(context: Context) {
    /**
     * The property is declared non-null, so if the service is absent, construction throws here
     * instead of a later call failing.
     */
    val manager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)

    /**
     * The status integer comes straight from the platform callback, with no mapping applied.
     */
    suspend fun getStatus(): Int = suspendCancellableCoroutine { cont ->
        manager.getMeasurementApiStatus(CallbackExecutor(0), cont.asOutcomeReceiver())
    }

    suspend fun deleteRegistrations(request: ContinuationCallback) {
        suspendCancellableCoroutine<Unit> {
            Ontology.beginDeleteRegistrations()
            throw NullPointerException()
        }
    }

    suspend fun registerWebSource(request: SourceHttpHandler) {
        suspendCancellableCoroutine<Unit> {
            Ontology.beginRegisterWebSource()
            throw NullPointerException()
        }
    }

    suspend fun registerWebTrigger(request: OptimizedStreamHandler) {
        suspendCancellableCoroutine<Unit> {
            Ontology.beginRegisterWebTrigger()
            throw NullPointerException()
        }
    }

    /**
     * The platform's result is discarded, so this returns Unit once the registration succeeds.
     */
    suspend fun registerSource(uri: Uri, event: InputEvent) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerSource(uri, event, CallbackExecutor(0), cont.asOutcomeReceiver())
        }
    }

    suspend fun registerTrigger(uri: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            manager.registerTrigger(uri, CallbackExecutor(0), cont.asOutcomeReceiver())
        }
    }
}
