/*
 * Builds the home page section list. Refresh signals drive module fetches, and the results are
 * held as state behind a fixed trending section. Nothing is fetched until allSections gets its
 * first collector; from then on, sharing keeps running in the given scope.
 */
package com.melnolor.home.loader

import app.adapters.HomeModuleItem
import com.melnolor.common.utils.CommonMarker
import com.melnolor.home.HomeCallbackLambda
import com.melnolor.home.HomePageService
import com.melnolor.home.HomeSectionState
import com.melnolor.loading.IdleLoadingState
import com.squareup.moshi.Moshi
import app.config.RemoteConfigRepository
import customer.CustomerSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withContext
import app.lifecycle.CloseableCoroutineScope

class FirebaseHomeSectionLoader(
    internal val moshi: Moshi,
    internal val repository: RemoteConfigRepository,
    internal val customerSource: CustomerSource,
    marker: CommonMarker,
    internal val homePageService: HomePageService,
    internal val scope: CloseableCoroutineScope,
) {
    /**
     * With one extra slot and DROP_OLDEST, tryEmit never fails, and quick repeated refreshes
     * collapse into the newest pending one. Emissions made before any collector exists are
     * dropped.
     */
    private val refreshEvents =
        MutableSharedFlow<Unit>(
            extraBufferCapacity = 1,
            onBufferOverflow =
                BufferOverflow.DROP_OLDEST,
        )
    /**
     * onStart gives one fetch on the first collection, then one fetch per refresh event. The scan
     * seed makes the first value an empty list, and each later fetch result replaces the previous
     * one outright.
     */
    private val dynamicLoaders: StateFlow<List<Any?>> =
        flow { refreshEvents.onStart { emit(Unit) }.collect(FetchModulesCollector(this, this@FirebaseHomeSectionLoader)) }
            .scan(emptyList<Any?>()) { _, modules -> modules as List<Any?> }
            .stateIn(scope, SharingStarted.Lazily, emptyList())

    internal val trendingLoader =
        HomeSectionState(
            title = "Trending",
            loader = { page -> loadTrendingPage(page) },
            refresher = HomeCallbackLambda(marker, 2),
            flow = null,
            scope = scope,
        )

    /**
     * Holds IdleLoadingState until the first list arrives. After that it holds trendingLoader
     * alone, from the empty seed, and then trendingLoader followed by the fetched modules.
     */
    val allSections: StateFlow<Any?> =
        dynamicLoaders.flatMapLatest { loaders -> flowOf(listOf<Any?>(trendingLoader) + loaders) }
        .stateIn(
            scope,
            SharingStarted.Lazily,
            IdleLoadingState,
        )

    /**
     * Moves the work to Dispatchers.Default; errors thrown here are caught by
     * FetchModulesCollector.
     */
    suspend fun fetchModules(): List<HomeModuleItem> =
        withContext(Dispatchers.Default) {
            fetchModulesFromConfig()
        }

    fun refresh() {
        // No section id is given here, so the dynamic sections are refreshed.
        val sectionId: String? = null
        if (sectionId == "trending") {
            trendingLoader.refreshTrigger.tryEmit(Unit)
        } else {
            refreshEvents.tryEmit(Unit)
        }
    }
}
