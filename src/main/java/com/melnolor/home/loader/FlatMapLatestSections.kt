/*
 * Combines the trending loader's state with each section's state, in list order, and forwards
 * every merged result to the collector.
 */
package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.melnolor.home.HomeSectionState
import com.melnolor.loading.LoadingState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.emitAll

internal suspend fun FirebaseHomeSectionLoader.emitFlatMapLatest(
    collector: FlowCollector<LoadingState<*>>,
    sections: List<Pair<HomeModuleItem, HomeSectionState>>
) {
    // Trending always comes first, so states.first() in emitCombinedStates refers to it.
    val flows = ((listOf(trendingLoader.state) + sections.map { it.second.state })
            as Collection<Flow<LoadingState<*>>>).toTypedArray()
    collector.emitAll(
        combineTransform(*flows) { emitCombinedStates(it) }
    )
}
