/*
 * Holds the search screen state: the editable term, a placeholder read from remote config, and
 * autocomplete items derived from the term. Clicking a suggestion turns it into a URL or
 * product-list navigation result, saves it to history, and launches the navigation.
 * navigationEvents carries these results.
 */
package com.melnolor.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.RemoteConfigRepository
import com.melnolor.analytics.AnalyticEventRepository
import com.melnolor.list.data.ProductListQuery
import com.melnolor.ext.toMelnolorHttpUrl
import com.norvotec.api.EnvironmentProvider
import com.norvotec.config.FirebaseRemoteConfigStringKey
import com.norvotec.refactormodel.RefactorProductListSuggestion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchViewModel(
    initialSearchTerm: String,
    internal val searchRepository: SearchStateMarker,
    private val environmentProvider: EnvironmentProvider,
    internal val analytics: AnalyticEventRepository,
    remoteConfig: RemoteConfigRepository,
) : ViewModel() {
    private val scope: CoroutineScope = viewModelScope

    val searchTermState = MutableStateFlow(initialSearchTerm)

    val placeholderText = remoteConfig.getString(
        FirebaseRemoteConfigStringKey.HOME_SEARCH_PLACEHOLDER_TEXT)

    /**
     * debounce(300) waits until the term is unchanged for 300 ms, and flatMapLatest cancels an
     * older lookup when a newer term arrives. For example, typing "ca" then "cat" within 300 ms
     * triggers a single lookup for "cat". Lazily starts on the first collector and keeps running
     * in viewModelScope.
     */
    val autoCompletionItems = searchTermState
        .debounce(300)
        .flatMapLatest { query -> flow { suggestionsFor(this, query) } }
        .stateIn(scope, SharingStarted.Lazily, emptyList())

    fun onSuggestionClick(
        suggestion: RefactorProductListSuggestion,
    ) {
        // A non-blank URL wins over the title. When both are blank there is no action, and the
        // suggestion is neither saved nor navigated.
        val action: SearchResultMarker? = when {
            suggestion.url.orEmpty().isNotBlank() -> {
                NavigateToUrl(suggestion.url.orEmpty().toMelnolorHttpUrl())
            }
            suggestion.title.orEmpty().isNotBlank() -> {
                NavigateToProductList(ProductListQuery(suggestion.title.orEmpty()))
            }
            else -> {
                null
            }
        }

        if (action != null) {
            val item = SearchHistoryItem.Suggestion(suggestion)
            (searchRepository as SearchRepositoryImpl).saveHistoryItem(item)
            scope.launch { NavigateToSuggestionAction(this@SearchViewModel, action)() }
        }
    }

    /**
     * Has no replay or buffer, so emit suspends until subscribers receive the value, and a value
     * emitted with no subscribers is dropped.
     */
    internal val navigationEvents = MutableSharedFlow<SearchResultMarker>()
}
