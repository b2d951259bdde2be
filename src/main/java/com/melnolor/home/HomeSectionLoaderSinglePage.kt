package com.melnolor.home

import com.melnolor.utils.PaginatedResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Non-paginated loaders return a single page: the requested page is ignored, the result is
 *  always page 0 with no more pages after it. */
internal suspend fun singlePage(page: Int, load: suspend () -> List<Any>) =
    PaginatedResult(load(), false, 0)

object HomeSectionLoaders {
    /** A section that loads one page through [fetch] and turns its items into a section model
     *  through [mapper]; [flow] (if any) also triggers a refresh. */
    fun createSinglePageLoader(
        title: String?,
        fetch: suspend () -> List<Any>,
        mapper: (Any) -> Any,
        flow: Flow<Unit>? = null,
        scope: CoroutineScope,
    ) = HomeSectionState(title, { page -> singlePage(page, fetch) }, HomeCallbackLambda(mapper, 1), flow, scope)
}
