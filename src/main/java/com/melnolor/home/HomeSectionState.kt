/*
 * Exposes one home section's loading state as a StateFlow started in scope. Each emission from the
 * optional flow or from refreshTrigger, plus one at start, restarts collectHomeSection with the
 * title and this instance. transformLatest cancels the run in progress, and fillPreviousData is
 * applied to the results.
 */
package com.melnolor.home

import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.LoadingState
import com.melnolor.loading.fillPreviousData
import com.melnolor.utils.PaginatedResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@OptIn(ExperimentalCoroutinesApi::class)
class HomeSectionState(
    title: String?,
    val loader: suspend (Int) -> PaginatedResult<Any>,
    val refresher: (List<Any>, Boolean) -> Any?,
    flow: Flow<Unit>?,
    scope: CoroutineScope,
) {
    /**
     * One buffered slot with DROP_OLDEST means tryEmit never suspends or fails, and triggers sent
     * before collection catches up collapse into one.
     */
    val reloadTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Loads from the first page on start and on every refresh; reloadTrigger fetches the next page
    val state: StateFlow<LoadingState<Any?>> = (if (flow != null) merge(flow, refreshTrigger) else refreshTrigger)
        .onStart { emit(Unit) }
        .transformLatest<Unit, LoadingState<Any?>> { collectHomeSection(title, this@HomeSectionState) }
        .fillPreviousData()
        .stateIn(scope, SharingStarted.WhileSubscribed(), IdleLoadingState)
}
