package com.melnolor.home

import com.melnolor.utils.PaginatedResult

/** Non-paginated loaders return a single page: the requested page is ignored, the result is
 *  always page 0 with no more pages after it. */
internal suspend fun singlePage(page: Int, load: suspend () -> List<Any>) =
    PaginatedResult(load(), false, 0)
