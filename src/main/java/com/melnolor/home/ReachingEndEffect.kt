/*
 * When reachingEnd is true, fires the reload trigger of the section whose id is last in the loaded
 * data. When it is false, nothing happens.
 */
package com.melnolor.home

import com.melnolor.loading.LoadingState
import home.model.LoadingData

class ReachingEndEffect(
    val reachingEnd: Boolean,
    val vm: HomeViewModel,
    private val sectionsState: LoadingState<List<LoadingData>>
) {
    suspend fun run() {
        if (reachingEnd) {
            val loader = vm.homeLoader
            val lastId = sectionsState.data
                ?.lastOrNull()
                ?.id
                // Missing data or an empty list gives a null id, and then nothing is triggered.
                if (lastId != null) {
                    // The id "trending" uses the loader's own trending section. Any other id, for
                    // example "news", is matched against the first sections entry whose first.id
                    // is "news", and an id with no match is ignored.
                    when (lastId) {
                        "trending" -> {
                            loader.trendingSection.reloadTrigger.tryEmit(Unit)
                        }
                        else -> {
                            val section = loader.sections.value
                                .firstOrNull { it.first.id == lastId }
                            section?.second?.reloadTrigger?.tryEmit(Unit)
                        }
                    }
                }
        }
    }
}
