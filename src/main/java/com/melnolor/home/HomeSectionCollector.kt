package com.melnolor.home

import com.melnolor.loading.ContentState
import com.melnolor.loading.ErrorState
import com.melnolor.loading.InProgressState
import com.melnolor.loading.LoadingState
import com.melnolor.utils.PagedList
import com.melnolor.utils.PaginatedResult
import app.result.Failure
import app.result.Outcome
import app.result.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import java.util.concurrent.CancellationException
import reporting.ErrorReporter

/** Per-section pagination engine. Starts at page 0 and keeps fetching while the loader reports
 *  more pages; after each page that has more to come it waits for [HomeSectionState.reloadTrigger]
 *  before fetching the next one. A failed page is reported and shown as an error state instead of
 *  failing the whole flow. */
internal suspend fun FlowCollector<LoadingState<*>>.collectHomeSection(
    debugName: String?,
    section: HomeSectionState,
) {
    var items = PagedList<Any>()
    var page = 0
    var hasMore = true
    while (hasMore) {
        emit(InProgressState(null))
        val outcome: Outcome<PaginatedResult<Any>> = try {
            Success(section.loader(page))
        } catch (e: Throwable) {
            Failure(e)
        }
        outcome.exceptionOrNull()?.let {
            // Cancellation is rethrown, not reported or shown as an error, so the collecting
            // coroutine still stops.
            if (it is CancellationException) throw it
            ErrorReporter.getInstance().report(if (debugName != null) Throwable(debugName, it) else it)
        }
        when (outcome) {
            is Success -> {
                val paginated = outcome.value
                items = items.appendPage(paginated.items)
                // Continues from the page the loader returned; a single-page loader returns 0 with
                // no more pages, ending the loop.
                page = paginated.page
                hasMore = paginated.hasMore
                emit(ContentState(section.refresher(items, hasMore)))
            }
            is Failure -> emit(ErrorState(null, outcome.error))
        }
        if (hasMore) {
            // Suspends until the next reload trigger, so later pages load only on demand.
            section.reloadTrigger.first()
        }
        if (outcome is Success) page++
    }
}
