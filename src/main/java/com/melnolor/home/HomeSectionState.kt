package com.melnolor.home

import com.melnolor.loading.IdleLoadingState
import com.melnolor.loading.LoadingState
import com.melnolor.loading.fillPreviousData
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

/**
 * transformLatest cancels a loader call that is still running when a new trigger arrives, so only
 * the newest result is emitted. WhileSubscribed stops loading when the last collector leaves. A
 * new collector then starts over with the onStart load.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class HomeSectionState(
    title: String,
    val loader: suspend (String) -> Any?,
    val refresher: suspend (String) -> Any?,
    flow: Flow<Unit>?,
    scope: CoroutineScope,
) {
    /**
     * One slot of extra buffer plus DROP_OLDEST means tryEmit always succeeds. Rapid emissions
     * collapse into at most one pending reload.
     */
    val reloadTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    // Loads once on start and again on every trigger emission
    @Suppress("UNCHECKED_CAST")
    val state: StateFlow<Any?> = (if (flow != null) merge(flow, reloadTrigger) else reloadTrigger)
        .onStart { emit(Unit) }
        .transformLatest<Unit, LoadingState<Any?>> { emit(loader(title) as LoadingState<Any?>) }
        .fillPreviousData()
        .stateIn(scope, SharingStarted.WhileSubscribed(), IdleLoadingState)
}
