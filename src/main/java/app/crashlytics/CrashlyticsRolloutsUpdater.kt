/*
 * Converts a RolloutsState into RolloutAssignment values and installs them in the store's
 * in-memory list while holding that list's monitor. Only when the list reports a change is a
 * snapshot of its rollouts handed to the store's background worker to be saved.
 */
package app.crashlytics

import android.util.Log
import androidx.work.impl.model.n_2
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import metadata.RolloutAssignment
import metadata.RolloutAssignmentList
import metadata.RolloutsStore
import rollouts.RolloutsState

class CrashlyticsRolloutsUpdater(val store: RolloutsStore) {

    fun applyRolloutsState(rolloutsState: RolloutsState) {

        val immutableAssignments =
            rolloutsState.rolloutAssignments.map {
                RolloutAssignment.create(
                    it.rolloutId(),
                    it.parameterKey(),
                    it.parameterValue(),
                    it.variantId(),
                    it.templateVersion()
                )
            }

        // Holding the list's monitor means no other block synchronized on it can change the list
        // between the update and the snapshot read below.
        synchronized(store.rolloutAssignmentList as RolloutAssignmentList) {
            val didStateUpdate =
                (store.rolloutAssignmentList as RolloutAssignmentList).updateRollouts(immutableAssignments)

            if (didStateUpdate) {
                // The snapshot is taken inside the lock, and the deferred save writes this
                // captured list even if the live list changes later.
                val stateRolloutList = (store.rolloutAssignmentList as RolloutAssignmentList).rollouts()
                (store.backgroundWorker as n_2).d(Runnable { store.save(stateRolloutList) })
            }
        }

        // This debug line is logged whether or not the state actually changed.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            LogInstrumentation.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
