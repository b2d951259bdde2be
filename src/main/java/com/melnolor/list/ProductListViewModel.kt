package com.melnolor.list

import analytics.trackToggle
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.f_2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.common.utils.CommonMarker
import com.melnolor.data.local.prefs.PreferencesMarker
import com.melnolor.list.analytics.ProductListAnalytics
import com.melnolor.list.data.ProductListQuery
import com.melnolor.list.data.ProductListRepository
import com.melnolor.list.filter.FilterViewModel
import com.melnolor.list.taskBar.ProductListSortOrder
import com.melnolor.loading.DataState
import com.melnolor.loading.IdleLoadingState
import com.norvotec.api.ApiClient
import com.norvotec.api.resolveUrl
import com.norvotec.config.FirebaseRemoteConfigBooleanKey
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactormodel.ProductNavigationType
import com.norvotec.refactormodel.RestBanner
import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.RestProductListResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import app.navigation.NavigationItem
import remoteconfig.FirebaseRemoteConfigRepository
import app.config.RemoteConfigRepository
import timber.log.Timber
import app.viewmodel.EventViewModel

class ProductListViewModel(
    initialQuery: ProductListQuery,
    val repository: ProductListRepository,
    val analytics: ProductListAnalytics,
    val utils: CommonMarker,
    val apiClient: ApiClient,
    val prefs: PreferencesMarker,
    val remoteConfig: RemoteConfigRepository,
    val tracker: AnalyticEventRepository,
): EventViewModel() {

    val queryParams = initialQuery.toQueryParams()
        .toMutableMap()

    /**
     * This starts as the same map as queryParams. hasFilterApplied compares the two by content, so
     * it is false until the filter callback swaps in different params.
     */
    var currentParams: Map<String, String> = queryParams

    val sortOrder = MutableStateFlow(ProductListSortOrder.PRODUCT_SORT_ORDER_DEFAULT)

    val refreshTrigger = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val uptimeEvents = MutableSharedFlow<Long>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Construction throws ClassCastException unless remoteConfig is a
     * FirebaseRemoteConfigRepository.
     */
    val gridViewToggleEnabled = (remoteConfig as FirebaseRemoteConfigRepository)
        .getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_GRID_VIEW_TOGGLE)

    val searchPlaceholder: String = f_2.F(remoteConfig, FirebaseRemoteConfigStringKey.HOME_SEARCH_PLACEHOLDER_TEXT)

    val gridMode = MutableStateFlow(
        (remoteConfig as FirebaseRemoteConfigRepository)
            .getBoolean(FirebaseRemoteConfigBooleanKey.GRID_VIEW_SET_AS_DEFAULT)
    )

    init {
        viewModelScope.launch {
            prefs.resetHomeFilterResults()
        }
    }

    // Reloads the product list whenever the sort order changes or a refresh is requested
    @OptIn(ExperimentalCoroutinesApi::class)
    val loadState = combine(sortOrder, refreshTrigger.onStart { emit(Unit) }) { order, _ ->
        order
    }
        .flatMapLatest { order ->
            repository.productList(currentParams, order)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, IdleLoadingState)

    val events = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * While loading, any non-data state maps to null, so this drops to null between results.
     */
    val response = loadState
        .map { state -> (state as? DataState<*>)?.data }
        .map { data -> data as? RestProductListResponse }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only the first loaded result counts, so later reloads and sorts never change it.
     */
    val initialDisplay = loadState
        .map { state -> (state as? DataState<*>)?.data as? RestProductListResponse }
        .filterNotNull()
        .take(1)
        .map { it.l }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val loadingState = loadState
        .map { state -> if (state is DataState<*>) IdleLoadingState else state }
        .stateIn(viewModelScope, SharingStarted.Eagerly, IdleLoadingState)

    val hasFilterApplied = loadState
        .scan(FilterScanState(null, null)) { previous, state ->
            if (state is DataState<*>) FilterScanState(state, currentParams != queryParams) else previous
        }
        .map { it.hasFilterApplied }
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val sortOrderChanged = sortOrder
        .map { order -> order != ProductListSortOrder.PRODUCT_SORT_ORDER_DEFAULT }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val melnolorFirstChecked = loadState
        .mapNotNull { state ->
            ((state as? DataState<*>)?.data as? RestProductListResponse)?.let { hasMelnolorFirst(it) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val navigationSections = flow<Any?> {
        response.collect(ProductNavigationCollector(this, this@ProductListViewModel))
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList<Any>())

    /**
     * Properties initialise in declaration order, so this must stay below loadState, events and
     * hasFilterApplied, or it would receive nulls.
     */
    val filterDelegate = FilterViewModel(
        { params: Map<String, String> ->
            currentParams = params
            // currentParams must be set before the trigger fires, because the load reads it when
            // flatMapLatest starts. The one-slot DROP_OLDEST buffer means tryEmit never fails and
            // bursts of requests collapse into one.
            refreshTrigger.tryEmit(Unit)
        },
        { currentParams },
        utils,
        viewModelScope,
        analytics,
        tracker,
        loadState
            .map { state -> ((state as? DataState<*>)?.data as? RestProductListResponse)?.i }
            .distinctUntilChanged(),
        events,
        hasFilterApplied,
    )

    val keywords = initialQuery.keywords

    init {
        val crumb = "Opened Product list - $initialQuery"
        Timber.d("Crashlytics breadcrumb: $crumb")
        FirebaseCrashlytics.getInstance().log(crumb)

        analytics.trackProductListOpened()

        viewModelScope.launch {
            uptimeEvents.collect { uptime ->
                analytics.trackLoadingPerformance(currentParams, uptime)
            }
        }
    }

    fun onBannerClicked(banner: RestBanner, position: Int) {
        events.tryEmit(NavigateToBanner(banner))

        response.value?.let {
            analytics.trackBannerImpressions(
                productListResponse = it,
                queryParams = banner.trackingParams(position)
            )
        }
    }

    fun onNavigationClicked(navigation: NavigationItem) {
        val path = navigation.href
        val link = apiClient.resolveUrl(path).url

        analytics.trackItemClick(navigation)

        events.tryEmit(NavigateToNavigationItem(link))

        // Written as an exhaustive when expression, so adding a ProductNavigationType will not
        // compile until it gets an event name.
        val eventName = when (navigation.type) {
            ProductNavigationType.COLUMN -> "Column Nav Clicked"
            ProductNavigationType.CIRCLE -> "Circle Nav Clicked"
        }

        tracker.track(
            GenericEvent(
                name       = eventName,
                parameters = mapOf(
                    "name" to navigation.title,
                    "path" to path,
                )
            )
        )
    }

    fun recordLoadStart() {
        // Only records a start once a list is loaded. Earlier calls are ignored.
        if (loadState.value is DataState<*>) {
            uptimeEvents.tryEmit(SystemClock.uptimeMillis())
        }
    }

    fun toggleGridMode() {
        val mode = !gridMode.value
        // The UI switches at once; the preference is written asynchronously.
        gridMode.value = mode

        viewModelScope.launch {
            prefs.putGridViewSetAsDefault(mode)
        }

        tracker.trackToggle("Toggled Product List layout", mode)
    }

    companion object {

        @JvmStatic
        fun hasMelnolorFirst(response: RestProductListResponse): Boolean {
            // False with no filters or no MelnolorFirst checkbox filter; otherwise its c flag.
            val filters = response.i ?: return false
            val melnolorFirst = filters.filterIsInstance<Filter.Checkboxes>()
                .firstOrNull { it.a == FilterField.Known.MelnolorFirst }
            return melnolorFirst != null && melnolorFirst.c
        }
    }
}
