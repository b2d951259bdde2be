/*
 * Helpers that build QueryParams, either empty or from the query string of an OkHttp HttpUrl.
 */
package app.network.query

import com.melnolor.nav.QueryParams
import okhttp3.HttpUrl

/**
 * Returns the shared EMPTY instance.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun queryParams(): QueryParams = QueryParams.EMPTY

/**
 * Maps each distinct parameter name to its values in order. Null values, such as from "?a", are
 * dropped, which can leave an empty list.
 */
@Suppress("NOTHING_TO_INLINE")
inline fun HttpUrl.toQueryParams(): QueryParams = QueryParams(
    queryParameterNames.associateWith { name ->
        queryParameterValues(name).filterNotNull()
    }
)
