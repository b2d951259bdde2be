/*
 * Turns a stream of loaded filter lists into the UI state of a filter dialog: an overview page of
 * grouped items, plus sub-dialogs for single choices or checkboxes that each keep the overview
 * they were opened from. User actions never change the filters locally; they pass a
 * query-parameter edit to doRequestFiltering, and the next Content value from loadState rebuilds
 * the state. All derived flows start eagerly in viewModelScope, so they hold values before any
 * collector attaches. Checkbox search text is debounced through one cancellable job, and close
 * requests go out as one-shot timestamped events.
 */
package com.melnolor.list.filter

import android.os.SystemClock
import com.melnolor.R
import com.melnolor.common.utils.ResourceResolver
import com.melnolor.list.ProductListAnalytics
import com.melnolor.loading.LoadState
import com.norvotec.CurrencyFormatter
import com.norvotec.model.QueryParametersBuilder
import com.norvotec.refactorresponse.Filter
import com.norvotec.refactorresponse.FilterField
import com.norvotec.refactorresponse.FilterIcon
import com.norvotec.refactorresponse.FilterIconLocation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.collections.ArrayDeque

/**
 * doRequestFiltering receives a function that edits a QueryParametersBuilder; every edit built in
 * this class sets or removes a single key.
 */
class FilterViewModel(
    private val doRequestFiltering: (((QueryParametersBuilder) -> Unit) -> Unit),
    private val onResetFilter: () -> Unit,
    private val resourceResolver: ResourceResolver,
    private val viewModelScope: CoroutineScope,
    private val productListAnalytics: ProductListAnalytics,
    private val loadState: Flow<LoadState<List<Filter>>>,
    hasFilterApplied: Flow<Boolean>
) {

    /**
     * Starts as an empty overview until the first Content value arrives; only this class writes
     * it.
     */
    private val mutableUIState: MutableStateFlow<FilterUIState> =
        MutableStateFlow(FilterUIState.OverviewState(listOf()))
    val uiState: StateFlow<FilterUIState> = mutableUIState

    /**
     * Mirrors hasFilterApplied and reads false until that source emits.
     */
    val resetButtonVisible: StateFlow<Boolean> =
        hasFilterApplied.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * True only while loadState is InProgress; Content and every other state read as false.
     */
    private val isLoading = loadState.map { it is LoadState.InProgress }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    fun isLoading(): StateFlow<Boolean> = isLoading

    /**
     * With no replay and one extra slot that drops the oldest value, tryEmit never suspends or
     * fails; an event sent while nobody collects is lost rather than delivered later.
     */
    private val mutableCloseEvents =
        MutableSharedFlow<Long>(replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val closeEvents: SharedFlow<Long> = mutableCloseEvents

    /**
     * True whenever a sub-dialog is shown, since every non-overview state is a single-choice or
     * checkbox page.
     */
    private val canGoBack = mutableUIState.map { it !is FilterUIState.OverviewState }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    fun getCanGoBack(): StateFlow<Boolean> = canGoBack

    init {
        viewModelScope.launch {
            // Other load states are ignored here, so an error or a load in progress leaves the
            // current page on screen.
            loadState.collect { state ->
                if (state is LoadState.Content) {
                    onFiltersLoaded(state.data)
                }
            }
        }
    }

    private fun requestFiltering(action: (QueryParametersBuilder) -> Unit) {
        doRequestFiltering(action)
    }

    /**
     * Holds the pending debounced search so that a newer keystroke can cancel it.
     */
    private var lastCheckboxesSearchJob: Job? = null

    /**
     * Called for each Content value; the new overview is built first so that any rebuilt
     * sub-dialog points back at it rather than at the stale one.
     */
    internal fun onFiltersLoaded(result: List<Filter>) {
        val newOverviewState = buildOverviewState(result)

        // While a sub-dialog is showing, rebuild that sub-dialog from the new filters
        // instead of going back to the overview state.
        val currentState = mutableUIState.value
        // The open page is matched to the new data by field only, so its type can change, e.g. a
        // field that became a Range reopens as a single-choice page. A rebuilt checkbox page
        // starts with an empty search box.
        if (currentState !is FilterUIState.OverviewState) {
            val field = when (currentState) {
                is FilterUIState.CheckboxesState -> currentState.field
                is FilterUIState.SingleChoicesState -> currentState.field
                else -> throw NoWhenBranchMatchedException()
            }
            mutableUIState.value = when (val filter = result.firstOrNull { it.field == field }) {
                is Filter.Checkboxes -> buildCheckboxesState(newOverviewState, filter)
                is Filter.Range -> buildRangeState(newOverviewState, filter)
                is Filter.Links -> buildLinksState(newOverviewState, filter)
                // The field is gone from the new result, so the sub-dialog closes.
                null -> {
                    newOverviewState
                }
            }
        } else {
            mutableUIState.value = newOverviewState
        }
    }

    internal fun onLinkClicked(filter: Filter.Links, item: Filter.Links.Item) {
        // A null value comes from the leading "all" entry built in buildLinksState, so clicking it
        // clears the parameter.
        val field = item.value

        // Only the category field is tracked; other link fields send no analytics.
        if (filter.field == FilterField.Known.Category) {
            if (field == null) {
                productListAnalytics.trackClearCategoryFilter()
            } else {
                productListAnalytics.trackSetCategoryFilter(field)
            }
        }

        // The edit is only handed off; the checked item changes once the reloaded filters arrive.
        requestFiltering { builder ->
            if (field == null) {
                builder.remove(filter.field.value)
            } else {
                builder.set(filter.field.value, field)
            }
        }
    }

    internal fun onCheckboxItemClicked(
        originalField: FilterField,
        option: Filter.Checkboxes.Option<*>
    ) {
        // An option may write to a different query key than the filter it belongs to.
        val field = option.fieldOverride ?: originalField
        val value = option.value
        // The click flips the option: an active option removes the whole key, not just its own
        // value, and an inactive one replaces the key's value with this option's value.
        requestFiltering { builder ->
            if (option.active) {
                builder.remove(field.value)
            } else {
                builder.set(field.value, value.toString())
            }
        }
    }

    fun onResetClicked() {
        onResetFilter()
        productListAnalytics.trackReset()
    }

    /**
     * The restored overview is the one stored in the sub-dialog state when it was opened or last
     * rebuilt.
     */
    fun onBackPressed() {
        // From a sub-dialog, Back returns to the overview page.
        when (val currentState = mutableUIState.value) {
            is FilterUIState.SingleChoicesState -> mutableUIState.value = currentState.overview
            is FilterUIState.CheckboxesState -> mutableUIState.value = currentState.overview
            else -> {
                // Ignore, for the overview state we don't currently need to take any action
            }
        }
    }

    fun onApplyClicked() {
        // Applying just leaves the sub-dialog; each click has already requested its edit.
        onBackPressed()
    }

    fun onShowResultsClicked() {
        onCloseRequested()
    }

    fun onCloseRequested() {
        // The uptime timestamp gives each close event its own value.
        mutableCloseEvents.tryEmit(SystemClock.uptimeMillis())
    }

    /**
     * Reopening the dialog starts on the overview page, dropping any sub-dialog left open.
     */
    fun onDialogOpened() {
        when (val currentState = mutableUIState.value) {
            is FilterUIState.OverviewState -> {
                // NOP
            }
            is FilterUIState.SingleChoicesState -> {
                mutableUIState.value = currentState.overview
            }
            is FilterUIState.CheckboxesState -> {
                mutableUIState.value = currentState.overview
            }
        }
    }

    private fun buildOverviewState(filters: List<Filter>): FilterUIState.OverviewState {

        // Switches are Checkboxes filters on SWITCH_FIELDS, so every element of the first list is
        // Checkboxes and the cast below holds. A switch field of another type lands in the generic
        // group, since it is not in COMMON_FIELDS.
        val (switchesFilters, commonFilters) =
            filters.partition {
                it is Filter.Checkboxes && SWITCH_FIELDS.contains(it.field)
            }

        val (directFilters, genericFilters) = commonFilters.partition { COMMON_FIELDS.contains(it.field) }

        // Groups come in the order switches, common, generic, and an empty group is left out, so
        // an empty filter list gives an overview with no groups.
        return FilterUIState.OverviewState(
            listOfNotNull(
                buildSwitchesOverviewGroup(switchesFilters as List<Filter.Checkboxes>)
                    .takeIf { it.items.isNotEmpty() },
                buildCommonOverviewGroup("common", directFilters)
                    .takeIf { it.items.isNotEmpty() },
                buildCommonOverviewGroup("generic", genericFilters)
                    .takeIf { it.items.isNotEmpty() }
            )
        )
    }

    /**
     * activeAfterToggle true sets the key to this value; false removes the key.
     */
    internal fun onSwitchToggled(field: FilterField, value: String, activeAfterToggle: Boolean) {
        requestFiltering { builder ->
            if (activeAfterToggle) {
                builder.set(field.value, value)
            } else {
                builder.remove(field.value)
            }
        }
        // Tracked after the request is handed off, whichever way the switch went.
        productListAnalytics.trackToggleFilter(field, value)
    }

    /**
     * Each option of every switch filter becomes one switch; options are sorted by title within
     * their filter, and switches with the same field and title collapse to the first.
     */
    private fun buildSwitchesOverviewGroup(filters: List<Filter.Checkboxes>): FilterUIState.OverviewItemGroup {
        return FilterUIState.OverviewItemGroup(
            filters.asSequence().flatMap {
                it.data.orEmpty().sortedBy { option -> option.title }.map { item ->
                    val field = item.fieldOverride ?: it.field

                    // Icon-only options are shown without text.
                    val title = when {
                        // Other options fall back from the override to the option title to the
                        // filter title.
                        item.iconOnly -> null
                        else -> item.titleOverride ?: item.title ?: it.title
                    }

                    // The click handler captures the option's loaded active flag, so it requests
                    // the opposite of the loaded state.
                    FilterUIState.SwitchItem(
                        uiKey = "switches-${field}-$title",
                        field = field,
                        text = title,
                        icon = item.icon?.let { icon ->
                            FilterUIState.IconSpec(
                                res = getDrawableRes(icon),
                                location = item.iconLocation ?: FilterIconLocation.Left,
                                contentDescription = getFilterIconDescription(
                                    title,
                                    icon
                                )
                            )
                        },
                        checked = item.active,
                        onClicked = { onSwitchToggled(field, item.value, !item.active) }
                    )
                }
            }.distinctBy { it.uiKey }.toList()
        )
    }

    /**
     * A non-blank title doubles as the icon's content description; only a null or blank title
     * falls back to a fixed label per icon.
     */
    private fun getFilterIconDescription(title: String?, icon: FilterIcon): String? {
        return when {
            title.isNullOrBlank() -> when (icon) {
                FilterIcon.MelnolorFirst -> "Melnolor First"
                FilterIcon.Melnolor -> "Melnolor"
                FilterIcon.DickSmith -> "Dick Smith"
                FilterIcon.FastDispatch -> "Fast Dispatch"
                FilterIcon.FreeShipping -> "Free Shipping"
            }
            else -> title
        }
    }

    private fun buildCommonOverviewGroup(
        uiKeyPrefix: String,
        filters: List<Filter>
    ): FilterUIState.OverviewItemGroup {
        // Clicks are ignored unless the overview is showing, so a stale click from a hidden page
        // opens nothing.
        fun onItemClicked(filter: Filter) {
            val overviewState = mutableUIState.value as? FilterUIState.OverviewState ?: return
            // The page type follows the filter type: Checkboxes opens a checkbox page, while Range
            // and Links open single-choice pages.
            mutableUIState.value = when (filter) {
                is Filter.Checkboxes -> buildCheckboxesState(overviewState, filter)
                is Filter.Range -> buildRangeState(overviewState, filter)
                is Filter.Links -> buildLinksState(overviewState, filter)
            }
        }

        return FilterUIState.OverviewItemGroup(
            filters.asSequence().map {
                // displayValues always holds at least one entry, because retrieveActiveTitles
                // falls back to the field's default text.
                FilterUIState.StaticItem(
                    uiKey = "$uiKeyPrefix-${it.field}",
                    field = it.field,
                    title = it.title,
                    displayValues = retrieveActiveTitles(it, resourceResolver),
                    onClicked = { onItemClicked(it) }
                )
            }.distinctBy { it.uiKey }.toList()
        )
    }

    private fun buildLinksState(
        overviewState: FilterUIState.OverviewState,
        filter: Filter.Links
    ): FilterUIState.SingleChoicesState {
        val allItems = filter.data.orEmpty()

        val currentCategories = ArrayDeque<Filter.Links.Item>()
        val activeItem = filter.findDeepestActiveLink()
        val subCategories: Sequence<Filter.Links.Item>

        // Example: with items A (no parent), B (parent A) and C (parent B), and C active with no
        // children, the walk adds B, then A, giving primary [all, A, B] and C with its siblings as
        // secondary. If C had children, C would be appended to primary and its children would
        // become secondary.
        if (activeItem != null) {
            // Walk up through the parents of the active link, at most MAX_LINKS_DEPTH levels.
            var currentItem: Filter.Links.Item = activeItem
            // The depth cap ends the walk on a parent chain that loops back on itself; a parent
            // missing from the list ends it early.
            for (depth in 0 until MAX_LINKS_DEPTH) {
                val parentValue = currentItem.parentValue ?: break
                currentItem = allItems.firstOrNull { it.value == parentValue } ?: break
                currentCategories.addFirst(currentItem)
            }
            // An active link with children becomes the last breadcrumb with its children listed; a
            // leaf stays among its siblings instead.
            if (allItems.any { it.parentValue == activeItem.value }) {
                currentCategories.addLast(activeItem)
                subCategories = allItems.asSequence().filter { it.parentValue == activeItem.value }
            } else {
                subCategories = allItems.asSequence().filter { it.parentValue == activeItem.parentValue }
            }
            // The leading "all" entry has a null value, so clicking it clears the parameter
            // through onLinkClicked.
            currentCategories.addFirst(
                Filter.Links.Item(
                    value = null,
                    title = resourceResolver.getString(getDefaultTextRes(filter.field)),
                    active = false
                )
            )
        } else {
            // With no active link, the page shows only the "all" entry above the top-level links.
            currentCategories.add(
                Filter.Links.Item(
                    value = null,
                    title = resourceResolver.getString(getDefaultTextRes(filter.field)),
                    active = true
                )
            )
            subCategories = allItems.asSequence().filter { it.parentValue == null }
        }

        // Both lists use the same mapping. checked is true only where the value equals the active
        // link's value, so with no active link only null-valued items are checked. Duplicates by
        // value and title are dropped within each list separately.
        val (hierarchicalItems, regularItems) =
            listOf(
                currentCategories.asSequence(),
                subCategories
            ).map { items ->
                items.map { item ->
                    item.toUIStateItem(
                        uiKey = "${item.value}-${item.title}",
                        onClicked = { onLinkClicked(filter, item) },
                        isDefaultValue = item.value == activeItem?.value
                    )
                }.distinctBy { it.uiKey }.toList()
            }

        return FilterUIState.SingleChoicesState(
            overview = overviewState,
            field = filter.field,
            title = filter.title,
            primary = hierarchicalItems,
            secondary = regularItems
        )
    }

    private fun buildRangeState(
        overviewState: FilterUIState.OverviewState,
        filter: Filter.Range
    ): FilterUIState.SingleChoicesState {
        // Clicking the choice that is already selected sends no request; a null value clears the
        // range parameter.
        fun onItemClicked(alreadySelected: Boolean, value: String?) {
            if (alreadySelected) return
            requestFiltering { builder ->
                if (value == null) {
                    builder.remove(filter.field.value)
                } else {
                    builder.set(filter.field.value, value)
                }
            }
        }

        // Any active preset or either bound counts as a filter, which unchecks the "any" item.
        val hasFilter =
            filter.data?.firstOrNull { it.active } != null
                    || filter.maxValue != null
                    || filter.minValue != null

        return FilterUIState.SingleChoicesState(
            overview = overviewState,
            field = filter.field,
            title = filter.title,
            primary = buildList {
                add(
                    FilterUIState.SingleChoiceItem(
                        uiKey = "any",
                        title = resourceResolver.getString(getDefaultTextRes(filter.field)),
                        value = null,
                        checked = hasFilter.not(),
                        onClicked = { onItemClicked(hasFilter.not(), null) },
                    )
                )
                // Preset items take precedence; the custom-bounds item is built only when there
                // are no presets.
                when {
                    !filter.data.isNullOrEmpty() -> {
                        filter.data!!.forEach { item ->
                            add(
                                item.toUIStateItem(::onItemClicked)
                            )
                        }
                    }
                    // A fixed, always-checked item that describes the current bounds; clicking it
                    // does nothing.
                    filter.minValue != null || filter.maxValue != null -> {
                        val rangeTitles = retrieveActiveTitles(filter, resourceResolver)
                        add(
                            FilterUIState.SingleChoiceItem(
                                uiKey = "default",
                                title = rangeTitles.firstOrNull().orEmpty(),
                                value = filter.title,
                                checked = true,
                                onClicked = {}
                            )
                        )
                    }
                }
            }.distinctBy(FilterUIState.SingleChoiceItem::uiKey),
            secondary = emptyList()
        )
    }

    private fun buildCheckboxesState(
        overview: FilterUIState.OverviewState,
        state: Filter.Checkboxes
    ): FilterUIState.CheckboxesState {
        // Groups and plain options are merged and sorted by title, with null titles first. Items
        // with the same target field and value collapse to the first.
        val items = (
                state.groups?.asSequence().orEmpty() + state.data?.asSequence().orEmpty()
                ).sortedBy { it.title }
            .map { item ->
                FilterUIState.CheckboxItem(
                    uiKey = "checkboxes-${item.fieldOverride ?: state.field}-${item.value}",
                    title = item.titleOverride ?: item.title,
                    checked = item.active,
                    icon = item.icon?.let { icon ->
                        FilterUIState.IconSpec(
                            res = getDrawableRes(icon),
                            location = item.iconLocation ?: FilterIconLocation.Left,
                            contentDescription = getFilterIconDescription(item.title, icon)
                        )
                    },
                    onClicked = { onCheckboxItemClicked(state.field, item) }
                )
            }
            .distinctBy { it.uiKey }
            .toList()
        // The unfiltered items are captured in the search callback, so each search filters this
        // full list and not the previous result.
        return FilterUIState.CheckboxesState(
            field = state.field,
            title = state.title,
            overview = overview,
            hasSearchBox = state.showSearchBar,
            searchBoxHint = getSearchBoxHint(state.field),
            searchBoxText = "",
            items = items,
            onSearchTextChanged = { query -> onCheckboxesSearchTextChanged(items, query) }
        )
    }

    private fun onCheckboxesSearchTextChanged(
        originalList: List<FilterUIState.CheckboxItem>,
        query: String
    ) {
        // Typing is ignored unless a checkbox page is showing.
        val currentState = uiState.value as? FilterUIState.CheckboxesState ?: return

        val updatedState = currentState.copy(searchBoxText = query)
        // The text is stored at once so the box echoes the input before the debounce ends.
        mutableUIState.value = updatedState

        // Cancelling first means only the latest keystroke's search can apply.
        lastCheckboxesSearchJob?.cancel()

        query.trim().let { trimmedQuery ->
            if (trimmedQuery.isEmpty()) {
                // A blank or whitespace-only query restores the full list at once, with no delay.
                mutableUIState.value = updatedState.copy(items = originalList)
                return
            }

            lastCheckboxesSearchJob = viewModelScope.launch {
                delay(SEARCH_BOX_DEBOUNCE_MILLS)
                // The identity check drops the result if anything replaced the state during the
                // delay, such as another keystroke or a reload. Example: the query " sa " is
                // trimmed to "sa" and keeps titles such as "Sandals" regardless of case, while
                // items with no title never match.
                if (mutableUIState.value !== updatedState) return@launch
                mutableUIState.value = updatedState.copy(
                    items = originalList.filter { it.title?.contains(trimmedQuery, ignoreCase = true) == true }
                )
            }
        }
    }

    companion object {
        /**
         * Bounds the parent walk in buildLinksState.
         */
        private const val MAX_LINKS_DEPTH = 50
        /**
         * How long to wait after the last keystroke before filtering the checkbox list.
         */
        const val SEARCH_BOX_DEBOUNCE_MILLS = 200L

        /**
         * Checkbox filters on these fields are shown as switches on the overview.
         */
        private val SWITCH_FIELDS = setOf(
            FilterField.Known.MelnolorFirst,
            FilterField.Known.DealsFrom,
            FilterField.Known.Dispatch
        )
        /**
         * These fields form the "common" overview group; every other non-switch field goes to
         * "generic".
         */
        private val COMMON_FIELDS = setOf(
            FilterField.Known.Category,
            FilterField.Known.Brand,
            FilterField.Known.Price
        )

        /**
         * The when is exhaustive, so a new icon kind must be mapped here and in
         * getFilterIconDescription.
         */
        fun getDrawableRes(icon: FilterIcon): Int = when (icon) {
            FilterIcon.MelnolorFirst -> R.drawable.kf_logo
            FilterIcon.Melnolor -> R.drawable.ic_action_bar_melnolor
            FilterIcon.DickSmith -> R.drawable.ic_dicksmith
            FilterIcon.FastDispatch -> R.drawable.ic_outline_fast_dispatch
            FilterIcon.FreeShipping -> R.drawable.free_shipping_pill
        }

        /**
         * Text for the entry that means no selection; fields without their own string share the
         * generic one.
         */
        private fun getDefaultTextRes(field: FilterField): Int {
            return when (field) {
                FilterField.Known.Category -> R.string.all_categories
                FilterField.Known.Brand -> R.string.filter_all_brands
                FilterField.Known.Price -> R.string.filter_any_price
                else -> R.string.filter_all
            }
        }

        /**
         * Brand gets its own hint; every other field shares the generic one.
         */
        private fun getSearchBoxHint(field: FilterField): Int {
            return if (field == FilterField.Known.Brand)
                R.string.filter_search_brands
            else
                R.string.filter_search_generic
        }

        fun Filter.Links.Item.toUIStateItem(
            uiKey: String,
            onClicked: () -> Unit,
            isDefaultValue: Boolean
        ): FilterUIState.SingleChoiceItem {
            return FilterUIState.SingleChoiceItem(
                uiKey = uiKey,
                title = title.orEmpty(),
                value = value,
                checked = isDefaultValue,
                onClicked = onClicked
            )
        }

        /**
         * The item's own active flag drives both its check mark and the no-op on re-click. A null
         * value is shown as an empty string but passed on as null, so clicking it clears the
         * parameter.
         */
        private fun Filter.Range.Item.toUIStateItem(action: (Boolean, String?) -> Unit): FilterUIState.SingleChoiceItem {
            return FilterUIState.SingleChoiceItem(
                uiKey = "$value-$title",
                title = title.orEmpty(),
                value = value.orEmpty(),
                checked = active,
                onClicked = { action(active, value) }
            )
        }

        /**
         * Titles of active groups come first, then active plain options, and both fall back to the
         * filter title when their own title is null.
         */
        private fun Filter.Checkboxes.getActiveTitles(): Sequence<String> {
            // Each group's value is a collection of option values; options covered by an active
            // group are skipped so that they are not listed twice.
            val activeGroupFieldOverrideValue = groups
                .orEmpty()
                .asSequence()
                .filter { it.active }
                .flatMap { it.value.asSequence() }
                .toHashSet()

            return groups
                .orEmpty()
                .asSequence()
                .filter { it.active }
                .map { it.title ?: title.orEmpty() } +
                    data
                        .orEmpty()
                        .asSequence()
                        .filter { it.active && it.value !in activeGroupFieldOverrideValue }
                        .map { it.title ?: title.orEmpty() }
        }

        /**
         * Always returns at least one title: when the lookup finds nothing or an empty list, the
         * field's default text is used.
         */
        fun retrieveActiveTitles(
            filter: Filter,
            resourceResolver: ResourceResolver
        ): List<String> {
            return when (filter) {
                is Filter.Checkboxes ->
                    filter.getActiveTitles().toList().takeIf { it.isNotEmpty() }
                is Filter.Links ->
                    filter.findDeepestActiveLink()?.title?.let { listOf(it) }
                is Filter.Range ->
                    when {
                        // Example: min 50 and max 200 use the full-range string with both amounts
                        // formatted by currencyStringOptionalCents; a single bound uses the above
                        // or under string instead.
                        filter.minValue != null && filter.maxValue != null ->
                            listOf(
                                resourceResolver.getString(
                                    R.string.filter_price_range_full,
                                    CurrencyFormatter.currencyStringOptionalCents(filter.minValue),
                                    CurrencyFormatter.currencyStringOptionalCents(filter.maxValue)
                                )
                            )
                        filter.minValue != null ->
                            listOf(
                                resourceResolver.getString(
                                    R.string.filter_price_range_above,
                                    CurrencyFormatter.currencyStringOptionalCents(filter.minValue)
                                )
                            )
                        filter.maxValue != null ->
                            listOf(
                                resourceResolver.getString(
                                    R.string.filter_price_range_under,
                                    CurrencyFormatter.currencyStringOptionalCents(filter.maxValue)
                                )
                            )
                        else -> {
                            // With no bounds, the first active preset supplies the title.
                            filter.data.orEmpty().firstOrNull { it.active }?.title?.let { listOf(it) }
                        }
                    }
            } ?: listOf(resourceResolver.getString(getDefaultTextRes(filter.field)))
        }

    }
}
