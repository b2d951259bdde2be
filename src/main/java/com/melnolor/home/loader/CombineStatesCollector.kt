/*
 * Merges the latest state of every home section into one LoadingState whose data lists only the
 * sections that have items.
 */
package com.melnolor.home.loader

import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.FlowCollector
import home.model.LoadingData

// In progress while every section is, an error only when every section failed, content otherwise
internal suspend fun FlowCollector<LoadingState<*>>.emitCombinedStates(
    states: Array<LoadingState<*>>
) {
    val combinedState = when {
        // Each branch keeps data only when it is a non-null LoadingData with a non-empty items
        // list, and any other data type fails the cast. An empty states array counts as in
        // progress, since all is true when there are no elements.
        states.all { it is InProgressState<*> } -> InProgressState<List<LoadingData>>(
            states.mapNotNull { it.data as LoadingData? }
                .mapNotNull { if(it.items.isEmpty()) null else it }
        )
        // The else branch runs only when every state is an ErrorState, and it reports the first
        // state's error; the !! throws if that error is null.
        !states.all { it is ErrorState<*> } -> ContentState<List<LoadingData>>(
            states.mapNotNull { it.data as LoadingData? }
                .mapNotNull { if(it.items.isEmpty()) null else it }
        )
        else -> ErrorState(
            states.mapNotNull { it.data as LoadingData? }
                .mapNotNull { if(it.items.isEmpty()) null else it },
            states.first().error!!
        )
    }
    emit(combinedState)
}
