/*
 * Runs the product list screen by feeding sort order changes, refresh requests and filter edits
 * into loadState, which restarts a paging loop through flatMapLatest on each of them. The refresh
 * trigger is seeded with one emission on start, so the first load runs without any request. The
 * loop reads currentParams for every page, publishes each page as a LoadingState and the
 * accumulated products as pagingItems, then waits for a next-page request. Derived flows such as
 * response, metadata, the filter and sort flags and the navigation items all read loadState. Click
 * handlers emit one-shot events and analytics.
 */
package com.melnolor.list

import app.melnolor.util.trackViewModeChange
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.analytics.event.GenericEvent
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.data.local.prefs.AppPreferences
import com.melnolor.list.data.ProductListQuery
import com.melnolor.list.data.ProductListRepository
import com.melnolor.list.filter.FilterViewModel
import com.melnolor.list.taskBar.ProductListSortOrder
import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadState
import com.melnolor.loading.LoadingState
import com.melnolor.loading.IdleLoadingState
import com.norvotec.api.ApiClient
import com.melnolor.ext.toMelnolorHttpUrl
import com.melnolor.list.navigations.NavigationListState
import com.norvotec.model.QueryParameterValue
import com.norvotec.model.QueryParametersBuilder
import com.norvotec.refactormodel.ProductNavigation
import com.norvotec.refactormodel.RefactorProduct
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
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CancellationException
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
import app.config.RemoteConfigRepository
import timber.log.Timber
import app.viewmodel.EventViewModel

