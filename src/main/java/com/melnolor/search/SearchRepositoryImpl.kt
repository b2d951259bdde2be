/*
 * Keeps search history as JSON under "lastSearchTerms" in the private "search_history"
 * SharedPreferences, reads it back with a Moshi adapter built lazily, and fetches autocomplete
 * suggestions from the API. Building an instance launches a legacy migration on GlobalScope,
 * guarded by the "lastSearchTermMigrated" flag so it runs once. It also launches a customer search
 * sync on every construction. Saving an item runs on the main dispatcher. historyUpdates is a
 * signal flow that keeps at most one pending signal.
 */
package com.melnolor.search

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import app.result.Failure
import app.result.Success
import com.norvotec.api.ApiClient
import com.norvotec.api.EnvironmentProvider
import com.norvotec.refactormodel.RefactorProductListSuggestion
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonAdapter
import customer.CustomerSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import reporting.ErrorReporter
import com.melnolor.search.saveHistoryItem as persistHistoryItem

class SearchRepositoryImpl(
    private val apiClient: ApiClient,
    moshi: Moshi,
    application: Application,
    environmentProvider: EnvironmentProvider,
    customerSource: CustomerSource,
) : SearchStateMarker {
    private val scope: CoroutineScope = GlobalScope
    @Suppress("UNCHECKED_CAST")
    internal val searchTermsJson = lazy(SearchSupplier(moshi, 1) as () -> JsonAdapter<List<SearchHistoryItem>>)

    /**
     * Returns an empty list when nothing is stored, when parsing throws, or when the adapter
     * returns null. Parse failures are reported but not rethrown.
     */
    fun readSearchTerms(): List<SearchHistoryItem> {
        var terms: List<SearchHistoryItem>? = null
        val json = preferences.getString("lastSearchTerms", null)
        if (json != null) {
            val outcome = try {
                Success(searchTermsJson.value.fromJson(json))
            } catch (e: Throwable) {
                Failure(e)
            }
            val error = outcome.exceptionOrNull()
            // Cancellation is rethrown so a cancelled coroutine is not swallowed and reported as a
            // parse error.
            if (error is CancellationException) {
                throw error
            }
            if (error != null) {
                ErrorReporter.getInstance().report(Throwable("Deserialize search terms", error))
            }
            @Suppress("UNCHECKED_CAST")
            terms = outcome.getOrNull() as List<SearchHistoryItem>?
        }
        return terms ?: emptyList()
    }

    /**
     * With one extra buffer slot and DROP_OLDEST, emit never suspends, and a burst of signals
     * collapses to one pending signal for a slow collector.
     */
    internal val historyUpdates = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun autoComplete(query: String): List<RefactorProductListSuggestion> {
        return apiClient.melnolorApi.suggestSearch(query).productListSuggestions.orEmpty()
    }

    /**
     * Property initializers run in declaration order, so this must stay above the init block,
     * which reads it during construction.
     */
    internal val preferences: SharedPreferences = application.getSharedPreferences("search_history", MODE_PRIVATE)

    /**
     * Returns at once; persistHistoryItem runs later on the main dispatcher, so the write may not
     * have happened when this call returns.
     */
    fun saveHistoryItem(item: SearchHistoryItem) {
        scope.launch(Dispatchers.Main) {
            persistHistoryItem(item)
        }
    }

    init {
        // The stored search term is migrated only once.
        if (!preferences.getBoolean("lastSearchTermMigrated", false)) {
            scope.launch {
                migrateLegacySearches(
                    application = application,
                    environmentProvider = environmentProvider
                )
            }
            // The flag is set right after launching, not when the migration finishes, so an
            // interrupted or failed migration is not tried again.
            preferences.edit().putBoolean("lastSearchTermMigrated", true).apply()
        }

        // Unlike the migration, this sync is launched on every construction.
        scope.launch {
            syncCustomerSearches(customerSource)
        }
    }
}
