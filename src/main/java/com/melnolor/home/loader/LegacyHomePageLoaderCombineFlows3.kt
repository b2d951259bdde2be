/*
 * Merges one loading state per section into a single state for the whole page and emits it to the
 * collector. The sections that have data and at least one item are gathered in array order. The
 * page state is success only when every section succeeded, error only when every section failed,
 * and partial in every other case.
 */
package com.melnolor.home.loader

import sections.SectionData
import com.melnolor.loading.ErrorState
import com.melnolor.loading.LoadingState
import com.melnolor.loading.PartialState
import com.melnolor.loading.SuccessState
import kotlinx.coroutines.flow.FlowCollector

class LegacyHomePageLoaderCombineFlows3(
    val loader: LegacyHomePageLoader,
) : suspend (FlowCollector<LoadingState<List<SectionData>>>, Array<LoadingState<SectionData>>) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<LoadingState<List<SectionData>>>,
        array: Array<LoadingState<SectionData>>,
    ) {
        val successData = buildList<SectionData> {
            for (state in array) {
                // Drops sections whose data is null or whose items list is empty, so they never
                // reach the emitted list.
                state.data?.takeIf { it.items.isNotEmpty() }?.let(::add)
            }
        }

        // All loaded -> success; all failed -> error carrying the first state's error; otherwise partial.
        collector.emit(
            when {
                // For an empty array all() returns true, so this branch wins and emits
                // SuccessState with an empty list.
                array.all { it is SuccessState } -> SuccessState(successData)
                // The first state's error must be non-null here, because !! throws otherwise.
                array.all { it is ErrorState } -> ErrorState(successData, array.first().error!!)
                else -> PartialState(successData)
            }
        )
    }
}