class ProductListViewModel(
    initialQuery: ProductListQuery,
    val repository: ProductListRepository,
    val analytics: ProductListAnalytics,
    val utils: ResourceResolver,
    val apiClient: ApiClient,
    val prefs: AppPreferences,
    val remoteConfig: RemoteConfigRepository,
    val tracker: AnalyticEventRepository,
): EventViewModel() {

    /**
     * currentParams starts as this same map and hasFilterApplied compares the two, so the flag
     * stays false until a filter edit replaces currentParams.
     */
    val queryParams = initialQuery.toQueryParams()
        .toMutableMap()

    var currentParams: Map<String, String> = queryParams

    val sortOrder = MutableStateFlow(ProductListSortOrder.PRODUCT_SORT_ORDER_DEFAULT)

    /**
     * A one-slot buffer with DROP_OLDEST means tryEmit never fails. A burst of refreshes
     * collapses, which is fine because combine only needs the latest signal.
     */
    val refreshTrigger = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Nothing but the logging collector in init reads these uptimes.
     */
    val uptimeEvents = MutableSharedFlow<Long>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    val gridViewToggleEnabled = remoteConfig
        .getBoolean(FirebaseRemoteConfigBooleanKey.ENABLE_GRID_VIEW_TOGGLE)

    val searchPlaceholder: String = remoteConfig.getString(FirebaseRemoteConfigStringKey.HOME_SEARCH_PLACEHOLDER_TEXT)

    /**
     * This starts as the remote-config default. The first init block then replaces it with the
     * stored preference, passing the default in as the fallback.
     */
    val gridMode = MutableStateFlow(
        remoteConfig
            .getBoolean(FirebaseRemoteConfigBooleanKey.GRID_VIEW_SET_AS_DEFAULT)
    )

    init {
        // The stored grid choice, when set, wins over the remote-config default.
        viewModelScope.launch {
            gridMode.value = prefs.getGridViewEnabled(gridMode.value)
        }
    }

    /**
     * Every product loaded so far for the current query and sort order, page after page, with the
     * state of the latest page fetch.
     */
    private val mutablePagingItems = MutableStateFlow<LoadState<List<RefactorProduct>>>(LoadState.Idle)
    val pagingItems: StateFlow<LoadState<List<RefactorProduct>>> = mutablePagingItems

    /**
     * A request only counts while the page loop waits for one: with no subscriber the shared
     * flow drops it, so requests made during a fetch never load an extra page.
     */
    private val nextPageRequests = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    // Reloads the product list whenever the sort order changes or a refresh is requested
    @OptIn(ExperimentalCoroutinesApi::class)
    val loadState = combine(sortOrder, refreshTrigger.onStart { emit(Unit) }) { order, _ ->
        order
    }
        .flatMapLatest { order ->
            productPages(order)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, IdleLoadingState)

    /**
     * Loads the first page, then one more page per next-page request while the latest response
     * reports a next page. After a failed page the same page is fetched again on the next request.
     */
    private fun productPages(order: ProductListSortOrder) = flow<LoadingState<RestProductListResponse>> {
        // latest keeps the last successful response, so progress and error states still carry it.
        // loaded is the running product list and stays null until a page succeeds.
        var latest: RestProductListResponse? = null
        var loaded: List<RefactorProduct>? = null
        while (true) {
            // Progress is published on both channels: to loadState through emit, and to
            // pagingItems directly, keeping the products already shown.
            emit(InProgressState(latest))
            mutablePagingItems.value = LoadState.InProgress(loaded)
            // The params are copied on every pass, so each page uses the parameters current at
            // that moment. order_by is added only when the sort order has an apiName.
            val params = LinkedHashMap<String, Any>(currentParams)
            order.apiName?.also { params["order_by"] = it }
            // The offset is the number of products loaded so far. After two full pages of
            // PAGE_SIZE 30 it is 60, and after a failure it does not move, so the retry asks for
            // the same page.
            params["offset"] = loaded?.size ?: 0
            params["limit"] = PAGE_SIZE
            try {
                val page = repository.fetchQuery(params)
                latest = page
                loaded = loaded.orEmpty() + page.products
                emit(ContentState(page))
                mutablePagingItems.value = LoadState.Content(loaded)
                // A missing meta or a hasNext other than true ends the loop and the flow
                // completes, so loadState keeps showing the last ContentState.
                if (page.meta?.hasNext != true) break
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Product list page failed")
                emit(ErrorState(latest, e))
                mutablePagingItems.value = LoadState.Error(e, loaded)
            }
            // Both onReachingEndOfList and onRetryClick resume the loop here, after a successful
            // page and after a failed one alike.
            nextPageRequests.first()
        }
    }

    /**
     * Carries NavigateToBanner, NavigateToNavigationItem and ProductListEvent.ScrollToTop. With
     * one slot and DROP_OLDEST, an unconsumed event is replaced by the next one.
     */
    val events = MutableSharedFlow<Any>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * Edits of the query parameters asked for by the filter dialog; each one reloads the list.
     */
    val filterActions = MutableSharedFlow<(QueryParametersBuilder) -> Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    /**
     * This is null whenever the latest state is not content, so it drops back to null during each
     * page fetch or reload. distinctUntilChanged suppresses repeats of an equal value.
     */
    val response = loadState
        .map { state -> (state as? ContentState<*>)?.data }
        .map { data -> data as? RestProductListResponse }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The latest loaded response; unlike response it keeps its value while the next page or a
     * reload is in progress.
     */
    val metadata = loadState
        .mapNotNull { state -> (state as? ContentState<*>)?.data as? RestProductListResponse }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * take(1) fixes this to the display of the first loaded response, so later pages and reloads
     * leave it unchanged. It stays null until then.
     */
    val initialDisplay = loadState
        .map { state -> (state as? ContentState<*>)?.data as? RestProductListResponse }
        .filterNotNull()
        .take(1)
        .map { it.display }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Content is mapped to idle, so this only ever reports progress, errors or idle.
     */
    val loadingState = loadState
        .map { state -> if (state is ContentState<*>) IdleLoadingState else state }
        .stateIn(viewModelScope, SharingStarted.Eagerly, IdleLoadingState)

    /**
     * The scan keeps its previous value on non-content states, so the flag changes only when a
     * page loads; the seed's null is filtered out and stateIn supplies false. The comparison is
     * map equality: adding a MelnolorFirst field to an initial query of only q gives true, while a
     * filter edit that ends with the same keys and values gives false.
     */
    val hasFilterApplied = loadState
        .scan(FilterScanState(null, null)) { previous, state ->
            if (state is ContentState<*>) FilterScanState(state, currentParams != queryParams) else previous
        }
        .map { it.hasFilterApplied }
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * True for any order other than the default, whether or not a reload has finished.
     */
    val sortOrderChanged = sortOrder
        .map { order -> order != ProductListSortOrder.PRODUCT_SORT_ORDER_DEFAULT }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val hasSortOrderSupplied: StateFlow<Boolean> get() = sortOrderChanged

    /**
     * This updates only on content, so the checkbox state holds through page fetches and errors.
     */
    val melnolorFirstChecked = loadState
        .mapNotNull { state ->
            ((state as? ContentState<*>)?.data as? RestProductListResponse)?.let { hasMelnolorFirst(it) }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val hasKfFilterApplied: StateFlow<Boolean> get() = melnolorFirstChecked

    /**
     * response is collected straight into ProductNavigationCollector. A null response or a null
     * display makes it emit nothing, so the last sections remain. navigationItems collects this
     * eagerly, which keeps the WhileSubscribed upstream running.
     */
    val navigationSections = flow<Any?> {
        response.collect(ProductNavigationCollector(this, this@ProductListViewModel))
    }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList<Any>())

    /**
     * One navigation list per row of navigations, in the order ProductNavigationCollector gives.
     */
    @Suppress("UNCHECKED_CAST")
    val navigationItems: StateFlow<List<NavigationListState>> = navigationSections
        .map { sections ->
            val display = metadata.value?.display ?: return@map emptyList()
            (sections as List<Pair<ProductNavigationType, List<Pair<String?, List<ProductNavigation>>>>>)
                .flatMap { (type, rows) ->
                    rows.map { (title, row) ->
                        NavigationListMapper(type, display, mapOf(type to listOfNotNull(title)), this).invoke(row)
                    }
                }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The first lambda forwards the dialog's edits to filterActions. The second resets to the
     * initial query. The dialog sees department filters derived from loadState, with
     * distinctUntilChanged dropping repeated equal states.
     */
    val filterDelegate = FilterViewModel(
        { action -> filterActions.tryEmit(action) },
        {
            // currentParams is reset before the trigger fires, so the reload uses the initial
            // parameters and hasFilterApplied turns false once content arrives.
            currentParams = queryParams
            refreshTrigger.tryEmit(Unit)
        },
        utils,
        viewModelScope,
        analytics,
        loadState
            .map { state -> state.toFilterLoadState() }
            .distinctUntilChanged(),
        hasFilterApplied,
    )

    val keywords = initialQuery.keywords

    init {
        // This records which query opened the screen as a Crashlytics log line, so it appears
        // alongside any later crash report.
        val crumb = "Opened Product list - $initialQuery"
        Timber.d("Crashlytics breadcrumb: $crumb")
        FirebaseCrashlytics.getInstance().log(crumb)

        analytics.viewScreen()

        viewModelScope.launch {
            uptimeEvents.collect { uptime ->
                Timber.d("Product list reload requested at uptime $uptime for $currentParams")
            }
        }

        viewModelScope.launch {
            // Fires once per distinct non-null response, which means once for every page loaded.
            response.filterNotNull().collect { analytics.onSearchProductsLoaded(it) }
        }

        viewModelScope.launch {
            // Each value string is split on commas into a set for the builder, then joined back.
            // For example "a,b" becomes {a, b} and returns as "a,b" unless the action changes it.
            filterActions.collect { action ->
                val builder = QueryParametersBuilder(
                    currentParams.mapValues { it.value.split(",").toMutableSet() }.toMutableMap()
                )
                action(builder)
                // currentParams must be set before the trigger fires, because the load reads it
                // when flatMapLatest starts.
                currentParams = builder.build().mapValues { (_, value) ->
                    when (value) {
                        is QueryParameterValue.String -> value.value
                        is QueryParameterValue.List -> value.value.joinToString(",") { it.value }
                    }
                }
                refreshTrigger.tryEmit(Unit)
            }
        }
    }

    fun onBannerClicked(banner: RestBanner, position: Int) {
        // The event is emitted before tracking, so navigation does not wait on analytics.
        events.tryEmit(NavigateToBanner(banner))

        analytics.trackBannerClicked(banner.analyticsData(position))
    }

    fun onNavigationClicked(navigation: NavigationItem) {
        val path = navigation.href
        // The event receives the absolute URL, while tracking below records the raw href path.
        val link = path.toMelnolorHttpUrl().toString()

        events.tryEmit(NavigateToNavigationItem(link))

        // The when has no else branch, so a new ProductNavigationType constant will not compile
        // until it gets an event name here.
        val eventName = when (navigation.type) {
            ProductNavigationType.COLUMN -> "Column Nav Clicked"
            ProductNavigationType.CIRCLE -> "Circle Nav Clicked"
        }

        tracker.track(
            GenericEvent(
                name       = eventName,
                properties = mapOf(
                    "name" to navigation.title,
                    "path" to path,
                )
            )
        )
    }

    /**
     * Uptime is emitted only while the current state is content; during a fetch or after an error
     * the call does nothing.
     */
    fun recordLoadStart() {
        if (loadState.value is ContentState<*>) {
            uptimeEvents.tryEmit(SystemClock.uptimeMillis())
        }
    }

    /**
     * The flow changes at once, while the preference is written asynchronously in viewModelScope.
     */
    fun toggleGridMode() {
        val mode = !gridMode.value
        gridMode.value = mode

        viewModelScope.launch {
            prefs.setGridViewEnabled(mode)
        }

        tracker.trackViewModeChange("Toggled Product List layout", mode)
    }

    fun onReachingEndOfList() {
        // Only a fully loaded page asks for the next one; a failed page waits for a retry.
        if (mutablePagingItems.value is LoadState.Content) {
            nextPageRequests.tryEmit(Unit)
        }
    }

    /**
     * This is unconditional. After a failure it refetches the failed page, and after a successful
     * page that reports a next one it loads that page. During a fetch, or once the last page has
     * loaded, nothing is waiting, so the request is dropped.
     */
    fun onRetryClick() {
        nextPageRequests.tryEmit(Unit)
    }

    /**
     * Setting the order it already has leaves the MutableStateFlow unchanged, so no reload
     * happens, but ScrollToTop and the analytics call still fire.
     */
    fun onSetSortOrder(order: ProductListSortOrder) {
        analytics.trackSetSortOrder(order)
        sortOrder.value = order
        events.tryEmit(ProductListEvent.ScrollToTop)
    }

    /**
     * The edit goes through the filterActions collector in init, which rewrites currentParams and
     * then triggers the reload.
     */
    fun onKfFilterCheckedChanged(checked: Boolean) {
        analytics.trackKfToggled(checked)
        val field = FilterField.Known.MelnolorFirst.value
        filterActions.tryEmit { builder ->
            if (checked) builder.set(field, "true") else builder.remove(field)
        }
    }

    /**
     * The last content seen by the scan, and whether the query then differed from the initial one.
     */
    data class FilterScanState(val state: LoadingState<*>?, val hasFilterApplied: Boolean?)

    companion object {

        /** Products requested per page. */
        const val PAGE_SIZE = 30

        @JvmStatic
        fun LoadingState<*>.toFilterLoadState(): LoadState<List<Filter>> {
            val filters = (data as? RestProductListResponse)?.departmentFilters.orEmpty()
            return when (this) {
                is ContentState<*> -> LoadState.Content(filters)
                is InProgressState<*> -> LoadState.InProgress(filters)
                is ErrorState<*> -> LoadState.Error(error, filters)
                else -> LoadState.Idle
            }
        }

        @JvmStatic
        fun hasMelnolorFirst(response: RestProductListResponse): Boolean {
            // False with no filters or no MelnolorFirst checkbox filter; otherwise its active flag.
            val filters = response.departmentFilters ?: return false
            // Only the first checkbox filter whose field is MelnolorFirst is considered.
            val melnolorFirst = filters.filterIsInstance<Filter.Checkboxes>()
                .firstOrNull { it.field == FilterField.Known.MelnolorFirst }
            return melnolorFirst != null && melnolorFirst.active
        }
    }
}
